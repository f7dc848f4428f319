/*
 * Renders a BallPass as a list row inside a delegate-based RecyclerView adapter. It claims every
 * BallPass object, inflates item_ball_pass, and fills in the title and category. It loads the
 * picture with Glide and opens the pass's URL in CommonWebActivity when the row is tapped. The
 * stored context serves holder creation, image loading and starting the web activity.
 */
package com.lansator.bst.biz.homepage.news;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.model.ballking.BallPass;
import com.lansator.bst.widget.webview.CommonWebActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.biz.image.RoundedCornerTransform;

import java.util.List;

public class BallPassItemDelegate extends AdapterDelegate<BallPass, ViewHolder> {
    /**
     * Shared by holder creation, the Glide requests and the click handler.
     */
    Context context;

    public BallPassItemDelegate(Context context) {
        this.context = context;
    }


    @Override
    public boolean isForViewType(@NonNull Object o) {
        // Any BallPass matches, with no further check on its fields.
        return o instanceof BallPass;
    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_ball_pass, parent, false);
        return new ViewHolder(context, view);
    }

    @Override
    public void onBindViewHolder(List<?> list, final BallPass ballPass, RecyclerView.Adapter adapter, ViewHolder holder, int position) {
        // A new listener is set on each bind and captures this ballPass, so a recycled holder
        // opens the URL of the item it currently shows.
        holder.setText(R.id.title_tv, ballPass.getTitle())
                .setText(R.id.tag_tv, ballPass.getCategory())
                .setOnClickListener(R.id.ball_pass_view, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        context.startActivity(CommonWebActivity.createIntentWithTitle(context, ballPass.getUrl(), ballPass.getTitle()));
                    }
                });
        ImageView imageIv = (ImageView) holder.getView(R.id.img_iv);
        // Center crop runs before corner rounding, so the rounded corners fall on the cropped
        // bitmap. imgdefault is shown while loading and when loading fails.
        Glide.with(context).load(ballPass.getPath())
                .transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{new com.bumptech.glide.load.resource.bitmap.CenterCrop(context), new RoundedCornerTransform(context, 4)})
                .error(R.drawable.imgdefault)
                .placeholder(R.drawable.imgdefault)
                .crossFade().into(imageIv);
    }

}
