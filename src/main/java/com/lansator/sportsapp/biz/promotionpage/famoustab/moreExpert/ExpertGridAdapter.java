/*
 * Adapter for the expert grid that renders each expert's head image and name and opens the
 * expert's detail screen on tap behind a login check. It supports drag sorting through two
 * OnSelectListener callbacks: onSelected(int) hides one cell during a drag, while onSelected(from,
 * to) moves an entry inside the caller's list.
 */
package com.lansator.sportsapp.biz.promotionpage.famoustab.moreExpert;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import com.lansator.bst.biz.expert.detail.ExpertDetailActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.model.ExpertsListModel;
import com.lansator.sportsapp.widget.OnSelectListener;

import java.util.Collections;
import java.util.List;

/**
 * 名家专家列表排序gridview
 */
public class ExpertGridAdapter extends BaseAdapter implements OnSelectListener {
    /**
     * The same list instance passed in by the caller, not a copy; onSelected(from, to) reorders the
     * caller's list in place.
     */
    private List<ExpertsListModel.DataEntity> experts;
    private LayoutInflater inflater;
    /**
     * -1 hides no cell; any other value hides the cell at that position.
     */
    private int selectedPosition = -1;
    // shared display options using the default placeholder image
    protected DisplayImageOptions imageOptions = new DisplayImageOptions.Builder()
            .cacheInMemory(true).cacheOnDisk(true)
            .bitmapConfig(Bitmap.Config.ARGB_8888).showImageForEmptyUri(R.drawable.imgdefault)
            .showImageOnFail(R.drawable.imgdefault).showImageOnLoading(R.drawable.imgdefault)
            .build();
    private Context context;

    public ExpertGridAdapter(Context context, List<ExpertsListModel.DataEntity> experts) {
        this.experts = experts;
        this.inflater = LayoutInflater.from(context);
        this.context = context;

    }

    @Override
    public int getCount() {
        return experts.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public ExpertsListModel.DataEntity getItem(int position) {
        return experts.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new item view is inflated on every call and convertView is ignored, so no view carries
        // over the INVISIBLE state of an earlier position.
        View view = inflater.inflate(R.layout.grid_item, null);

        ImageView mItemImg = (ImageView) view.findViewById(R.id.item_image);
        TextView mTitle = (TextView) view.findViewById(R.id.item_text);

        final ExpertsListModel.DataEntity expert = getItem(position);
        ImageLoader.getInstance().displayImage(expert.getHeadImg(), mItemImg, imageOptions);
        mTitle.setVisibility(View.VISIBLE);
        mTitle.setText(expert.getExpertName());

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored context is cast to Activity here, so a non-Activity context fails
                // with ClassCastException on tap. The detail screen opens only when
                // checkLoginOrRedirect returns true.
                if (AppHelper.checkLoginOrRedirect((Activity) context)){
                    context.startActivity(ExpertDetailActivity.createIntent(context,String.valueOf(expert.getExpertId())));
                }
            }
        });

        // the item being dragged stays hidden
        if (position == selectedPosition) {
            view.setVisibility(View.INVISIBLE);
        }
        return view;
    }

    @Override
    public void onSelected(int from, int to) {
        // Adjacent swaps shift the entries between from and to by one; for [A,B,C,D] with from 1
        // and to 3, the swaps give [A,C,B,D] then [A,C,D,B]. The set below writes B back into
        // index 3, where the swaps already left it, and equal positions change nothing. This
        // method does not notify the adapter.
        ExpertsListModel.DataEntity movedEntity=experts.get(from);
        if (from<to){
            for (int i=from;i<to;i++){
                Collections.swap(experts,i,i+1);
            }
        }else if (from>to){
            for (int i=from;i>to;i--){
                Collections.swap(experts,i,i-1);
            }
        }
        experts.set(to,movedEntity);

    }

    @Override
    public void onSelected(int position) {
        // Redraws at once so the hidden cell changes immediately; -1 shows every cell again.
        selectedPosition = position;
        notifyDataSetChanged();
    }

}
