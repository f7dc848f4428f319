/*
 * Turns a list of NewsItem records into list rows, choosing one of nine row layouts for each item.
 * getItemViewType maps an item's module id and display model to a layout type. getView then
 * inflates that layout or reuses a recycled row, keeps the row's child views in a per-layout
 * holder stored as the row's tag, and fills them from the item. Images load through the
 * imageLoader, photoOptions and animateListener inherited from ImageBaseAdapter, and image sizes
 * come from screen dimensions stored in static fields when the adapter is built. Holder fields are
 * shared and reassigned on every getView call, so each call picks its holder before it binds.
 */
package com.lansator.sportsapp.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.DateUtil;
import com.lansator.sportsapp.core.LayoutUtil;
import com.lansator.sportsapp.model.NewsItem;
import com.lansator.sportsapp.util.ViewSizeUtil;
import com.lansator.sportsapp.widget.XCRoundRectImageView;
import com.lansator.sportsapp.widget.datewidget.TextUtil;
import com.lansator.sportsapp.widget.squint.DiagonalView;

import java.util.List;

/**
 * getCount and getItemViewType read items3, while getView takes row data from the inherited items
 * field. The constructor points both at the same list, so positions line up only while that holds.
 */
public class NewsListAdapter2 extends ImageBaseAdapter {

    /**
     * View type ids for the nine row layouts, running 0 to 8, the range getViewTypeCount declares.
     * getItemViewType can return a display model unchanged, so those raw values share this
     * numbering: a module 1003 item with display model 7 gets the diagonal layout.
     */
    private final int noImageType = 0, singleLeftImageType = 1, singleBigImageType = 2, threeImageType = 3,
            bigImage2Type = 4, recommendType = 5, recommendThreeImageType = 6, diagonalType = 7, greenImageType = 8;
    /**
     * One holder field per layout, shared across getView calls. Each call overwrites the field for
     * its own view type before binding, so a field describes only the row bound in the current
     * call.
     */
    private NoImageViewHolder noImageHolder;
    private SingleLeftImageViewHolder singleLeftHolder;
    private SingleBigImageViewHolder singleBigHolder;
    private ThreeImageViewHolder threeImageHolder;
    private BigImage2ViewHolder bigImage2Holder;
    private RecommendHolder recommendHolder;
    private RecommendThreeImageHolder recommendThreeHolder;
    private DiagonalViewHolder diagonalHolder;
    private GreenImageViewHolder greenHolder;

    /**
     * Field initializers such as items3 = null run right after super(context) and before this
     * body, so they do not wipe these assignments. The screen size is measured here into static
     * fields, so building another adapter overwrites the sizes every instance uses.
     */
    public NewsListAdapter2(Context context, List<NewsItem> items) {
        super(context);
        this.context = context;
        this.items = items;
        this.items3 = items;
        screenWidth = ViewSizeUtil.getAppScreenWidth(context);
        screenHeight = ViewSizeUtil.getAppScreenHeight(context);
    }

    /**
     * Static, so shared by all instances. Read by getView to size images: a 1080 px wide screen
     * gives big images 540 px high.
     */
    public static int screenWidth;
    public static int screenHeight;
    private List<NewsItem> items3 = null;
    private NewsItem currentItem = null;
    private Context context = null;
    private boolean compact = false;

    public void setCompact(boolean compact) {
        this.compact = compact;
    }

    @Override
    public int getCount() {
        // Throws NullPointerException if the adapter was built with a null list, since size() is
        // called with no check. The null test in getItemViewType does not cover this path.
        return items3.size();
    }

    /**
     * Module 1003 items use their display model unchanged as the view type, so that value must
     * stay in 0..8. Items from any other module collapse to three types: display model 3 gives
     * recommendThreeImageType (6), 8 gives greenImageType (8), and anything else gives
     * recommendType (5). For example, a non-1003 item with display model 2 still gets the
     * recommend layout.
     */
    @Override
    public int getItemViewType(int position) {
        // Guards only the null and empty cases. With a non-empty list the position is used
        // directly. An empty list yields noImageType, though with a count of zero the list asks
        // for no row.
        if (items3 != null && items3.size() > 0) {
            // 模块1003直接按显示模式取布局类型
            if (items3.get(position).getModuleId() == 1003) {
                return items3.get(position).getFDisplayModel();
            } else {
                if (items3.get(position).getFDisplayModel() == 3) {
                    return recommendThreeImageType;
                } else if (items3.get(position).getFDisplayModel() == 8) {
                    return greenImageType;
                }
                return recommendType;
            }
        }
        return noImageType;
    }

