/*
 * Lists followed experts in a ListView, with each row showing the expert's head image, name and
 * description. Tapping a row opens that expert's live info screen for a result. Rows are recycled
 * through a ViewHolder stored as the view's tag, and ButterKnife fills the holder's fields when it
 * is first created.
 */
package com.lansator.sportsapp.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.bstpage.AddAttentionActivity;
import com.lansator.sportsapp.biz.fragment.expertpage.ExpertLiveinfoActivity;
import com.lansator.sportsapp.model.ExpertLiveInfoData;

import java.util.List;

public class LiveAttentionFMAdapter extends ImageBaseAdapter {

    /**
     * This field is shared across getView calls, so after each call it refers only to the holder
     * of the row just bound.
     */
    private ViewHolder viewHolder;

    public LiveAttentionFMAdapter(Context context, List<ExpertLiveInfoData> items) {
        super(context);
        this.items = items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.expertfm_item, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The constructor stores a List<ExpertLiveInfoData> in items, and that is why this cast
        // holds.
        final ExpertLiveInfoData item = (ExpertLiveInfoData) items.get(position);
        imageLoader.displayImage(item.getHeadImg(), viewHolder.ivPic, photoOptions);
        viewHolder.tvTitle.setText(item.getExpertName());
        viewHolder.tvDesc.setText(item.getDesc());

        viewHolder.liRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ExpertLiveinfoActivity.class);
                intent.putExtra(ExpertLiveinfoActivity.EXTRA_TITLE, item.getExpertName());
                // The expert id is turned into a string by concatenation. The context must be an
                // Activity for the startActivityForResult cast below to succeed.
                intent.putExtra(ExpertLiveinfoActivity.EXTRA_EXPERT_ID, "" + item.getExpertId());
                ((Activity) context).startActivityForResult(intent, AddAttentionActivity.REQUEST_CODE_REFRESH);
            }
        });
        return convertView;
    }


    static class ViewHolder {
        @BindView(R.id.iv_pic)
        ImageView ivPic;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.li_root)
        LinearLayout liRoot;

        ViewHolder(View root) {
            ButterKnife.bind(this, root);
        }
    }

}
