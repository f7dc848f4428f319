/*
 * Fills the view fields of ProductDetailAdapter's head holder,
 * ProductDetailHeadAdapter.ProductDetailHeadHolder, by looking up each resource id under the
 * source view and casting it to the field's type. It also sends clicks on the group buy view and
 * the preview fold view to the holder's onClick. unbind reverses all of it: it nulls the holder's
 * view fields, removes the two listeners and drops its own references. The constructor must run
 * before unbind, and unbind can run only once, because the cleared target is how a repeated call
 * is detected. A missing id or a view of the wrong class makes the lookup throw, and the quoted
 * description names the field in that error.
 */
package com.lansator.bst.biz.product.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.lansator.bstapplib.R;

public class ProductDetailHeadAdapter$ProductDetailHeadHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets this to null, so a null here means the bindings were already
   * cleared.
   */
  private ProductDetailHeadAdapter.ProductDetailHeadHolder target;

  /**
   * Kept apart from the holder's mGroupBuyTv because unbind nulls that field before it removes the
   * listener from this view.
   */
  private View groupBuyView;

  /**
   * Kept for the same reason as groupBuyView, so unbind can reach the preview fold view after the
   * holder's mPreviewFoldIv is nulled.
   */
  private View previewFoldView;

  /**
   * Searches only inside source, so every id below must be in the layout inflated for this holder,
   * or construction fails at the first missing one.
   */
  @UiThread
  public ProductDetailHeadAdapter$ProductDetailHeadHolder_ViewBinding(final ProductDetailHeadAdapter.ProductDetailHeadHolder target,
      View source) {
    this.target = target;

    // Reused for the two views that need both a typed field and a click listener.
    View view;
    // Each lookup finds the id under source and casts it to the given class, so the class argument
    // must match the view type in the layout.
    target.share_member_view = Utils.findRequiredViewAsType(source, R.id.share_member_view, "field 'share_member_view'", RelativeLayout.class);
    target.attentionContainerLl = Utils.findRequiredViewAsType(source, R.id.attention_container_ll, "field 'attentionContainerLl'", LinearLayout.class);
    target.attention_tv = Utils.findRequiredViewAsType(source, R.id.attention_tv, "field 'attention_tv'", ImageView.class);
    target.tv_productIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_productIntroduce, "field 'tv_productIntroduce'", TextView.class);
    target.up_week_win_tv = Utils.findRequiredViewAsType(source, R.id.up_week_win_tv, "field 'up_week_win_tv'", TextView.class);
    target.week_win_tv = Utils.findRequiredViewAsType(source, R.id.week_win_tv, "field 'week_win_tv'", TextView.class);
    target.detail_share_tv = Utils.findRequiredViewAsType(source, R.id.detail_share_tv, "field 'detail_share_tv'", TextView.class);
    target.share_name = Utils.findRequiredViewAsType(source, R.id.share_name, "field 'share_name'", TextView.class);
    target.share_img = Utils.findRequiredViewAsType(source, R.id.share_img, "field 'share_img'", ImageView.class);
    target.share_image = Utils.findRequiredViewAsType(source, R.id.share_image, "field 'share_image'", ImageView.class);
    target.li_money = Utils.findRequiredViewAsType(source, R.id.li_money, "field 'li_money'", ImageView.class);
    target.goodat_tv = Utils.findRequiredViewAsType(source, R.id.goodat_tv, "field 'goodat_tv'", TextView.class);
    target.winning_tv = Utils.findRequiredViewAsType(source, R.id.winning_tv, "field 'winning_tv'", TextView.class);
    target.winningTitleTv = Utils.findRequiredViewAsType(source, R.id.winning_title_tv, "field 'winningTitleTv'", TextView.class);
    target.goodAtTitleTv = Utils.findRequiredViewAsType(source, R.id.goodat_title_tv, "field 'goodAtTitleTv'", TextView.class);
    target.set_msg_ll = Utils.findRequiredViewAsType(source, R.id.set_msg_ll, "field 'set_msg_ll'", ImageView.class);
    target.add_winning_view = Utils.findRequiredViewAsType(source, R.id.add_winning_view, "field 'add_winning_view'", LinearLayout.class);
    target.winning_layout = Utils.findRequiredViewAsType(source, R.id.winning_layout, "field 'winning_layout'", LinearLayout.class);
    target.productImage = Utils.findRequiredViewAsType(source, R.id.productImage, "field 'productImage'", RoundedImageView.class);
    target.gold_iv = Utils.findRequiredViewAsType(source, R.id.gold_iv, "field 'gold_iv'", ImageView.class);
    target.recommend_expert_grade_tv = Utils.findRequiredViewAsType(source, R.id.recommend_expert_grade_tv, "field 'recommend_expert_grade_tv'", TextView.class);
    target.hot_tv = Utils.findRequiredViewAsType(source, R.id.hot_tv, "field 'hot_tv'", TextView.class);
    target.is_bk_tv = Utils.findRequiredViewAsType(source, R.id.is_bk_tv, "field 'is_bk_tv'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_take = Utils.findRequiredViewAsType(source, R.id.tv_take, "field 'tv_take'", ImageView.class);
    target.share_view = Utils.findRequiredViewAsType(source, R.id.share_view, "field 'share_view'", LinearLayout.class);
    target.week_win_view = Utils.findRequiredViewAsType(source, R.id.week_win_view, "field 'week_win_view'", LinearLayout.class);
    target.week_view_one = Utils.findRequiredViewAsType(source, R.id.week_view_one, "field 'week_view_one'", LinearLayout.class);
    target.mShareInfo = Utils.findRequiredViewAsType(source, R.id.share_info_tv, "field 'mShareInfo'", TextView.class);
    target.mGroupLl = Utils.findRequiredViewAsType(source, R.id.group_ll, "field 'mGroupLl'", LinearLayout.class);
    target.mGroupRv = Utils.findRequiredViewAsType(source, R.id.group_rv, "field 'mGroupRv'", RecyclerView.class);
    target.mGroupCv = Utils.findRequiredViewAsType(source, R.id.group_cv, "field 'mGroupCv'", CardView.class);
    target.mGroupImgIv = Utils.findRequiredViewAsType(source, R.id.group_img_iv, "field 'mGroupImgIv'", ImageView.class);
    target.mGroupNameTv = Utils.findRequiredViewAsType(source, R.id.group_name_tv, "field 'mGroupNameTv'", TextView.class);
    target.mGroupPriceTv = Utils.findRequiredViewAsType(source, R.id.group_price_tv, "field 'mGroupPriceTv'", TextView.class);
    target.mGroupOriPriceTv = Utils.findRequiredViewAsType(source, R.id.group_ori_price_tv, "field 'mGroupOriPriceTv'", TextView.class);
    // Done in two steps: the untyped view is needed for the listener, and castView then gives the
    // typed field; the message names both the field and the method, so an error reports both.
    view = Utils.findRequiredView(source, R.id.group_buy_tv, "field 'mGroupBuyTv' and method 'onClick'");
    target.mGroupBuyTv = Utils.castView(view, R.id.group_buy_tv, "field 'mGroupBuyTv'", TextView.class);
    groupBuyView = view;
    // ButterKnife's DebouncingOnClickListener filters rapid repeated clicks before it calls
    // doClick, so a quick double tap does not run the buy action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view itself, so target.onClick has to tell this view from the preview
        // fold view, for example by its id.
        target.onClick(v);
      }
    });
    target.mGroupLeftTv = Utils.findRequiredViewAsType(source, R.id.group_left_tv, "field 'mGroupLeftTv'", TextView.class);
    target.mGroupContentRl = Utils.findRequiredViewAsType(source, R.id.group_content_rl, "field 'mGroupContentRl'", RelativeLayout.class);
    target.mHeatLl = Utils.findRequiredViewAsType(source, R.id.heat_ll, "field 'mHeatLl'", LinearLayout.class);
    target.mHeatTv = Utils.findRequiredViewAsType(source, R.id.heat_tv, "field 'mHeatTv'", TextView.class);
    target.mFieldRv = Utils.findRequiredViewAsType(source, R.id.field_rv, "field 'mFieldRv'", RecyclerView.class);
    target.mPreviewLl = Utils.findRequiredViewAsType(source, R.id.preview_ll, "field 'mPreviewLl'", LinearLayout.class);
    target.mPreviewTitleTv = Utils.findRequiredViewAsType(source, R.id.preview_title_tv, "field 'mPreviewTitleTv'", TextView.class);
    target.mPreviewContentTv = Utils.findRequiredViewAsType(source, R.id.preview_content_tv, "field 'mPreviewContentTv'", TextView.class);
    // Same two-step pattern as the group buy view: a typed field for the holder, plus the raw view
    // for the listener and for unbind.
    view = Utils.findRequiredView(source, R.id.preview_fold_iv, "field 'mPreviewFoldIv' and method 'onClick'");
    target.mPreviewFoldIv = Utils.castView(view, R.id.preview_fold_iv, "field 'mPreviewFoldIv'", ImageView.class);
    previewFoldView = view;
    // Shares target.onClick with the group buy view; both listeners capture the final target
    // parameter, not the field.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound as a plain View with no cast, so any view class with this id is accepted.
    target.mCurveDataView = Utils.findRequiredView(source, R.id.curve_data_view, "field 'mCurveDataView'");
  }

  /**
   * Part of the Unbinder contract: the caller invokes it once, when the holder's views must be
   * released.
   */
  @Override
  @CallSuper
  public void unbind() {
    ProductDetailHeadAdapter.ProductDetailHeadHolder target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views are, so a repeat call is rejected even if the nulling
    // below were interrupted.
    this.target = null;

    // After this point, any holder code that still touches these fields gets a
    // NullPointerException.
    target.share_member_view = null;
    target.attentionContainerLl = null;
    target.attention_tv = null;
    target.tv_productIntroduce = null;
    target.up_week_win_tv = null;
    target.week_win_tv = null;
    target.detail_share_tv = null;
    target.share_name = null;
    target.share_img = null;
    target.share_image = null;
    target.li_money = null;
    target.goodat_tv = null;
    target.winning_tv = null;
    target.winningTitleTv = null;
    target.goodAtTitleTv = null;
    target.set_msg_ll = null;
    target.add_winning_view = null;
    target.winning_layout = null;
    target.productImage = null;
    target.gold_iv = null;
    target.recommend_expert_grade_tv = null;
    target.hot_tv = null;
    target.is_bk_tv = null;
    target.tv_title = null;
    target.tv_take = null;
    target.share_view = null;
    target.week_win_view = null;
    target.week_view_one = null;
    target.mShareInfo = null;
    target.mGroupLl = null;
    target.mGroupRv = null;
    target.mGroupCv = null;
    target.mGroupImgIv = null;
    target.mGroupNameTv = null;
    target.mGroupPriceTv = null;
    target.mGroupOriPriceTv = null;
    target.mGroupBuyTv = null;
    target.mGroupLeftTv = null;
    target.mGroupContentRl = null;
    target.mHeatLl = null;
    target.mHeatTv = null;
    target.mFieldRv = null;
    target.mPreviewLl = null;
    target.mPreviewTitleTv = null;
    target.mPreviewContentTv = null;
    target.mPreviewFoldIv = null;
    target.mCurveDataView = null;

    // The listeners are removed through the saved views because the holder's fields are already
    // null; removing them also drops each anonymous listener's reference to the holder.
    groupBuyView.setOnClickListener(null);
    groupBuyView = null;
    previewFoldView.setOnClickListener(null);
    previewFoldView = null;
  }
}