    /**
     * Works in three passes over the same view type: create or recover the holder, read the item,
     * then bind by type. The type is recomputed in each pass from the same item, so the three
     * switches agree within one call.
     */
    @Override
    @SuppressLint("NewApi")
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row: inflate the layout for the type and keep its holder as the tag, so later
        // reuse skips the findViewById lookups. Inflating with a null parent means the root gets
        // no layout params derived from a parent.
        if (convertView == null) {
            switch (getItemViewType(position)) {
                case noImageType:
                    convertView = inflater.inflate(R.layout.activity_news_list_noiamge_item, null);
                    noImageHolder = new NoImageViewHolder(convertView);
                    convertView.setTag(noImageHolder);
                    break;
                case singleBigImageType:
                    convertView = inflater.inflate(R.layout.activity_news_list_singlebigiamge_item, null);
                    singleBigHolder = new SingleBigImageViewHolder(convertView);
                    convertView.setTag(singleBigHolder);
                    break;
                case bigImage2Type:
                    convertView = inflater.inflate(R.layout.activity_news_list_singlebigiamge2_item, null);
                    bigImage2Holder = new BigImage2ViewHolder(convertView);
                    convertView.setTag(bigImage2Holder);
                    break;
                case threeImageType:
                    convertView = inflater.inflate(R.layout.activity_news_list_threeiamge_item, null);
                    threeImageHolder = new ThreeImageViewHolder(convertView);
                    convertView.setTag(threeImageHolder);
                    break;
                case singleLeftImageType:
                    convertView = inflater.inflate(R.layout.activity_news_list_single_left_iamge_item, null);
                    singleLeftHolder = new SingleLeftImageViewHolder(convertView);
                    convertView.setTag(singleLeftHolder);
                    break;
                case recommendType:
                    convertView = inflater.inflate(R.layout.activity_recommend_list_item, null);
                    recommendHolder = new RecommendHolder(convertView);
                    convertView.setTag(recommendHolder);
                    break;
                case recommendThreeImageType:
                    convertView = inflater.inflate(R.layout.activity_recommend_list_threeiamge_item, null);
                    recommendThreeHolder = new RecommendThreeImageHolder(convertView);
                    convertView.setTag(recommendThreeHolder);
                    break;
                case diagonalType:
                    convertView = inflater.inflate(R.layout.activity_news_list_singlebigiamge2_new_item, null);
                    diagonalHolder = new DiagonalViewHolder(convertView);
                    convertView.setTag(diagonalHolder);
                    break;
                case greenImageType:
                    convertView = inflater.inflate(R.layout.act_news_left_green_iamge_item, null);
                    greenHolder = new GreenImageViewHolder(convertView);
                    convertView.setTag(greenHolder);
                    break;
                // Display models outside the known ids, possible for module 1003 items, fall back
                // to the no-image layout. This matches the default branch of the bind switch
                // below, so holder and binding agree.
                default:
                    convertView = inflater.inflate(R.layout.activity_news_list_noiamge_item, null);
                    noImageHolder = new NoImageViewHolder(convertView);
                    convertView.setTag(noImageHolder);
                    break;
            }

        } else {
            // Recycled row. Each cast assumes the list hands back a convertView inflated for the
            // same view type, which holds when getViewTypeCount and getItemViewType agree.
            switch (getItemViewType(position)) {
                case noImageType:
                    noImageHolder = (NoImageViewHolder) convertView.getTag();
                    break;
                case singleBigImageType:
                    singleBigHolder = (SingleBigImageViewHolder) convertView.getTag();
                    break;
                case bigImage2Type:
                    bigImage2Holder = (BigImage2ViewHolder) convertView.getTag();
                    break;
                case threeImageType:
                    threeImageHolder = (ThreeImageViewHolder) convertView.getTag();
                    break;
                case singleLeftImageType:
                    singleLeftHolder = (SingleLeftImageViewHolder) convertView.getTag();
                    break;
                case recommendType:
                    recommendHolder = (RecommendHolder) convertView.getTag();
                    break;
                case recommendThreeImageType:
                    recommendThreeHolder = (RecommendThreeImageHolder) convertView.getTag();
                    break;
                case diagonalType:
                    diagonalHolder = (DiagonalViewHolder) convertView.getTag();
                    break;
                case greenImageType:
                    greenHolder = (GreenImageViewHolder) convertView.getTag();
                    break;
                default:
                    noImageHolder = (NoImageViewHolder) convertView.getTag();
                    break;
            }
        }
        // Read from items rather than items3; both hold the same list. The expert fields are used
        // only by the three-image layout, and boJingType only by the two recommend layouts.
        final NewsItem item = (NewsItem) items.get(position);
        String fexpertname = item.getFEXPERTNAME();
        String fexpertcomment = item.getFEXPERTCOMMENT();
        String fexpertcolor = item.getFEXPERTCOLOR();
        int boJingType = item.getBoJingType();

