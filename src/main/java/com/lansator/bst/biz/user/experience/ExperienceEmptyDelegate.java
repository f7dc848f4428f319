/*
 * Draws the placeholder row used when there are no experience entries. The icon is loaded from
 * NoData through ImageLoader, and the message and button text come from the same NoData. Tapping
 * the button opens the NoData URL in CommonWebActivity when a URL is present.
 */
package com.lansator.bst.biz.user.experience;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.model.user.UserExperienceInfo;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bst.widget.webview.CommonWebActivity;
import com.lansator.bstapplib.R;

import java.util.List;

public class ExperienceEmptyDelegate extends AdapterDelegate<UserExperienceInfo.NoData, ExperienceEmptyDelegate.ExperienceEmptyHolder> {

    @Override
    public ExperienceEmptyHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_user_experience_empty, parent, false);
        return new ExperienceEmptyHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> items, UserExperienceInfo.NoData data, RecyclerView.Adapter adapter, ExperienceEmptyHolder holder, int position) {
        // The icon is loaded asynchronously by ImageLoader from the URL that NoData holds.
        ImageLoader.display(data.getIcon(),holder.iconIv, 0);
        holder.msgTv.setText(data.getDesc());
        holder.btnTv.setText(data.getBtn());
        // Each bind replaces the button's listener, so a recycled row only opens the URL of its
        // latest data.
        holder.btnTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or empty URL makes the button do nothing when tapped.
                if(!TextUtils.isEmpty(data.getUrl())){
                    // The context is taken from the row's view when the tap happens, and the web
                    // screen is started from it.
                    Context context = holder.itemView.getContext();
                    context.startActivity(CommonWebActivity.createIntent(context,data.getUrl()));
                }
            }
        });
    }

    @Override
    public boolean isForViewType(@NonNull Object items) {
        return items instanceof UserExperienceInfo.NoData;
    }

    static class ExperienceEmptyHolder extends RecyclerView.ViewHolder {

        ImageView iconIv;
        TextView msgTv,btnTv;

        public ExperienceEmptyHolder(@NonNull View itemView) {
            super(itemView);
            iconIv = itemView.findViewById(R.id.icon_iv);
            msgTv = itemView.findViewById(R.id.msg_tv);
            btnTv = itemView.findViewById(R.id.btn_tv);
        }
    }
}
