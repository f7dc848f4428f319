/*
 * Lists upload entries with a thumbnail, a title, and either a date or live progress views. An
 * entry with an upload file or file paths is handed this row's speed text and progress bar through
 * setLoading so it can update them itself. The holder remembers that bean so the link can be cut
 * when the row is reused for another entry. Thumbnails show bg_auto_pic04 while loading, on
 * failure and for empty URLs.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.UploadBean;

import java.util.List;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class UploadAdapter extends ImageBaseAdapter {
    protected DisplayImageOptions displayOptions;

    public UploadAdapter(Context context, List<UploadBean> items, boolean isEditMode) {
        super(context);
        this.items = items;
        this.displayOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.ARGB_8888).showImageForEmptyUri(R.drawable.bg_auto_pic04)
                .showImageOnFail(R.drawable.bg_auto_pic04)
                .showImageOnLoading(R.drawable.bg_auto_pic04).build();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        UploadBean bean = (UploadBean) items.get(position);
        UploadViewHolder holder;
        if (convertView == null) {
            holder = new UploadViewHolder();
            convertView = inflater.inflate(R.layout.upload_item, null);
            holder.imageView = (ImageView) convertView.findViewById(R.id.iv_image);
            holder.titleText = (TextView) convertView.findViewById(R.id.tv_titel);
            holder.progressLayout = (LinearLayout) convertView.findViewById(R.id.ll_progreess);
            holder.speedText = (TextView) convertView.findViewById(R.id.tv_spead);
            holder.progressBar = (ProgressBar) convertView.findViewById(R.id.progress);
            holder.dateText = (TextView) convertView.findViewById(R.id.tv_date);
            convertView.setTag(holder);
        } else {
            holder = (UploadViewHolder) convertView.getTag();
        }

        // The bean that last used this row, while it still updates it, is left with no views.
        if (holder.bean != null && holder.bean != bean && holder.bean.percentBar == holder.progressBar) {
            holder.bean.setLoading(null, null);
        }
        // Reset so a row showing a date holds no bean. It is set again only in the progress branch
        // below.
        holder.bean = null;
        holder.titleText.setText(bean.getTitle());
        holder.dateText.setText(bean.getDateString());
        // Entries with neither a file nor file paths show their date and hide the progress views.
        if ((bean.getUploadFile() == null) && (bean.getUploadFilePaths() == null)) {
            holder.progressLayout.setVisibility(View.GONE);
            holder.dateText.setVisibility(View.VISIBLE);

        } else {
            holder.progressLayout.setVisibility(View.VISIBLE);
            holder.dateText.setVisibility(View.GONE);
            // The bean gets this row's progress views so it can update them itself. When the
            // row is recycled the bean's views are cleared, so it no longer updates this row.
            bean.setLoading(holder.speedText, holder.progressBar);
            holder.bean = bean;
        }
        // A detail item's image takes priority over the bean's own image.
        if (null != bean.getDetailItem()) {
            imageLoader.displayImage(bean.getDetailItem().getImg(), holder.imageView, displayOptions);
        } else {
            imageLoader.displayImage(bean.getImg(), holder.imageView, displayOptions);
        }

        return convertView;
    }

    private static class UploadViewHolder {
        ImageView imageView;
        TextView titleText;
        TextView speedText;
        TextView dateText;
        ProgressBar progressBar;
        LinearLayout progressLayout;
        /**
         * The bean last given this row's progress views, or null when the row shows a date.
         */
        UploadBean bean;
    }
}
