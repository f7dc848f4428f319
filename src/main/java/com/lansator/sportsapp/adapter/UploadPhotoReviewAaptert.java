/*
 * Previews photos chosen for upload in a RecyclerView, with a trailing add placeholder (a
 * PhotoModel holding only a drawable) that opens the custom gallery. hasAddButton tracks whether
 * the placeholder is in the list. refresh removes the placeholder and re-appends it at the end
 * only while the real photos number fewer than maxCount. getPhotos strips the placeholder before
 * returning the items, so the list shows no add cell until refresh is called again.
 * onBindItemViewHolder loads each cell from a URL, a drawable resource or a local file URI, in
 * that order of preference.
 */
package com.lansator.sportsapp.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.BaseLoadMoreRecyclerAdapter;
import com.lansator.sportsapp.biz.CustomPhotoGalleryActivity;
import com.lansator.sportsapp.core.LayoutUtil;
import com.lansator.sportsapp.model.PhotoModel;
import com.lansator.sportsapp.util.ViewSizeUtil;
import com.lansator.sportsapp.widget.datewidget.TextUtil;

import java.io.IOException;
import java.util.List;

/**
 * Description:上传图片图片预览适配器
 */

public class UploadPhotoReviewAaptert extends BaseLoadMoreRecyclerAdapter<PhotoModel, UploadPhotoReviewAaptert.ViewHolder> {

    private PhotoModel addPhoto;
    private boolean hasAddButton = false;//是否添加了添加按钮
    private int selectedPosition = 0;
    private int maxCount = 10;//图库的最大数量
    private String galleryTitle;

    public UploadPhotoReviewAaptert(Context context, String galleryTitle, int maxCount) {
        super(context);
        this.galleryTitle = galleryTitle;
        this.maxCount = maxCount;
        // The adapter starts with the placeholder as its only item.
        addPhoto = new PhotoModel(R.drawable.pictures_add);
        addItem(addPhoto);
        hasAddButton = true;
    }

    /**
     * 刷新预览图片
     */
    public void refresh() {
        if (hasAddButton) {
            removeItem(addPhoto);
            hasAddButton = false;
        }
        // The placeholder has already been removed at this point, so only real photos are counted.
        // With maxCount 10, nine photos get a placeholder as the tenth item and ten photos get
        // none.
        if (getItems().size() < maxCount) {
            addItem(addPhoto);
            hasAddButton = true;
        }
        notifyDataSetChanged();
    }

    public List<PhotoModel> getPhotos() {
        if (hasAddButton) {
            removeItem(addPhoto);
            hasAddButton = false;
        }
        return getItems();
    }

    /**
     * 重置
     */
    public void reset() {
        // refresh then appends the placeholder again whenever maxCount is above zero.
        clearItems();
        refresh();
    }


    /**
     * 设置选中的位置
     *
     * @param selectedPosition
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public int getItemType(int position) {
        // All cells, including the placeholder, use the same layout.
        return 0;
    }

    @Override
    public ViewHolder onCreateItemViewHolder(ViewGroup viewGroup, int viewType) {
        View v = layoutInflater.inflate(R.layout.item_image, viewGroup, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindItemViewHolder(final ViewHolder viewHolder, int position) {
        final PhotoModel photo = getItem(position);
        // A recycled ImageView may still carry an AsyncTask in its tag from an earlier bind; it is
        // cancelled so it cannot overwrite the new image.
        if (!TextUtils.isEmpty(photo.url)) {
            Object tag = viewHolder.iv.getTag();
            if (tag != null && tag instanceof AsyncTask) {
                AsyncTask asyncTask = ((AsyncTask) tag);
                if (!asyncTask.isCancelled())
                    asyncTask.cancel(true);
            }
            imageLoader.displayImage(TextUtil.formatUrl(photo.url), viewHolder.iv, displayOptions);
        } else if (photo.resourceId != 0) {//在自定义相册中没有图片,使用占位图
            Object tag = viewHolder.iv.getTag();
            if (tag != null && tag instanceof AsyncTask) {
                AsyncTask asyncTask = ((AsyncTask) tag);
                if (!asyncTask.isCancelled())
                    asyncTask.cancel(true);
            }
            viewHolder.iv.setImageResource(photo.resourceId);
        } else {
            // Photos with neither a URL nor a resource id are loaded from their local URI.
            ViewSizeUtil.loadImage(viewHolder.iv, photo.uri);
        }
        // Only the placeholder has a nonzero resourceId, so real photos get a delete button and
        // the add cell does not.
        if (photo.resourceId != 0) {//不是图片的时候就不显示删除按钮
            viewHolder.delete.setVisibility(View.GONE);
        } else {
            viewHolder.delete.setVisibility(View.VISIBLE);
        }

        LayoutUtil.setScreenRatioHeight(context, viewHolder.iv, 1, 1, 5, 3);

        viewHolder.iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bitmap bm = null;
                if (!TextUtils.isEmpty(photo.url)) {
                    bm = com.nostra13.universalimageloader.core.ImageLoader.getInstance().loadImageSync(TextUtil.formatUrl(photo.url), displayOptions);
                } else {
                    try {
                        bm = MediaStore.Images.Media.getBitmap(context.getContentResolver(), Uri.parse("file://" + photo.uri));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // The placeholder is itself one of the items, hence the +1. With maxCount 10
                    // and three photos plus the placeholder, size is 4 and the gallery may add 7
                    // more.
                    if (photo.resourceId != 0)
                        CustomPhotoGalleryActivity.start((Activity) context, maxCount - getItems().size() + 1, galleryTitle);
                }
            }
        });

        viewHolder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // After the removal, refresh re-appends the placeholder because the photo count is
                // now below maxCount.
                removeItem(photo);
                refresh();
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv)
        ImageView iv;

        @BindView(R.id.delete)
        ImageView delete;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
