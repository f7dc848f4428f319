/*
 * Draws the Integer items of the guess list as section headers. The integer decides which parts of
 * the header row are shown and which icon and text they carry. The title image passes its clicks
 * to the listener given at construction.
 */
package com.lansator.bst.biz.product.guess;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bstapplib.R;

import java.util.List;

public class CompeteGuessTitleAdapter extends AdapterDelegate<Integer, CompeteGuessTitleAdapter.ViewDataHolder> {

    View.OnClickListener clickListener;

    public CompeteGuessTitleAdapter(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Accepts every Integer, so any Integer placed in the shared adapter is drawn by this
     * delegate.
     */
    @Override
    public boolean isForViewType(@NonNull Object item) {
        if (item instanceof Integer) {
            return true;
        }
        return false;
    }

    @Override
    public ViewDataHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View root = inflater.inflate(R.layout.item_compete_guess_title, parent, false);
        return new ViewDataHolder(root);
    }

    @Override
    public void onBindViewHolder(List<?> items, Integer item, RecyclerView.Adapter adapter, ViewDataHolder holder, int position) {
        // Tag 4 hides the whole tag block. Its title text is still set below even though that
        // image is never visible for tag 4.
        holder.title_guess_relative_view.setVisibility(item == 4 ? View.GONE : View.VISIBLE);
        // Values 1 and 2 hide the title text row, and only 2 shows the clickable title image.
        // Value 3, and any value other than 1, 2 and 4, shows every part except that image.
        holder.title_view.setVisibility(item == 1 || item == 2 ? View.GONE : View.VISIBLE);
        holder.title_guess_image.setVisibility(item == 2 ? View.VISIBLE : View.GONE);
        holder.compete_guess_tag_image.setVisibility(item == 4 ? View.GONE : View.VISIBLE);
        // The tag image is hidden only for 4, so this block runs for every value. Values outside 1
        // to 4 keep the first icon and leave the title text as it was last set on this holder.
        if (holder.compete_guess_tag_image.getVisibility() == View.VISIBLE || item == 4) {
            int picId = R.drawable.fation_icon_qwzb;
            if (item == 1) {
                picId = R.drawable.fation_icon_qwzb;
            } else if (item == 2) {
                picId = R.drawable.fation_icon_qsmx;
            } else if (item == 3) {
                picId = R.drawable.fation_icon_ssjc;
                holder.title_tv.setText("开赛前");
            } else if (item == 4) {
                holder.title_tv.setText("开赛中");
            }
            holder.compete_guess_tag_image.setImageResource(picId);
        }
        // Set on every bind; the fragment's onClick hands clicks on this image to its title
        // listener.
        holder.title_guess_image.setOnClickListener(clickListener);
    }

    /**
     * Holds the five header views, which ButterKnife.bind fills in the constructor.
     */
    public class ViewDataHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title_view)
        LinearLayout title_view;
        @BindView(R.id.title_tv)
        TextView title_tv;
        @BindView(R.id.title_guess_image)
        ImageView title_guess_image;
        @BindView(R.id.title_guess_relative_view)
        RelativeLayout title_guess_relative_view;
        @BindView(R.id.compete_guess_tag_image)
        ImageView compete_guess_tag_image;

        public ViewDataHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
