/*
 * Shows a list of atlas entries as ViewPager pages, one zoomable photo with its description per
 * entry. instantiateItem inflates a page, loads the entry's image through the inherited image
 * loader with a fade-in listener, adds the view to the container and returns that view as the page
 * key. destroyItem casts the key back to a View and removes it, so the two methods must keep
 * returning and expecting the view itself.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.ImageLoadUtil;
import com.lansator.sportsapp.model.AtlasData;
import com.lansator.sportsapp.widget.datewidget.TextUtil;
import com.lansator.sportsapp.widget.photoview.PhotoView;

import java.util.List;

public class AtlasPageAdapter extends MyBasePageAdapter {


    public AtlasPageAdapter(Context context, List<AtlasData.DataEntity.ListEntity> list) {
        super(context);
        this.items = list;

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        ((ViewPager) container).removeView(view);
    }

    @Override
    public int getCount() {
        // Counts the list given to the constructor, which is stored by reference.
        return items.size();
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = inflater.inflate(R.layout.atlas_itme, null);
        PhotoView photoView = (PhotoView) view.findViewById(R.id.pv_photo);
        photoView.setMidScale(0.5f);
        photoView.setMaxScale(2.5f);

        TextView photoName = (TextView) view.findViewById(R.id.tv_photoName);
        AtlasData.DataEntity.ListEntity list = (AtlasData.DataEntity.ListEntity) items.get(position);
        imageLoader.displayImage(list.getFIMG(), photoView, ImageLoadUtil.getInstance().loginHeadOptions, fadeInListener);
        photoName.setText("" + TextUtil.formatText(list.getFDESC()) );
        ((ViewPager) container).addView(view);
        return view;
    }
}