        // Branches set the views they show in both states (visible and gone, text and empty)
        // because a recycled row still carries the previous item's values.
        switch (getItemViewType(position)) {
            case noImageType:
            default:
                // The name view is always hidden. The message view shows the summary in black on a
                // transparent background, resetting whatever a reused row had.
                noImageHolder.c.setVisibility(View.GONE);
                noImageHolder.d.setTextColor(context.getResources().getColor(R.color.black));
                noImageHolder.d.setBackgroundColor(context.getResources().getColor(R.color.transparent));
                noImageHolder.a.setTextColor(context.getResources().getColor(R.color.black));
                noImageHolder.a.setText(item.getTitle());

                // An empty source takes no space; otherwise the source is shown and filled.
                if (TextUtil.isEmpty(item.getSource())) {
                    noImageHolder.e.setVisibility(View.GONE);
                } else {
                    noImageHolder.e.setVisibility(View.VISIBLE);
                    noImageHolder.e.setText(item.getSource());
                }
                noImageHolder.b.setText("");
                noImageHolder.b.setVisibility(View.GONE);
                noImageHolder.d.setText(item.getFSUMMARY());
                break;
            case singleBigImageType:
                singleBigHolder.a.setText(item.getTitle());
                // In this layout the tv_name view carries the source in orange, while the
                // tv_source and tv_message views are hidden.
                singleBigHolder.d.setTextColor(context.getResources().getColor(R.color.holo_orange_light));
                singleBigHolder.d.setText(item.getSource());
                singleBigHolder.f.setVisibility(View.GONE);
                singleBigHolder.e.setVisibility(View.GONE);
                singleBigHolder.b.setText("");
                singleBigHolder.b.setVisibility(View.GONE);
                // Image height is half the screen width (1080 px wide gives 540 px), and width is
                // left as the layout sets it. The params object is changed and passed back with
                // setLayoutParams after the load call starts.
                ViewGroup.LayoutParams lp = singleBigHolder.c.getLayoutParams();
                lp.height = screenWidth / 2;
                imageLoader.displayImage(item.getImg(), singleBigHolder.c, photoOptions, animateListener);
                singleBigHolder.c.setLayoutParams(lp);
                singleBigHolder.a.setTextColor(context.getResources().getColor(R.color.black));

                break;
            case bigImage2Type:
                // Title, summary and an optional source. The comment-count view e is cleared and
                // hidden.
                bigImage2Holder.b.setText(item.getTitle());
                bigImage2Holder.d.setText(item.getFSUMMARY());
                bigImage2Holder.e.setText("");
                bigImage2Holder.e.setVisibility(View.GONE);
                if (TextUtil.isEmpty(item.getSource())) {
                    bigImage2Holder.f.setVisibility(View.GONE);
                } else {
                    bigImage2Holder.f.setVisibility(View.VISIBLE);
                    bigImage2Holder.f.setText(item.getSource());
                }
                bigImage2Holder.d.setVisibility(View.VISIBLE);
                imageLoader.displayImage(item.getImg(), bigImage2Holder.a, photoOptions, animateListener);
                // Height is half the screen width, written straight into the params object the
                // image view holds, with no setLayoutParams call.
                ViewGroup.LayoutParams layoutParams = bigImage2Holder.a.getLayoutParams();
                layoutParams.height = screenWidth / 2;
                break;
            case threeImageType:
                threeImageHolder.a.setText(item.getTitle());
                if (TextUtil.isEmpty(item.getSource())) {
                    threeImageHolder.j.setVisibility(View.GONE);
                } else {
                    threeImageHolder.j.setVisibility(View.VISIBLE);
                    threeImageHolder.j.setText(item.getSource());
                }
                threeImageHolder.b.setText("");
                threeImageHolder.b.setVisibility(View.GONE);
                // Image URLs are joined by semicolons. split drops trailing empty parts, so "a;b"
                // gives two parts and ";" gives none, which is why the length is checked. A null
                // image string throws here.
                String[] images2 = item.getImg().split(";");
                if (images2.length > 0) {
                    // Each slot is (screenWidth - 40dp) / part count wide with a 12:9 aspect. If
                    // 40 dp comes to 120 px on a 1080 px screen, three parts give 960 / 3 = 320 by
                    // 240, and two give 480 by 360. All three lookups read c's params, so c, d and
                    // e share one params object and one size.
                    ViewGroup.LayoutParams threeImageLp1 = threeImageHolder.c.getLayoutParams();
                    threeImageLp1.width = (screenWidth - LayoutUtil.dpToPx(context, 40.0F)) / images2.length;
                    threeImageLp1.height = threeImageLp1.width * 9 / 12;
                    threeImageHolder.c.setLayoutParams(threeImageLp1);
                    ViewGroup.LayoutParams threeImageLp2 = threeImageHolder.c.getLayoutParams();
                    threeImageLp2.width = (screenWidth - LayoutUtil.dpToPx(context, 40.0F)) / images2.length;
                    threeImageLp2.height = threeImageLp2.width * 9 / 12;
                    threeImageHolder.d.setLayoutParams(threeImageLp2);
                    ViewGroup.LayoutParams threeImageLp3 = threeImageHolder.c.getLayoutParams();
                    threeImageLp3.width = (screenWidth - LayoutUtil.dpToPx(context, 40.0F)) / images2.length;
                    threeImageLp3.height = threeImageLp3.width * 9 / 12;
                    threeImageHolder.e.setLayoutParams(threeImageLp3);
                }
                // The first part always goes to c. d and e are shown only when a second or third
                // part exists. Parts after the third are not displayed but still narrow the slots:
                // four parts give 240 px slots.
                if (images2.length > 0) {
                    imageLoader.displayImage(images2[0], threeImageHolder.c, photoOptions, animateListener);
                }
                if (images2.length > 1) {
                    threeImageHolder.d.setVisibility(View.VISIBLE);
                    imageLoader.displayImage(images2[1], threeImageHolder.d, photoOptions, animateListener);
                } else {
                    threeImageHolder.d.setVisibility(View.GONE);
                }
                if (images2.length > 2) {
                    threeImageHolder.e.setVisibility(View.VISIBLE);
                    imageLoader.displayImage(images2[2], threeImageHolder.e, photoOptions, animateListener);
                } else {
                    threeImageHolder.e.setVisibility(View.GONE);
                }
                threeImageHolder.a.setTextColor(context.getResources().getColor(R.color.black));
                // Only the three-image layout shows expert name and comment. Passing true makes
                // each view's visibility follow whether its string is empty.
                bindExpertInfo(threeImageHolder.h, fexpertname, threeImageHolder.i, fexpertcomment, true, fexpertcolor);
                break;
            case singleLeftImageType:
                // Title goes in b, and the comment-count view d is hidden and cleared. The intro
                // view c is not set by this adapter.
                singleLeftHolder.b.setText(item.getTitle());
                singleLeftHolder.d.setVisibility(View.GONE);
                singleLeftHolder.d.setText("");
                if (TextUtil.isEmpty(item.getSource())) {
                    singleLeftHolder.e.setVisibility(View.GONE);
                } else {
                    singleLeftHolder.e.setVisibility(View.VISIBLE);
                    singleLeftHolder.e.setText(item.getSource());
                }

                imageLoader.displayImage(item.getImg(), singleLeftHolder.a, photoOptions, animateListener);
                singleLeftHolder.b.setTextColor(context.getResources().getColor(R.color.black));
                break;
            case diagonalType:
                // Here the image height follows screen height, not width: (screenHeight + 80) / 2,
                // so 1920 gives 1000 px.
                imageLoader.displayImage(item.getImg(), diagonalHolder.b, photoOptions, animateListener);
                diagonalHolder.b.getLayoutParams().height = (screenHeight + 80) / 2;
                // Only an exactly empty title hides the overlay, and INVISIBLE keeps its space so
                // the layout does not shift. A null title is not equal to "" and so takes the
                // visible branch.
                if ("".equals(item.getImgTitle())) {
                    diagonalHolder.f.setVisibility(View.INVISIBLE);
                } else {
                    diagonalHolder.f.setVisibility(View.VISIBLE);
                    // -1 is opaque white as an ARGB int and is used when no color string is given.
                    // An unparsable string also ends as white, since parseColor throws
                    // IllegalArgumentException for it. The null test comes second but is still
                    // reached, because "".equals(null) is false.
                    int imgTitleColor = -1;
                    if (!"".equals(item.getImgTitleColor()) && item.getImgTitleColor() != null) {
                        try {
                            imgTitleColor = Color.parseColor(item.getImgTitleColor());
                        } catch (IllegalArgumentException e) {
                            imgTitleColor = Color.parseColor("#ffffff");
                        }
                    }
                    diagonalHolder.f.setTextColor(imgTitleColor);
                    diagonalHolder.f.setText(item.getImgTitle());
                }
                // The second overlay's visibility is keyed on the first image title, while its
                // text and color come from imgTitle2 and imgTitle2Color.
                if ("".equals(item.getImgTitle())) {
                    diagonalHolder.g.setVisibility(View.INVISIBLE);
                } else {
                    diagonalHolder.g.setVisibility(View.VISIBLE);
                    // Same white default and parse fallback as the first overlay.
                    int imgTitleColor2 = -1;
                    if (!"".equals(item.getImgTitle2Color()) && item.getImgTitle2Color() != null) {
                        try {
                            imgTitleColor2 = Color.parseColor(item.getImgTitle2Color());
                        } catch (IllegalArgumentException e) {
                            imgTitleColor2 = Color.parseColor("#ffffff");
                        }
                    }
                    diagonalHolder.g.setTextColor(imgTitleColor2);
                    diagonalHolder.g.setText(item.getImgTitle2());
                }
                // Source, title and summary fill the text block under the image, with no emptiness
                // check.
                diagonalHolder.c.setText(item.getSource());
                diagonalHolder.d.setText(item.getTitle());
                diagonalHolder.e.setText(item.getFSUMMARY());

                break;
            case recommendType:
                // Single image plus title; the source line collapses when empty.
                imageLoader.displayImage(item.getImg(), recommendHolder.b, photoOptions, animateListener);
                recommendHolder.c.setText(item.getTitle());
                if (TextUtil.isEmpty(item.getSource())) {
                    recommendHolder.f.setVisibility(View.GONE);
                } else {
                    recommendHolder.f.setVisibility(View.VISIBLE);
                    recommendHolder.f.setText(item.getSource());
                }

                // boJingType picks a badge: 1, 2 and 3 each map to their own drawable. Any other
                // value, including 0, sets trans_bg, so a recycled row loses its old badge.
                if (1 == boJingType) {
                    recommendHolder.d.setBackgroundResource(R.drawable.recommend_preview_icon);
                } else if (2 == boJingType) {
                    recommendHolder.d.setBackgroundResource(R.drawable.recommend_spicy_icon);
                } else if (3 == boJingType) {
                    recommendHolder.d.setBackgroundResource(R.drawable.recommend_hold_icon);
                } else {
                    recommendHolder.d.setBackgroundResource(R.drawable.trans_bg);
                }
                // Audio wins over video, so an item with both shows only the sound icon. With
                // neither, the icon is removed from the layout.
                if (item.isHasMp3()) {
                    recommendHolder.e.setVisibility(View.VISIBLE);
                    recommendHolder.e.setImageResource(R.drawable.hot_sound_icon);
                } else if (item.isHasVideo()) {
                    recommendHolder.e.setVisibility(View.VISIBLE);
                    recommendHolder.e.setImageResource(R.drawable.hot_radio_icon);
                } else {
                    recommendHolder.e.setVisibility(View.GONE);
                }
                // The relative post time is formatted and set, then the view is hidden, so it is
                // not seen in this layout. The view-count text h is cleared.
                recommendHolder.g.setText(DateUtil.formatAgo(DateUtil.formatDateTime(item.getPostTime())));
                recommendHolder.g.setVisibility(View.GONE);
                recommendHolder.h.setText("");
                // The hot marker follows isHot on every bind, so a reused row never keeps a
                // previous item's marker.
                if (item.isHot()) {
                    recommendHolder.i.setVisibility(View.VISIBLE);
                } else {
                    recommendHolder.i.setVisibility(View.GONE);
                }
                break;
            case recommendThreeImageType:
                // Title shown and comment count b hidden. The badge uses the same boJingType
                // mapping as the single-image recommend row.
                recommendThreeHolder.a.setText(item.getTitle());
                recommendThreeHolder.b.setVisibility(View.GONE);
                if (1 == boJingType) {
                    recommendThreeHolder.g.setBackgroundResource(R.drawable.recommend_preview_icon);
                } else if (2 == boJingType) {
                    recommendThreeHolder.g.setBackgroundResource(R.drawable.recommend_spicy_icon);
                } else if (3 == boJingType) {
                    recommendThreeHolder.g.setBackgroundResource(R.drawable.recommend_hold_icon);
                } else {
                    recommendThreeHolder.g.setBackgroundResource(R.drawable.trans_bg);
                }

                // Unlike the plain three-image row, slots here are always a third of (screenWidth
                // - 40dp), whatever the part count. With 960 px of room a slot is 320 by 240 even
                // for a single image. The three lookups again return c's params object, so d and e
                // share it.
                String[] images = item.getImg().split(";");
                if (images.length > 0) {
                    ViewGroup.LayoutParams threeImageLp1 = recommendThreeHolder.c.getLayoutParams();
                    threeImageLp1.width = (screenWidth - LayoutUtil.dpToPx(context, 40.0F)) / 3;
                    threeImageLp1.height = recommendThreeHolder.c.getLayoutParams().width * 9 / 12;
                    recommendThreeHolder.c.setLayoutParams(threeImageLp1);
                    ViewGroup.LayoutParams threeImageLp2 = recommendThreeHolder.c.getLayoutParams();
                    threeImageLp2.width = (screenWidth - LayoutUtil.dpToPx(context, 40.0F)) / 3;
                    threeImageLp2.height = threeImageLp2.width * 9 / 12;
                    recommendThreeHolder.d.setLayoutParams(threeImageLp2);
                    ViewGroup.LayoutParams threeImageLp3 = recommendThreeHolder.c.getLayoutParams();
                    threeImageLp3.width = (screenWidth - LayoutUtil.dpToPx(context, 40.0F)) / 3;
                    threeImageLp3.height = threeImageLp3.width * 9 / 12;
                    recommendThreeHolder.e.setLayoutParams(threeImageLp3);
                }
                // The first part goes to c. A missing second or third part hides its slot with
                // GONE, and parts past the third are ignored.
                if (images.length > 0) {
                    imageLoader.displayImage(images[0], recommendThreeHolder.c, photoOptions, animateListener);
                }
                if (images.length > 1) {
                    recommendThreeHolder.d.setVisibility(View.VISIBLE);
                    imageLoader.displayImage(images[1], recommendThreeHolder.d, photoOptions, animateListener);
                } else {
                    recommendThreeHolder.d.setVisibility(View.GONE);
                }
                if (images.length > 2) {
                    recommendThreeHolder.e.setVisibility(View.VISIBLE);
                    imageLoader.displayImage(images[2], recommendThreeHolder.e, photoOptions, animateListener);
                } else {
                    recommendThreeHolder.e.setVisibility(View.GONE);
                }

                recommendThreeHolder.a.setTextColor(context.getResources().getColor(R.color.black));
                // Post time is set but its view hidden, and the view count is cleared, matching
                // the single-image recommend row.
                recommendThreeHolder.j.setText(DateUtil.formatAgo(DateUtil.formatDateTime(item.getPostTime())));
                recommendThreeHolder.j.setVisibility(View.GONE);
                recommendThreeHolder.h.setText("");
                if (item.isHot()) {
                    recommendThreeHolder.i.setVisibility(View.VISIBLE);
                } else {
                    recommendThreeHolder.i.setVisibility(View.GONE);
                }
                break;
            case greenImageType:
                // Summary, title and left image. This branch changes no visibility and no colors.
                greenHolder.c.setText(item.getFSUMMARY());
                greenHolder.b.setText(item.getTitle());
                imageLoader.displayImage(item.getImg(), greenHolder.a, photoOptions, animateListener);
                break;
        }

