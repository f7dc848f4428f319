/*
 * Renders each column in the message center's tab grid and decides what a tap on it does.
 * selectedType is shared by every bound row and marks which tab is drawn selected; the owning
 * fragment can also set it, and must then refresh the adapter. A tap opens the column's URL in a
 * web screen when one is present, opens a chat screen for type "4", and otherwise selects the
 * column, repaints the whole adapter and notifies the ColumnSelectListener.
 */
package com.lansator.bst.biz.message;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.biz.message.chat.MessageChatActivity;
import com.lansator.bst.model.message.MessageIndexInfo;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bst.widget.webview.CommonWebActivity;
import com.lansator.bstapplib.R;

import java.util.List;

public class MessageCenterHeaderID extends AdapterDelegate<MessageIndexInfo.ColumnsEntity, MessageCenterHeaderID.TabHolder> {
    private ColumnSelectListener listener;

    /**
     * Stays empty until the first bind or an outside set; while it is empty, the next bound row
     * claims the selection.
     */
    private String selectedType = "";

    public String getSelectedType() {
        return selectedType;
    }

    public void setSelectedType(String selectedType) {
        this.selectedType = selectedType;
    }

    public void setListener(ColumnSelectListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public TabHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.view_message_center_tab_item, parent, false);
        return new TabHolder(itemView);
    }

    @Override
    public void onBindViewHolder(List<?> items, final MessageIndexInfo.ColumnsEntity entity, final RecyclerView.Adapter adapter, TabHolder viewHolder, int position) {
        // The first column bound while nothing is selected, normally the row at position 0,
        // becomes the selected one.
        if (TextUtils.isEmpty(selectedType)) {
            selectedType = entity.getType();
        }
        ImageLoader.display(entity.getIcon(), viewHolder.mIconIv, R.drawable.shape_solid_gray_r2);
        viewHolder.mNameTv.setText(entity.getTitle());
        viewHolder.mDotV.setVisibility(entity.hasNew() ? View.VISIBLE : View.GONE);
        viewHolder.itemView.setSelected(TextUtils.equals(selectedType, entity.getType()));
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A URL takes precedence over the type, so a column with a URL never changes the
                // selection or reaches the listener.
                if (TextUtils.isEmpty(entity.getUrl())) {
                    if (entity.getType().equals("4")) {
                        Intent intent = MessageChatActivity.createIntent(v.getContext(), "0", "");
                        v.getContext().startActivity(intent);
                        return;
                    }
                    selectedType = entity.getType();
                    // The whole adapter is refreshed because the previously selected row must also
                    // be redrawn as unselected.
                    adapter.notifyDataSetChanged();
                    if (listener != null) {
                        listener.onColumnSelected(entity);
                    }
                } else {
                    v.getContext().startActivity(CommonWebActivity.createIntent(v.getContext(), entity.getUrl()));
                }
            }
        });
    }

    @Override
    public boolean isForViewType(@NonNull Object items) {
        return items instanceof MessageIndexInfo.ColumnsEntity;
    }


    public interface ColumnSelectListener {
        /**
         * 栏目选中事件
         *
         * @param entity 选中的栏目实体
         */
        void onColumnSelected(MessageIndexInfo.ColumnsEntity entity);
    }

    static class TabHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon_iv)
        ImageView mIconIv;
        @BindView(R.id.dot_v)
        View mDotV;
        @BindView(R.id.name_tv)
        TextView mNameTv;

        public TabHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
