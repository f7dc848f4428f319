/*
 * Holder for ListView and RecyclerView rows that caches child views by id and offers chainable
 * setters for text, color, visibility, background, images, rating, clicks and tags. A holder
 * stores itself as its row view's tag. create uses that tag to reuse a ListView convertView and
 * inflates the layout only when no holder is found. getView looks a child up once and then returns
 * the cached view. Images load through Glide with the holder's context.
 */
package com.lansator.sportsapp.adapter.Base;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;

/**
 * 通用 ViewHolder：缓存子 View，链式设置文字、可见性、图片等。
 * 列表（ListView）中用 create 复用 convertView，RecyclerView 中直接作为 ViewHolder。
 */
public class ViewHolder extends RecyclerView.ViewHolder {

    /**
     * Children found so far, by view id. A missing id caches null and is looked up again the next
     * time.
     */
    private final SparseArray<View> views = new SparseArray<>();
    private final Context context;
    private final View convertView;
    private int position;
    private int layoutId;

    public ViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        this.convertView = itemView;
        // create finds the holder again through this tag.
        itemView.setTag(this);
    }

    /** convertView 为空时按 layoutId 新建，否则复用其中的 ViewHolder */
    public static ViewHolder create(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        ViewHolder holder;
        // A new holder is inflated when there is no convertView or its tag is not a ViewHolder. A
        // reused holder keeps its old layoutId and cached views even if a different layoutId is
        // passed.
        if (convertView == null || !(convertView.getTag() instanceof ViewHolder)) {
            holder = new ViewHolder(context, LayoutInflater.from(context).inflate(layoutId, parent, false));
            // Only holders inflated here record their layout; holders made with the constructor or
            // createFromView keep 0.
            holder.layoutId = layoutId;
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The position is overwritten on every call, whether the holder is new or reused.
        holder.position = position;
        return holder;
    }

    public static ViewHolder createFromView(Context context, View itemView) {
        return new ViewHolder(context, itemView);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (V) view;
    }

    public View getConvertView() {
        return convertView;
    }

    public int getLayoutId() {
        return layoutId;
    }

    public int getItemLayoutId() {
        return layoutId;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /** 所在的数据位置（由适配器在绑定时设置） */
    public int getItemPosition() {
        return position;
    }

    public int getDataPosition() {
        return position;
    }

    public ViewHolder setText(int viewId, CharSequence text) {
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }

    public ViewHolder setTextValue(int viewId, String text) {
        return setText(viewId, text);
    }

    public ViewHolder setSpannedText(int viewId, CharSequence text) {
        return setText(viewId, text);
    }

    public ViewHolder setRichText(int viewId, CharSequence text) {
        return setText(viewId, text);
    }

    @SuppressWarnings("deprecation")
    public ViewHolder setHtml(int viewId, String html) {
        // Null HTML shows as empty text.
        return setText(viewId, html == null ? "" : Html.fromHtml(html));
    }

    public ViewHolder setHtmlText(int viewId, String html) {
        return setHtml(viewId, html);
    }

    public ViewHolder setTextColor(int viewId, int color) {
        TextView tv = getView(viewId);
        tv.setTextColor(color);
        return this;
    }

    public ViewHolder setTextColorValue(int viewId, int color) {
        return setTextColor(viewId, color);
    }

    /** "#RRGGBB" 形式的颜色 */
    public ViewHolder setTextColor(int viewId, String color) {
        // Color.parseColor throws IllegalArgumentException for text it cannot parse.
        return setTextColor(viewId, Color.parseColor(color));
    }

    public ViewHolder setTextColorHex(int viewId, String color) {
        return setTextColor(viewId, color);
    }

    /** 显示或隐藏（GONE） */
    public ViewHolder setVisible(int viewId, boolean visible) {
        // GONE removes the view from the layout; setVisibleOrInvisible keeps its space.
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public ViewHolder setShown(int viewId, boolean visible) {
        return setVisible(viewId, visible);
    }

    /** 显示或隐藏但占位（INVISIBLE） */
    public ViewHolder setVisibleOrInvisible(int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

    public ViewHolder setEnabled(int viewId, boolean enabled) {
        getView(viewId).setEnabled(enabled);
        return this;
    }

    public ViewHolder setSelected(int viewId, boolean selected) {
        getView(viewId).setSelected(selected);
        return this;
    }

    public ViewHolder setActivated(int viewId, boolean activated) {
        getView(viewId).setActivated(activated);
        return this;
    }

    public ViewHolder setBackgroundRes(int viewId, int resId) {
        getView(viewId).setBackgroundResource(resId);
        return this;
    }

    public ViewHolder setBackgroundResource(int viewId, int resId) {
        return setBackgroundRes(viewId, resId);
    }

    public ViewHolder setBackgroundColor(int viewId, int color) {
        getView(viewId).setBackgroundColor(color);
        return this;
    }

    public ViewHolder setImageResource(int viewId, int resId) {
        ImageView iv = getView(viewId);
        iv.setImageResource(resId);
        return this;
    }

    public ViewHolder setImageUrl(int viewId, String url) {
        ImageView iv = getView(viewId);
        // The load is tied to the holder's context, with no placeholder.
        Glide.with(context).load(url).into(iv);
        return this;
    }

    /** 加载中及失败时显示 placeholder */
    public ViewHolder setImageUrl(int viewId, String url, int placeholder) {
        ImageView iv = getView(viewId);
        // The same image is shown while loading and when loading fails.
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).into(iv);
        return this;
    }

    public ViewHolder loadImage(ImageView iv, String url) {
        Glide.with(context).load(url).into(iv);
        return this;
    }

    public ViewHolder setRating(int viewId, float rating) {
        RatingBar bar = getView(viewId);
        bar.setRating(rating);
        return this;
    }

    public ViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }

    public ViewHolder setTag(int viewId, Object tag) {
        getView(viewId).setTag(tag);
        return this;
    }
}
