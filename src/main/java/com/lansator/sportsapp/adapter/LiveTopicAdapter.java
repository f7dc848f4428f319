/*
 * Lists live topics in a ListView, with each row showing the topic between # marks and its number
 * of lives. Row views are recycled through a ViewHolder kept as the view's tag, and ButterKnife
 * fills the holder's fields.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.TopicModel;

import java.util.List;

public class LiveTopicAdapter extends ImageBaseAdapter {

    private ViewHolder viewHolder;

    public LiveTopicAdapter(Context context, List<TopicModel.DataEntity.ListEntity> items) {
        super(context);
        this.items = items;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_live_topic, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The constructor stores a list of ListEntity objects in items, and that is why this cast
        // holds.
        TopicModel.DataEntity.ListEntity entity = (TopicModel.DataEntity.ListEntity) items.get(position);
        viewHolder.tvDesc.setText("#" + entity.getTopic() + "#");
        // For a topic "football" with 12 lives, the row shows "#football#" and "12个直播".
        viewHolder.tvNumber.setText(entity.getLiveCount() + "个直播");
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.tv_number)
        TextView tvNumber;

        ViewHolder(View root) {
            ButterKnife.bind(this, root);
        }
    }

}
