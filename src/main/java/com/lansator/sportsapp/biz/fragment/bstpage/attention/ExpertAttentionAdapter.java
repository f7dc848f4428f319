/*
 * A list adapter for followed-expert rows. getView inflates item_expert_attention only when no
 * recycled view is offered, keeps a ViewHolder in the view's tag, and fills the head image through
 * the inherited imageLoader, then the name and a count of new recommendations. Tapping a row opens
 * that expert's detail screen, but only when the context is an Activity and the login check
 * passes. The items list from the constructor is stored in the inherited items field.
 */
package com.lansator.sportsapp.biz.fragment.bstpage.attention;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bst.biz.expert.detail.ExpertDetailActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.ImageBaseAdapter;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.model.attention.ExpertAttentionModel;
import com.lansator.sportsapp.widget.CircleImageView;

import java.util.List;

public class ExpertAttentionAdapter extends ImageBaseAdapter {

    public ExpertAttentionAdapter(Context context, List<ExpertAttentionModel.ListEntity> items) {
        super(context);
        this.items = items;
    }

    @Override
    public View getView(int postion, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        // A null convertView means a fresh row: inflate it and store its holder as the tag. A
        // recycled row reuses the tag's holder and skips the view lookups.
        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_expert_attention, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final ExpertAttentionModel.ListEntity item = (ExpertAttentionModel.ListEntity) getItem(postion);
        imageLoader.displayImage(item.getExpertHeadImg(), holder.imgIv);
        holder.nameTv.setText(item.getExpertName());
        // For example, a count of 3 renders as "3场新推介".
        holder.countTv.setText(String.format("%s场新推介", item.getNewTjCount()));
        // The listener is replaced on every bind, so a recycled row opens the expert of the item
        // it now shows, captured in the final item.
        convertView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // If the context is not an Activity, or the login check returns false, the tap
                // does nothing here.
                if (context instanceof Activity && AppHelper.checkLoginOrRedirect(((Activity) context))) {
                    context.startActivity(ExpertDetailActivity.createIntent(context, String.valueOf(item.getExpertId())));
                }
            }
        });

        return convertView;
    }

    /**
     * Its fields are filled by ButterKnife when the holder is constructed from a row view.
     */
    static class ViewHolder {
        @BindView(R.id.expert_attention_img_iv)
        CircleImageView imgIv;
        @BindView(R.id.expert_attention_name_tv)
        TextView nameTv;
        @BindView(R.id.expert_attention_count_tv)
        TextView countTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
