/*
 * Renders a HelpItem module as a title above a nested vertical list with dividers, whose rows are
 * drawn by VipChannelHelpItemDelegate. Each holder builds its own nested adapter once. Bind sets
 * the title and hands the module's list to that adapter, and skips both when the same module
 * object is bound again. Row taps are handled inside the item delegate, so this delegate takes no
 * listener.
 */
package com.lansator.bst.biz.vip.vipChannel.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.bst.model.vip.VIPChannelIndexInfo;
import com.lansator.bst.util.DividerUtil;
import com.lansator.bstapplib.R;

import java.util.List;

/**
 * VIP功能模块
 *
 */
public class VipChannelHelpModuleDelegate extends AdapterDelegate<VIPChannelIndexInfo.ModuleEntity<VIPChannelIndexInfo.HelpItem>,
        VipChannelHelpModuleDelegate.HelpModuleViewHolder> {
    @Override
    public HelpModuleViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup group, int viewType) {
        View view = inflater.inflate(R.layout.item_vip_channel_help, group, false);
        return new HelpModuleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> list, VIPChannelIndexInfo.ModuleEntity<VIPChannelIndexInfo.HelpItem> item, RecyclerView.Adapter adapter, HelpModuleViewHolder viewHolder, int viewType) {
        // The whole bind goes through the holder so its identity check can compare against the
        // module that holder last showed.
        viewHolder.bind(item);
    }

    @Override
    public boolean isForViewType(@NonNull Object data) {
        // Chosen by the first element: an empty list never matches, and a list starting with a
        // HelpItem does even if later entries differ.
        return data instanceof VIPChannelIndexInfo.ModuleEntity
                && !((VIPChannelIndexInfo.ModuleEntity) data).getList().isEmpty()
                && ((VIPChannelIndexInfo.ModuleEntity) data).getList().get(0) instanceof VIPChannelIndexInfo.HelpItem;
    }

    static class HelpModuleViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private RecyclerView listView;
        private LoadMoreDelegationAdapter adapter;

        private VIPChannelIndexInfo.ModuleEntity<VIPChannelIndexInfo.HelpItem> module;

        public HelpModuleViewHolder(@NonNull View itemView) {
            super(itemView);

            Context context = itemView.getContext();
            titleView = (TextView) itemView.findViewById(R.id.title_tv);
            listView = (RecyclerView) itemView.findViewById(R.id.list_rv);

            listView.setLayoutManager(new LinearLayoutManager(context));
            // The divider is added once at creation, so rebinding does not stack more decorations.
            listView.addItemDecoration(DividerUtil.createDivider(context));

            // Private adapter per holder whose only delegate is the help item one, so only
            // HelpItem entries match a delegate in it.
            adapter = new LoadMoreDelegationAdapter(false, null);
            adapter.delegatesManager.addDelegate(new VipChannelHelpItemDelegate());
            listView.setAdapter(adapter);
        }

        void bind(VIPChannelIndexInfo.ModuleEntity<VIPChannelIndexInfo.HelpItem> item) {
            // 只有数据对象变化时才重新绑定
            if (this.module != item) {
                this.module = item;
                titleView.setText(item.getTitle());
                adapter.setItems(item.getList());
            }
        }
    }
}
