/*
 * Connects PublishPromotionActivity's layout to its fields and its click handler. The constructor
 * looks up each view by id and stores it in the matching target field. It attaches a
 * DebouncingOnClickListener to each clickable view, forwarding every click to target.OnClick, and
 * keeps its own reference to that view. unbind reverses all of this: it clears the target's
 * fields, removes the listeners and drops the references, and it can run only once.
 */
package com.lansator.sportsapp.biz.ballkingpage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class PublishPromotionActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already gone.
   */
  private PublishPromotionActivity target;

  /**
   * Clickable views are held here as well as on the target, so unbind can remove their listeners
   * after the target's fields are cleared; views bound only for OnClick have no target field at
   * all.
   */
  private View imageSoView;

  private View savingHelpIvView;

  private View tvPublishView;

  private View rlDiscount1View;

  private View rlDiscount2View;

  private View rlDiscount3View;

  private View rlDiscount4View;

  private View rlPrice1View;

  private View rlPrice2View;

  private View rlPrice3View;

  private View rlPrice4View;

  private View leftButtonView;

  private View tjRuleIvView;

  /**
   * Binds against the activity's decor view, so the content view must already be set when this
   * runs.
   */
  @UiThread
  public PublishPromotionActivity_ViewBinding(PublishPromotionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishPromotionActivity_ViewBinding(final PublishPromotionActivity target, View source) {
    this.target = target;

    // Reused for every clickable view: it is found once, cast into its field where there is one,
    // stored, then given a listener.
    View view;
    target.tv_price1 = Utils.findRequiredViewAsType(source, R.id.tv_price1, "field 'tv_price1'", TextView.class);
    target.tv_price2 = Utils.findRequiredViewAsType(source, R.id.tv_price2, "field 'tv_price2'", TextView.class);
    target.tv_price3 = Utils.findRequiredViewAsType(source, R.id.tv_price3, "field 'tv_price3'", TextView.class);
    target.tv_price4 = Utils.findRequiredViewAsType(source, R.id.tv_price4, "field 'tv_price4'", TextView.class);
    target.img_price1 = Utils.findRequiredViewAsType(source, R.id.img_price1, "field 'img_price1'", ImageView.class);
    target.img_price2 = Utils.findRequiredViewAsType(source, R.id.img_price2, "field 'img_price2'", ImageView.class);
    target.img_price3 = Utils.findRequiredViewAsType(source, R.id.img_price3, "field 'img_price3'", ImageView.class);
    target.img_price4 = Utils.findRequiredViewAsType(source, R.id.img_price4, "field 'img_price4'", ImageView.class);
    // image_so is both a field and a click source, so it is found untyped, cast afterwards and
    // registered with OnClick.
    view = Utils.findRequiredView(source, R.id.image_so, "field 'image_so' and method 'OnClick'");
    target.image_so = Utils.castView(view, R.id.image_so, "field 'image_so'", ImageView.class);
    imageSoView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a double tap reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view forwards to the same OnClick, which has to tell them apart by the
        // view's id.
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.saving_help_iv, "field 'savingHelpIv' and method 'OnClick'");
    target.savingHelpIv = Utils.castView(view, R.id.saving_help_iv, "field 'savingHelpIv'", ImageView.class);
    savingHelpIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // The four discount and price rows each have a text field and an image field, bound by index 1
    // to 4.
    target.tv_discount1 = Utils.findRequiredViewAsType(source, R.id.tv_discount1, "field 'tv_discount1'", TextView.class);
    target.tv_discount2 = Utils.findRequiredViewAsType(source, R.id.tv_discount2, "field 'tv_discount2'", TextView.class);
    target.tv_discount3 = Utils.findRequiredViewAsType(source, R.id.tv_discount3, "field 'tv_discount3'", TextView.class);
    target.tv_discount4 = Utils.findRequiredViewAsType(source, R.id.tv_discount4, "field 'tv_discount4'", TextView.class);
    target.img_discount1 = Utils.findRequiredViewAsType(source, R.id.img_discount1, "field 'img_discount1'", ImageView.class);
    target.img_discount2 = Utils.findRequiredViewAsType(source, R.id.img_discount2, "field 'img_discount2'", ImageView.class);
    target.img_discount3 = Utils.findRequiredViewAsType(source, R.id.img_discount3, "field 'img_discount3'", ImageView.class);
    target.img_discount4 = Utils.findRequiredViewAsType(source, R.id.img_discount4, "field 'img_discount4'", ImageView.class);
    target.tv_analysis = Utils.findRequiredViewAsType(source, R.id.tv_analysis, "field 'tv_analysis'", EditText.class);
    target.mlistview = Utils.findRequiredViewAsType(source, R.id.mlistview, "field 'mlistview'", ListView.class);
    // The field name differs from the id: R.id.tv_Typ_name goes into mTyepNameTv.
    target.mTyepNameTv = Utils.findRequiredViewAsType(source, R.id.tv_Typ_name, "field 'mTyepNameTv'", TextView.class);
    target.ll_view = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'll_view'", LinearLayout.class);
    target.root_scroll = Utils.findRequiredViewAsType(source, R.id.root_scroll, "field 'root_scroll'", ScrollView.class);
    target.ll_pricelist = Utils.findRequiredViewAsType(source, R.id.ll_pricelist, "field 'll_pricelist'", LinearLayout.class);
    // tv_publish, the discount and price rows, left_button and tj_rule_iv are bound only for
    // clicks; the activity has no field for them.
    view = Utils.findRequiredView(source, R.id.tv_publish, "method 'OnClick'");
    tvPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_discount1, "method 'OnClick'");
    rlDiscount1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_discount2, "method 'OnClick'");
    rlDiscount2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_discount3, "method 'OnClick'");
    rlDiscount3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_discount4, "method 'OnClick'");
    rlDiscount4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_price1, "method 'OnClick'");
    rlPrice1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_price2, "method 'OnClick'");
    rlPrice2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_price3, "method 'OnClick'");
    rlPrice3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_price4, "method 'OnClick'");
    rlPrice4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.left_button, "method 'OnClick'");
    leftButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tj_rule_iv, "method 'OnClick'");
    tjRuleIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishPromotionActivity target = this.target;
    // A second call throws, because target is cleared below before anything else happens.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once the fields are cleared, any use of them after unbind meets null.
    target.tv_price1 = null;
    target.tv_price2 = null;
    target.tv_price3 = null;
    target.tv_price4 = null;
    target.img_price1 = null;
    target.img_price2 = null;
    target.img_price3 = null;
    target.img_price4 = null;
    target.image_so = null;
    target.savingHelpIv = null;
    target.tv_discount1 = null;
    target.tv_discount2 = null;
    target.tv_discount3 = null;
    target.tv_discount4 = null;
    target.img_discount1 = null;
    target.img_discount2 = null;
    target.img_discount3 = null;
    target.img_discount4 = null;
    target.tv_analysis = null;
    target.mlistview = null;
    target.mTyepNameTv = null;
    target.ll_view = null;
    target.root_scroll = null;
    target.ll_pricelist = null;

    // Listeners are removed from the stored views so a late click cannot reach an unbound target.
    imageSoView.setOnClickListener(null);
    imageSoView = null;
    savingHelpIvView.setOnClickListener(null);
    savingHelpIvView = null;
    tvPublishView.setOnClickListener(null);
    tvPublishView = null;
    rlDiscount1View.setOnClickListener(null);
    rlDiscount1View = null;
    rlDiscount2View.setOnClickListener(null);
    rlDiscount2View = null;
    rlDiscount3View.setOnClickListener(null);
    rlDiscount3View = null;
    rlDiscount4View.setOnClickListener(null);
    rlDiscount4View = null;
    rlPrice1View.setOnClickListener(null);
    rlPrice1View = null;
    rlPrice2View.setOnClickListener(null);
    rlPrice2View = null;
    rlPrice3View.setOnClickListener(null);
    rlPrice3View = null;
    rlPrice4View.setOnClickListener(null);
    rlPrice4View = null;
    leftButtonView.setOnClickListener(null);
    leftButtonView = null;
    tjRuleIvView.setOnClickListener(null);
    tjRuleIvView = null;
  }
}
