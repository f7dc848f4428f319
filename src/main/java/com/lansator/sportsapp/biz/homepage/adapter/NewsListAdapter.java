/*
 * Turns a list of news items into rows of three layouts: a normal row with one image, a row with
 * up to three images, and an expert row with a wide image and an optional tag. getItemViewType
 * derives the layout from each item's module id and display model. onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder fills it and stores the item as the row's tag. The adapter
 * itself is the click listener for every row: it reads the tag back and passes the item to the
 * OnNewsClickListener.
 */
package com.lansator.sportsapp.biz.homepage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import com.ab.util.AbViewUtil;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.image.RoundedCornerTransform;
import com.lansator.sportsapp.model.NewsItem;
import com.lansator.sportsapp.util.ViewSizeUtil;

import java.util.List;

public class NewsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener{

    /**
     * These layout kinds drive the switches in onCreateViewHolder and onBindViewHolder. All three
     * places must agree, since each holder is cast by this value.
     */
    private static final int TYPE_NORMAL = 0;
    private static final int TYPE_MULTI_IMG = 1;
    private static final int TYPE_EXPERT = 2;
    private LayoutInflater inflater;
    private Context context;
    private List<NewsItem> items;

    private OnNewsClickListener listener;

    public NewsListAdapter(Context context, List<NewsItem> items) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(this.context);
    }

    public void setOnNewsClickListener(OnNewsClickListener listener){
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * 根据模块和FDisplayModel映射到列表的布局类型
     * @param position
     * @return
     */
    @Override
    public int getItemViewType(int position) {
        // The first step maps an item to a display code, and the second step maps that code to one
        // of the three layouts.
        int type = 8;
        if(items == null || items.size() <= 0){
            type = 0;
        }else{
            // Only module 1003 items keep their own display model, so only they can reach the
            // multi-image (3) or expert (9) layout. Other items become 6, 8 or 5, which are all
            // normal rows. Example: module 1003 with model 3 gives TYPE_MULTI_IMG, while module
            // 1002 with model 3 becomes 6 and gives TYPE_NORMAL.
            if(items.get(position).getModuleId() == 1003){
                // 模块1003直接使用FDisplayModel
                type = items.get(position).getFDisplayModel();
            }else if(items.get(position).getFDisplayModel() == 3){
                type = 6;
            }else if(items.get(position).getFDisplayModel() == 8){
                type = 8;
            }else{
                type = 5;
            }
        }
        int resultType = TYPE_NORMAL;
        // A code with no case, such as 10 or a negative value, keeps the TYPE_NORMAL default.
        switch (type){
            case 0:case 1:case 2:
            case 4:case 5:case 6:case 7:
            case 8:
                // 普通类型
                resultType = TYPE_NORMAL;
                break;
            case 3:
                resultType = TYPE_MULTI_IMG;
                break;
            case 9:
                resultType = TYPE_EXPERT;
                break;

        }
        return resultType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NewsItem item = items.get(position);

        // The type is recomputed from the same item, so the cast matches the holder that was
        // created for this position.
        switch (getItemViewType(position)) {
            case TYPE_NORMAL:
                bindNormalHolder((NormalHolder) holder, item,position);
                break;
            case TYPE_MULTI_IMG:
                bindMultiImgHolder((MultiImgHolder) holder, item,position);
                break;
            case TYPE_EXPERT:
                bindExpertHolder((ExpertHolder)holder,item,position);
                break;
        }


        // The item is kept in the tag, so the shared onClick can recover it without knowing the
        // position.
        holder.itemView.setTag(item);
        holder.itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Rows without a NewsItem tag are ignored, and so are taps while no listener is set.
        if(v.getTag() != null && v.getTag() instanceof NewsItem){
            NewsItem item = (NewsItem) v.getTag();
            if(listener != null){
                listener.onNewsClick(item);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_NORMAL:
                View normalView = inflater.inflate(R.layout.item_news_normal,parent,false);
                holder = new NormalHolder(normalView);
                break;
            case TYPE_MULTI_IMG:
                View multiImgView = inflater.inflate(R.layout.item_news_muti_img,parent,false);
                holder = new MultiImgHolder(multiImgView);
                break;
            case TYPE_EXPERT:
                View expertView = inflater.inflate(R.layout.item_news_expert, parent, false);
                holder = new ExpertHolder(expertView);
                break;
        }

        return holder;
    }

    private void bindNormalHolder(NormalHolder holder, NewsItem item, int position) {
        loadImage(item.getImg(),holder.imgIv);
        holder.titleTv.setText(item.getTitle());
        holder.sourceTv.setText(item.getSource());
    }

    private void bindMultiImgHolder(MultiImgHolder holder, NewsItem item, int position) {
        holder.titleTv.setText(item.getTitle());
        // All three images are hidden first, because a recycled holder may still show images from
        // an earlier item.
        holder.img1Iv.setVisibility(View.GONE);
        holder.img2Iv.setVisibility(View.GONE);
        holder.img3Iv.setVisibility(View.GONE);
        // A path that is empty or has no ';' is treated as a single image in the first slot.
        if(TextUtils.isEmpty(item.getImg()) || !item.getImg().contains(";")){
            holder.img1Iv.setVisibility(View.VISIBLE);
            loadImage(item.getImg(),holder.img1Iv);
        }else{
            // Example: 'a;b' fills two slots and 'a;b;c' fills three, and anything after the third
            // part is not shown. A string whose split yields one part, such as 'a;', shows no
            // image.
            String[] imgArr = item.getImg().split(";");
            if(imgArr.length > 1){
                holder.img1Iv.setVisibility(View.VISIBLE);
                holder.img2Iv.setVisibility(View.VISIBLE);
                loadImage(imgArr[0],holder.img1Iv);
                loadImage(imgArr[1],holder.img2Iv);
            }
            if(imgArr.length > 2){
                holder.img3Iv.setVisibility(View.VISIBLE);
                loadImage(imgArr[2],holder.img3Iv);
            }
        }
    }


    private void bindExpertHolder(ExpertHolder holder, NewsItem item, int position) {
        loadImage(item.getImg(),holder.imgIv);
        holder.titleTv.setText(item.getTitle());
        // The tag label is shown only when FTAG has text. It is hidden again otherwise, so a
        // recycled row drops an old tag.
        if(TextUtils.isEmpty(item.getFTAG())){
            holder.typeTv.setVisibility(View.GONE);
        }else{
            holder.typeTv.setVisibility(View.VISIBLE);
            holder.typeTv.setText(item.getFTAG());
        }
    }



    static class ExpertHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.img_iv) ImageView imgIv;
        @BindView(R.id.type_tv) TextView typeTv;
        @BindView(R.id.title_tv) TextView titleTv;

        ExpertHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            // 计算图片比率
            int screenWidth = ViewSizeUtil.getAppScreenWidth(itemView.getContext());
            // Subtracts the value AbViewUtil.dip2px gives for 20, then gives the image a 690:300
            // shape. Example: on a 1080 px screen, if that value is 60, the width is 1020 and the
            // height is 1020 * 300 / 690 = 443 after integer division.
            screenWidth = screenWidth - AbViewUtil.dip2px(itemView.getContext(),20.0F);
            ViewGroup.LayoutParams params = imgIv.getLayoutParams();
            // 按照比率来算
            params.height = screenWidth * 300 / 690;
            imgIv.setLayoutParams(params);
        }
    }

    /**
     * 普通的ViewHolder
     */
    static class NormalHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.img_iv) ImageView imgIv;
        @BindView(R.id.title_tv) TextView titleTv;
        @BindView(R.id.source_tv) TextView sourceTv;

        NormalHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 多图的ViewHolder
     */
    static class MultiImgHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title_tv) TextView titleTv;

        @BindView(R.id.img1_iv) ImageView img1Iv;

        @BindView(R.id.img2_iv) ImageView img2Iv;

        @BindView(R.id.img3_iv) ImageView img3Iv;

        @BindView(R.id.img_layout) LinearLayout imgLayout;

        MultiImgHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private void loadImage(String url, ImageView imageView) {
        // Every image is center-cropped and then rounded with a corner value of 4. imgdefault is
        // shown while loading and on error.
        Glide.with(context).load(url).transform(new BitmapTransformation[]{new CenterCrop(context), new RoundedCornerTransform(context, 4)}).error(R.drawable.imgdefault).placeholder(R.drawable.imgdefault).crossFade().into(imageView);
    }

    public interface OnNewsClickListener{
        void onNewsClick(NewsItem newsItem);
    }
}
