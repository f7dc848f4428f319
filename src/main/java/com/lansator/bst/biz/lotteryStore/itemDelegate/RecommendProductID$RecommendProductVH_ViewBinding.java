/*
 * Looks up every view the recommended-product row needs inside an inflated item view, stores each
 * one in the matching field of the holder, and clears those fields again on unbind. The
 * constructor runs one required lookup per field, so a layout that lacks any of these ids, or
 * holds a view of another type, fails while the binding is built instead of leaving a null field
 * behind. unbind may run only once per instance: it drops the target reference before clearing
 * anything, so a second call throws.
 */
package com.lansator.bst.biz.lotteryStore.itemDelegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

import pl.droidsonroids.gif.GifImageView;

public class RecommendProductID$RecommendProductVH_ViewBinding implements Unbinder {
    /**
     * Holder whose fields get filled. It becomes null once unbind has run, and that null is how a
     * repeated unbind is detected.
     */
    private RecommendProductID.RecommendProductVH target;

    @UiThread
    public RecommendProductID$RecommendProductVH_ViewBinding(RecommendProductID.RecommendProductVH target, View source) {
        this.target = target;

        // Each lookup passes a description of its field so that a failed lookup can name which
        // field found no view. The lookups can run in any order because each one writes a separate
        // field.
        target.expertImgIv = Utils.findRequiredViewAsType(source, R.id.recommend_expert_img_iv, "field 'expertImgIv'", ImageView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.recommend_name_tv, "field 'nameTv'", TextView.class);
        target.attentionTv = Utils.findRequiredViewAsType(source, R.id.recommend_attention_tv, "field 'attentionTv'", TextView.class);
        target.descTv = Utils.findRequiredViewAsType(source, R.id.recommend_desc_tv, "field 'descTv'", TextView.class);
        target.winStreakTv = Utils.findRequiredViewAsType(source, R.id.recommend_win_streak_tv, "field 'winStreakTv'", TextView.class);
        target.winCountTv = Utils.findRequiredViewAsType(source, R.id.recommend_win_count_tv, "field 'winCountTv'", TextView.class);
        target.mainMatch1Tv = Utils.findRequiredViewAsType(source, R.id.recommend_expert_main_match_1_tv, "field 'mainMatch1Tv'", TextView.class);
        target.mainMatch2Tv = Utils.findRequiredViewAsType(source, R.id.recommend_expert_main_match_2_tv, "field 'mainMatch2Tv'", TextView.class);
        target.mainMatch3Tv = Utils.findRequiredViewAsType(source, R.id.recommend_expert_main_match_3_tv, "field 'mainMatch3Tv'", TextView.class);
        target.productCountTv = Utils.findRequiredViewAsType(source, R.id.recommend_expert_product_count_tv, "field 'productCountTv'", TextView.class);
        target.mainMatchLayout = Utils.findRequiredViewAsType(source, R.id.recommend_expert_main_match_layout, "field 'mainMatchLayout'", LinearLayout.class);
        // newIv is looked up as a GifImageView so the row can play an animated image there.
        target.newIv = Utils.findRequiredViewAsType(source, R.id.recommend_expert_product_new_iv, "field 'newIv'", GifImageView.class);
        target.dateInfoTv = Utils.findRequiredViewAsType(source, R.id.recommend_expert_date_info_tv, "field 'dateInfoTv'", TextView.class);
        // newPriceView and mainMatchLayout are looked up as LinearLayout containers. Every other
        // field is a TextView or an ImageView.
        target.newPriceView = Utils.findRequiredViewAsType(source, R.id.new_price_view, "field 'newPriceView'", LinearLayout.class);
        target.priceType = Utils.findRequiredViewAsType(source, R.id.price_type, "field 'priceType'", TextView.class);
        target.priceTv = Utils.findRequiredViewAsType(source, R.id.recommend_expert_price_tv, "field 'priceTv'", TextView.class);
        target.readTv = Utils.findRequiredViewAsType(source, R.id.recommend_expert_read_tv, "field 'readTv'", TextView.class);
        target.starTv = Utils.findRequiredViewAsType(source, R.id.recommend_expert_start_tv, "field 'starTv'", TextView.class);
        target.typeTv = Utils.findRequiredViewAsType(source, R.id.recommend_expert_type_tv, "field 'typeTv'", TextView.class);
        target.detailTv = Utils.findRequiredViewAsType(source, R.id.recommend_expert_detail_tv, "field 'detailTv'", TextView.class);
        target.goldIv = Utils.findRequiredViewAsType(source, R.id.recommend_expert_gold_iv, "field 'goldIv'", ImageView.class);
        target.gradeTv = Utils.findRequiredViewAsType(source, R.id.recommend_expert_grade_tv, "field 'gradeTv'", TextView.class);
        target.newCountTv = Utils.findRequiredViewAsType(source, R.id.recommend_expert_new_count_tv, "field 'newCountTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecommendProductID.RecommendProductVH target = this.target;
        // The first call nulls target, so a second call on the same binding stops here with
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the holder's references to the row's views once unbinding has
        // been done.
        target.expertImgIv = null;
        target.nameTv = null;
        target.attentionTv = null;
        target.descTv = null;
        target.winStreakTv = null;
        target.winCountTv = null;
        target.mainMatch1Tv = null;
        target.mainMatch2Tv = null;
        target.mainMatch3Tv = null;
        target.productCountTv = null;
        target.mainMatchLayout = null;
        target.newIv = null;
        target.dateInfoTv = null;
        target.newPriceView = null;
        target.priceType = null;
        target.priceTv = null;
        target.readTv = null;
        target.starTv = null;
        target.typeTv = null;
        target.detailTv = null;
        target.goldIv = null;
        target.gradeTv = null;
        target.newCountTv = null;
    }
}
