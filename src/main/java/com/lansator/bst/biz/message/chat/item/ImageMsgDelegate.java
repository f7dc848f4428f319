package com.lansator.bst.biz.message.chat.item;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;

import com.ab.util.AbViewUtil;
import com.lansator.bst.common.ImageBrowserActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.socket.ExtData;
import com.lansator.sportsapp.model.socket.MessageData;

import java.util.List;

/**
 * Shows chat messages with show type 1 as a single image loaded from the extra data's image url.
 * On bind the delegate asks Glide for a bitmap sized to the 120dp box and hands it to
 * ScaledBitmapTarget. Before display, that target enlarges images below the 40dp minimum and crops
 * any image whose long side is more than three times its short side. The holder keeps the url, so
 * a tap can open ImageBrowserActivity with a scale-up animation from the tapped view.
 */
public class ImageMsgDelegate extends BaseMessageChatDelegate<ImageMsgDelegate.ImageMsgHolder> {
    // 图片宽高
    private static final int IMAGE_WIDTH_DP = 120;
    private static final int IMAGE_HEIGHT_DP = 120;
    // 展示的最小宽高
    private static final int MIN_HEIGHT_DP = 40;
    private static final int MIN_WIDTH_DP = 40;

    public ImageMsgDelegate(boolean sendByMe) {
        super(sendByMe);
    }

    @Override
    public ImageMsgHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int layoutRes) {
        View view = inflater.inflate(layoutRes(), parent, false);
        ImageMsgHolder holder = new ImageMsgHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(List<?> source, MessageData item, RecyclerView.Adapter adapter, ImageMsgHolder holder, int position) {
        super.onBindViewHolder(source, item, adapter, holder, position);
        final ExtData data = item.getExtData();
        // ExtData is used without a null check because isForViewType already required it to be
        // non-null; the url is stored on the holder for the click handler.
        loadImage(data.getImgUrl(), holder.imageView);
        holder.imageUrl = data.getImgUrl();
    }

    /**
     * 加载图片
     */
    private void loadImage(String url, ImageView view) {
        // The dp constants are converted to pixels with the view's own context and passed to
        // override as the requested size.
        int width = AbViewUtil.dip2px(view.getContext(), IMAGE_WIDTH_DP);
        int height = AbViewUtil.dip2px(view.getContext(), IMAGE_HEIGHT_DP);

        // Skips the request when the row belongs to an Activity that is finishing, so no load is
        // started for a closing screen.
        if (view.getContext() instanceof Activity && ((Activity) view.getContext()).isFinishing()) {
            return;
        }
        com.bumptech.glide.Glide.with(view.getContext())
                .load(url)
                .asBitmap()
                .placeholder(R.drawable.pic_chat_room_edit_default)
                .error(R.drawable.pic_chat_room_edit_default)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE)
                .override(width, height)
                .into(new ScaledBitmapTarget(view));
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        boolean matches = super.isForViewType(item);
        return matches
                && extractExtData(item) != null
                && matchesShowType(item, 1);
    }

    static class ImageMsgHolder extends MessageChatHolder implements View.OnClickListener {
        private ImageView imageView;
        private String imageUrl;

        public ImageMsgHolder(View itemView) {
            super(itemView);
            ((ViewStub) itemView.findViewById(R.id.img_vs)).inflate();
            imageView = itemView.findViewById(R.id.img_iv);
            imageView.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // An empty or unset url makes the tap do nothing.
            if (TextUtils.isEmpty(imageUrl)) return;
            // The new screen grows from the tapped view's own bounds, starting at its top-left
            // corner.
            ActivityOptionsCompat options =
                    ActivityOptionsCompat.makeScaleUpAnimation(
                            v,
                            0,
                            0,
                            v.getMeasuredWidth(),
                            v.getMeasuredHeight()
                    );
            Intent intent = ImageBrowserActivity.createIntent(v.getContext(), imageUrl);
            ContextCompat.startActivity(v.getContext(), intent, options.toBundle());
        }
    }

    private static class ScaledBitmapTarget extends com.bumptech.glide.request.target.BitmapImageViewTarget {
        public static final int MAX_ASPECT_RATIO = 3;
        /**
         * A mutable static shared by every target; fitBitmap multiplies the short side by it to
         * get the length of the long side it keeps.
         */
        public static int CROP_ASPECT_RATIO = 3;
        private int minWidth;
        private int minHeight;

        public ScaledBitmapTarget(ImageView view) {
            super(view);
            // The minimum sizes are converted to pixels once, when the target is built for the
            // view.
            minHeight = AbViewUtil.dip2px(view.getContext(), MIN_HEIGHT_DP);
            minWidth = AbViewUtil.dip2px(view.getContext(), MIN_WIDTH_DP);

        }

        /**
         * 对bitmap进行特殊处理
         * 1、处理过小图片
         * 2、处理过极端比例的图片
         *
         * @param bitmap 网络请求返回的图片
         */
        private Bitmap fitBitmap(Bitmap bitmap) {

            // Example with minWidth and minHeight of 80px: a 20x60 bitmap gives scaleX 4 and
            // scaleY 1.33, so ratio is 4 and the bitmap is scaled to 80x240; its aspect ratio is
            // then exactly 3, which is not above 3, so it is returned uncropped.
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();


            // 1、处理过小图片
            if (height < minHeight || width < minWidth) {
                // 放大或缩小
                float scaleX = minWidth / (float) width;
                float scaleY = minHeight / (float) height;
                // 维持长宽比例，否则会变形
                float ratio = Math.max(scaleX, scaleY);
                // 放大或缩小之后的新宽高
                width *= ratio;
                // The float product is truncated back to int, and these local values, not the
                // scaled bitmap's own size, drive the crop below.
                height *= ratio;
                Matrix matrix = new Matrix();
                matrix.postScale(ratio, ratio);
                bitmap = Bitmap.createBitmap(
                        bitmap,
                        0,
                        0,
                        bitmap.getWidth(),
                        bitmap.getHeight(),
                        matrix,
                        true
                );
            }
            // 图片是需要被裁剪的目标
            float maxAspectRatio = width > height ? width / (float) height : height / (float) width;
            // Example: a 400x100 bitmap has ratio 4, which is above 3, so it is cut from the left
            // edge to 300x100; a 100x400 bitmap keeps its top 100x300.
            if (width > height) {
                if (maxAspectRatio > 3) {
                    return Bitmap.createBitmap(
                            bitmap,
                            0,
                            0,
                            height * CROP_ASPECT_RATIO,
                            height
                    );
                }
            } else {
                if (maxAspectRatio > 3) {
                    return Bitmap.createBitmap(
                            bitmap,
                            0,
                            0,
                            width,
                            width * CROP_ASPECT_RATIO
                    );
                }
            }

            return bitmap;
        }


        @Override
        public void onResourceReady(Bitmap resource, com.bumptech.glide.request.animation.GlideAnimation<? super Bitmap> transition) {

            // The resource is replaced before the base target puts it into the ImageView.
            resource = fitBitmap(resource);
            super.onResourceReady(resource, transition);

        }


    }


}
