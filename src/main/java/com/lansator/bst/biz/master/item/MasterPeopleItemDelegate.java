/*
 * Adapter delegate that turns MasterIndexInfo.MasterEntity items into rows. It inflates the item
 * layout and fills the image, the coloured name text and a recent-results trend. Tapping a row
 * opens MasterUserActivity for the bound entity. The holder keeps the last bound entity, so its
 * click listener, set once at creation, acts on the row's current data.
 */
package com.lansator.bst.biz.master.item;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.biz.master.user.MasterUserActivity;
import com.lansator.bst.model.master.MasterIndexInfo;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bst.widget.product.RecommendWinTrendView;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.SpanUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MasterPeopleItemDelegate extends AdapterDelegate<MasterIndexInfo.MasterEntity, MasterPeopleItemDelegate.PeopleHolder> {

    @Override
    public PeopleHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, int i) {
        View view = layoutInflater.inflate(R.layout.item_master_people_list, viewGroup, false);
        return new PeopleHolder(view);
    }

    @Override
    public boolean isForViewType(@NonNull Object o) {
        // Only MasterEntity items are claimed; other item types in the same list are left to other
        // delegates.
        return o instanceof MasterIndexInfo.MasterEntity;
    }

    @Override
    public void onBindViewHolder(List<?> list, MasterIndexInfo.MasterEntity masterEntity, RecyclerView.Adapter adapter, PeopleHolder peopleHolder, int i) {
        final Context context = peopleHolder.itemView.getContext();
        ImageLoader.displayTransformed(masterEntity.getImg(), peopleHolder.mImgIv, 2, R.drawable.shape_solid_gray);
        // Name and description are joined as name[desc], so name "A" with desc "B" gives "A[B]",
        // before colorize applies the single red_bounced colour.
        final String text = String.format("%s[%s]", masterEntity.getName(), masterEntity.getDesc());
        Spanned s = SpanUtil.colorize(text, new int[]{ContextCompat.getColor(context, R.color.red_bounced)});
        peopleHolder.mNameTv.setText(s);
        // getWinInfo() is dereferenced directly, so it must be non-null; an empty list hides the
        // whole near_ll block instead of drawing an empty trend.
        if (masterEntity.getWinInfo().isEmpty()) {
            peopleHolder.mNearLl.setVisibility(View.GONE);
        } else {
            // Visibility is set on this branch too, because a recycled holder may have been hidden
            // by an earlier item.
            peopleHolder.mNearLl.setVisibility(View.VISIBLE);
            peopleHolder.mWinTitleTv.setText(masterEntity.getWinTitle());
            peopleHolder.mTrendView.setWinTrend(masterEntity.getWinInfo());
        }
        // Stored last so onClick uses the entity now shown; before the first bind it is null and
        // clicks do nothing.
        peopleHolder.entity = masterEntity;
    }

    static class PeopleHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        MasterIndexInfo.MasterEntity entity;
        @BindView(R.id.img_iv)
        ImageView mImgIv;
        @BindView(R.id.name_tv)
        TextView mNameTv;
        @BindView(R.id.win_title_tv)
        TextView mWinTitleTv;
        @BindView(R.id.trend_view)
        RecommendWinTrendView mTrendView;
        @BindView(R.id.near_ll)
        LinearLayout mNearLl;

        PeopleHolder(View itemView) {
            super(itemView);
            // Binding must come before setMapRes below, since mTrendView stays null until
            // ButterKnife fills it.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
            // Each holder gives its trend view a fresh map from the keys "1", "0" and "-1" to
            // three circle drawables.
            Map<String, Integer> map = new HashMap<>();
            map.put("1", R.drawable.shape_red_circle);
            map.put("0", R.drawable.shape_circle_green);
            map.put("-1", R.drawable.shape_circle_blue);
            mTrendView.setMapRes(map);
        }

        @Override
        public void onClick(View v) {
            if (entity != null)
                v.getContext().startActivity(MasterUserActivity.createIntent(v.getContext(), entity.getId()));
        }
    }
}