        return convertView;
    }

    /**
     * With isHaveComment false, both views are hidden and their text is left as it was. Otherwise
     * each view is hidden when its string is empty, both texts are set, and the scheme name
     * selects a name text color and a comment background together.
     */
    private void bindExpertInfo(TextView ExpertNames, String fexpertnames, TextView ExpertComments, String fexpertcomments, boolean isHaveComment, String fexpertcolors) {
        if (isHaveComment) {
            if (TextUtil.isEmpty(fexpertnames)) {
                ExpertNames.setVisibility(View.GONE);
            } else {
                ExpertNames.setVisibility(View.VISIBLE);
            }
            if (TextUtil.isEmpty(fexpertcomments)) {
                ExpertComments.setVisibility(View.GONE);
            } else {
                ExpertComments.setVisibility(View.VISIBLE);
            }
            ExpertNames.setText(fexpertnames);
            ExpertComments.setText(fexpertcomments);
            // The default is applied before the switch so an empty scheme gets the blue pair
            // rather than none.
            if (TextUtil.isEmpty(fexpertcolors)) {
                fexpertcolors = "blue";
            }
            switch (fexpertcolors) {
                case "lightgreen":
                    ExpertNames.setTextColor(Color.parseColor("#8ac27d"));
                    ExpertComments.setBackgroundResource(R.drawable.hot_talk_lightgreen_bg);
                    break;
                case "green":
                    ExpertNames.setTextColor(Color.parseColor("#20b76a"));
                    ExpertComments.setBackgroundResource(R.drawable.hot_talk_green_bg);
                    break;
                case "brown":
                    ExpertNames.setTextColor(Color.parseColor("#c6b55b"));
                    ExpertComments.setBackgroundResource(R.drawable.hot_talk_brown_bg);
                    break;
                case "blue":
                    // Only the blue scheme takes its color from app resources; the others parse
                    // fixed hex strings.
                    ExpertNames.setTextColor(context.getResources().getColor(R.color.holo_blue_dark));
                    ExpertComments.setBackgroundResource(R.drawable.hot_talk_blue_bg);
                    break;
                case "yellow":
                    ExpertNames.setTextColor(Color.parseColor("#f8ac1b"));
                    ExpertComments.setBackgroundResource(R.drawable.hot_talk_yellow_bg);
                    break;
                // Any scheme name not listed changes neither color nor background, so the view
                // keeps what it had.
                default:
                    break;
            }

        } else {
            ExpertNames.setVisibility(View.GONE);
            ExpertComments.setVisibility(View.GONE);
        }
    }

    /**
     * Views of the no-image layout, looked up once per inflated row. getView binds a, b, c, d and
     * e; the layouts f and g are held but not bound here.
     */
    private static class NoImageViewHolder {
        TextView a;
        TextView b;
        TextView c;
        TextView d;
        TextView e;
        RelativeLayout f;
        RelativeLayout g;

        NoImageViewHolder(View v) {
            a = (TextView) v.findViewById(R.id.tv_title);
            b = (TextView) v.findViewById(R.id.tv_pl_number);
            c = (TextView) v.findViewById(R.id.tv_name);
            d = (TextView) v.findViewById(R.id.tv_message);
            e = (TextView) v.findViewById(R.id.tv_source);
            f = (RelativeLayout) v.findViewById(R.id.re_match_root);
            g = (RelativeLayout) v.findViewById(R.id.news_container);
        }
    }

    /**
     * Views of the second big-image layout. The image a is sized to half the screen width, and d,
     * e and f carry summary, comment count and source.
     */
    private static class BigImage2ViewHolder {
        ImageView a;
        TextView b;
        RelativeLayout c;
        TextView d;
        TextView e;
        TextView f;
        RelativeLayout g;

        BigImage2ViewHolder(View v) {
            a = (ImageView) v.findViewById(R.id.iv_image);
            b = (TextView) v.findViewById(R.id.tv_title);
            c = (RelativeLayout) v.findViewById(R.id.rl_images);
            d = (TextView) v.findViewById(R.id.tv_intro);
            e = (TextView) v.findViewById(R.id.tv_pl_number);
            f = (TextView) v.findViewById(R.id.tv_source);
            g = (RelativeLayout) v.findViewById(R.id.news_container);
        }
    }

    /**
     * Views of the three-image layout: c, d and e are the image slots, h and i carry the expert
     * name and comment, and j carries the source.
     */
    private static class ThreeImageViewHolder {
        TextView a;
        TextView b;
        ImageView c;
        ImageView d;
        ImageView e;
        LinearLayout f;
        RelativeLayout g;
        TextView h;
        TextView i;
        TextView j;
        RelativeLayout k;
        RelativeLayout l;

        ThreeImageViewHolder(View v) {
            a = (TextView) v.findViewById(R.id.tv_title1);
            b = (TextView) v.findViewById(R.id.tv_pl_number);
            c = (ImageView) v.findViewById(R.id.iv_image1);
            d = (ImageView) v.findViewById(R.id.iv_image2);
            e = (ImageView) v.findViewById(R.id.iv_image3);
            f = (LinearLayout) v.findViewById(R.id.ll_thirdimage);
            g = (RelativeLayout) v.findViewById(R.id.re_root);
            h = (TextView) v.findViewById(R.id.tv_name);
            i = (TextView) v.findViewById(R.id.tv_message);
            j = (TextView) v.findViewById(R.id.tv_source);
            k = (RelativeLayout) v.findViewById(R.id.re_match_root);
            l = (RelativeLayout) v.findViewById(R.id.news_container);
        }
    }

    /**
     * Views of the single big-image layout. The tv_name view d is the one that receives the source
     * text, while f and e are hidden.
     */
    private static class SingleBigImageViewHolder {
        TextView a;
        TextView b;
        ImageView c;
        TextView d;
        TextView e;
        TextView f;
        RelativeLayout g;
        RelativeLayout h;

        SingleBigImageViewHolder(View v) {
            a = (TextView) v.findViewById(R.id.tv_title);
            b = (TextView) v.findViewById(R.id.tv_pl_number);
            c = (ImageView) v.findViewById(R.id.iv_image);
            d = (TextView) v.findViewById(R.id.tv_name);
            e = (TextView) v.findViewById(R.id.tv_message);
            f = (TextView) v.findViewById(R.id.tv_source);
            g = (RelativeLayout) v.findViewById(R.id.re_match_root);
            h = (RelativeLayout) v.findViewById(R.id.news_container);
        }
    }

    /**
     * Views of the layout with one image beside the title; getView binds a, b, d and e.
     */
    private static class SingleLeftImageViewHolder {
        ImageView a;
        TextView b;
        TextView c;
        TextView d;
        TextView e;
        LinearLayout f;

        SingleLeftImageViewHolder(View v) {
            a = (ImageView) v.findViewById(R.id.iv_image);
            b = (TextView) v.findViewById(R.id.tv_title);
            c = (TextView) v.findViewById(R.id.tv_intro);
            d = (TextView) v.findViewById(R.id.tv_pl_number);
            e = (TextView) v.findViewById(R.id.tv_source);
            f = (LinearLayout) v.findViewById(R.id.news_container);
        }
    }

    /**
     * Views of the single-image recommend layout: d is the badge, e the audio or video icon, g the
     * time, h the view count and i the hot marker.
     */
    private static class RecommendHolder {
        View a;
        ImageView b;
        TextView c, f;
        ImageView d;
        ImageView e;
        TextView g, h;
        ImageView i;

        RecommendHolder(View v) {
            // ll_root is kept as a plain View, so no cast is needed; getView does not bind it.
            a = v.findViewById(R.id.ll_root);
            b = (ImageView) v.findViewById(R.id.iv_image);
            c = (TextView) v.findViewById(R.id.tv_title);
            d = (ImageView) v.findViewById(R.id.iv_type);
            f = (TextView) v.findViewById(R.id.tv_source);
            e = (ImageView) v.findViewById(R.id.iv_media_radio);
            g = (TextView) v.findViewById(R.id.tv_times);
            h = (TextView) v.findViewById(R.id.tv_sees);
            i = (ImageView) v.findViewById(R.id.iv_news_hot);
        }
    }

    /**
     * Views of the three-image recommend layout: g is the badge, i the hot marker and j the time
     * view. f and k are held but not bound.
     */
    private static class RecommendThreeImageHolder {
        TextView a;
        TextView b;
        ImageView c;
        ImageView d;
        ImageView e;
        LinearLayout f;
        ImageView g;
        TextView h;
        ImageView i;
        TextView j;
        LinearLayout k;

        RecommendThreeImageHolder(View v) {
            a = (TextView) v.findViewById(R.id.tv_title1);
            b = (TextView) v.findViewById(R.id.tv_pl_number);
            c = (ImageView) v.findViewById(R.id.iv_image1);
            d = (ImageView) v.findViewById(R.id.iv_image2);
            e = (ImageView) v.findViewById(R.id.iv_image3);
            f = (LinearLayout) v.findViewById(R.id.ll_thirdimage);
            g = (ImageView) v.findViewById(R.id.iv_type);
            h = (TextView) v.findViewById(R.id.tv_sees);
            i = (ImageView) v.findViewById(R.id.iv_news_hot);
            j = (TextView) v.findViewById(R.id.tv_times);
            k = (LinearLayout) v.findViewById(R.id.news_container);
        }
    }

    /**
     * 对角线图片
     */
    private static class DiagonalViewHolder {
        /**
         * Receives the item image through imageLoader and gets its height from the screen height.
         * f and g are the two overlay titles, and c, d and e the text block.
         */
        DiagonalView b;
        TextView c;
        TextView d;
        TextView e;
        TextView f;
        TextView g;
        RelativeLayout a;

        DiagonalViewHolder(View v) {
            b = (DiagonalView) v.findViewById(R.id.diagonal);
            c = (TextView) v.findViewById(R.id.name);
            d = (TextView) v.findViewById(R.id.title);
            e = (TextView) v.findViewById(R.id.describe_tv);
            f = (TextView) v.findViewById(R.id.top_tv);
            g = (TextView) v.findViewById(R.id.top_describe_tv);
            a = (RelativeLayout) v.findViewById(R.id.news_container);
        }
    }

    /**
     * 图片在左，右侧标题和简介
     */
    private static class GreenImageViewHolder {
        XCRoundRectImageView a;
        TextView b;
        TextView c;

        /**
         * Looks up the three views once. getView fills image a, title b and summary c without
         * touching visibility.
         */
        public GreenImageViewHolder(View v) {
            a = (XCRoundRectImageView) v.findViewById(R.id.news_left_image);
            b = (TextView) v.findViewById(R.id.title_tv);
            c = (TextView) v.findViewById(R.id.contenInfo_tv);
        }
    }

    /**
     * Must equal the number of type ids, 0 through 8. That gives each layout its own recycle pool,
     * so a recycled row is cast only to its own holder.
     */
    @Override
    public int getViewTypeCount() {
        return 9;
    }
}
