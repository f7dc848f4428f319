/*
 * Binds the match detail fragment's views by id when constructed and clears them again in unbind.
 * Each required view is looked up in the source view, cast to its field type and stored on the
 * fragment. Four views also get a debounced click listener that forwards to the fragment's
 * onViewClicked, which tells them apart by the view passed in: the two team icons, the follow icon
 * and the guess icon. Those four are also held here so that unbind can remove their listeners;
 * unbind may run only once.
 */
package com.lansator.bst.biz.match;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class MatchInfoFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind sees the null and throws.
   */
  private MatchInfoFragment target;

  /**
   * These four fields exist only so unbind can reach the clickable views and detach their
   * listeners.
   */
  private View hostIconIvView;

  private View againstIconIvView;

  private View attentionIvView;

  private View guessIvView;

  @UiThread
  public MatchInfoFragment_ViewBinding(final MatchInfoFragment target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a click listener.
    View view;
    // Throws if the id is missing or the view has another type; the quoted text names the field in
    // that error.
    target.mTabTopRv = Utils.findRequiredViewAsType(source, R.id.tab_top_rv, "field 'mTabTopRv'", RecyclerView.class);
    target.mTabBottomRv = Utils.findRequiredViewAsType(source, R.id.tab_bottom_rv, "field 'mTabBottomRv'", RecyclerView.class);
    // Looked up and cast in two steps because the same view also receives a click listener below.
    view = Utils.findRequiredView(source, R.id.host_icon_iv, "field 'mHostIconIv' and method 'onViewClicked'");
    target.mHostIconIv = Utils.castView(view, R.id.host_icon_iv, "field 'mHostIconIv'", ImageView.class);
    hostIconIvView = view;
    // Debouncing drops a second click that comes in before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mHostNameTv = Utils.findRequiredViewAsType(source, R.id.host_name_tv, "field 'mHostNameTv'", TextView.class);
    target.mHostScoreTv = Utils.findRequiredViewAsType(source, R.id.host_score_tv, "field 'mHostScoreTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.against_icon_iv, "field 'mAgainstIconIv' and method 'onViewClicked'");
    target.mAgainstIconIv = Utils.castView(view, R.id.against_icon_iv, "field 'mAgainstIconIv'", ImageView.class);
    againstIconIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mAgainstNameTv = Utils.findRequiredViewAsType(source, R.id.against_name_tv, "field 'mAgainstNameTv'", TextView.class);
    target.mAgainstScoreTv = Utils.findRequiredViewAsType(source, R.id.against_score_tv, "field 'mAgainstScoreTv'", TextView.class);
    target.mDateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'mDateTv'", TextView.class);
    target.mLeagueTv = Utils.findRequiredViewAsType(source, R.id.league_tv, "field 'mLeagueTv'", TextView.class);
    target.mLiveTv = Utils.findRequiredViewAsType(source, R.id.live_tv, "field 'mLiveTv'", TextView.class);
    target.mMatchInfoLayout = Utils.findRequiredViewAsType(source, R.id.match_info_layout, "field 'mMatchInfoLayout'", FrameLayout.class);
    target.mHeaderLl = Utils.findRequiredViewAsType(source, R.id.header_ll, "field 'mHeaderLl'", LinearLayout.class);
    // The two weight views are used as plain Views, so no cast is needed.
    target.mHostLikeWeightView = Utils.findRequiredView(source, R.id.host_like_weight_view, "field 'mHostLikeWeightView'");
    target.mAgainstLikeWeightView = Utils.findRequiredView(source, R.id.against_like_weight_view, "field 'mAgainstLikeWeightView'");
    view = Utils.findRequiredView(source, R.id.attention_iv, "field 'mAttentionIv' and method 'onViewClicked'");
    target.mAttentionIv = Utils.castView(view, R.id.attention_iv, "field 'mAttentionIv'", ImageView.class);
    attentionIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mHostLikeTv = Utils.findRequiredViewAsType(source, R.id.host_like_tv, "field 'mHostLikeTv'", TextView.class);
    target.mAgainstLikeTv = Utils.findRequiredViewAsType(source, R.id.against_like_tv, "field 'mAgainstLikeTv'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", LinearLayout.class);
    target.mContainerLayout = Utils.findRequiredViewAsType(source, R.id.container_layout, "field 'mContainerLayout'", FrameLayout.class);
    target.mChatInputLayout = Utils.findRequiredViewAsType(source, R.id.chat_input_layout, "field 'mChatInputLayout'", FrameLayout.class);
    // The guess icon has no field, only the listener, so unbind nulls no field for it.
    view = Utils.findRequiredView(source, R.id.guess_iv, "method 'onViewClicked'");
    guessIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchInfoFragment target = this.target;
    // Throws when the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later call fails at the check above.
    this.target = null;

    // Nulling the fields leaves the fragment holding no references to the destroyed view tree.
    target.mTabTopRv = null;
    target.mTabBottomRv = null;
    target.mHostIconIv = null;
    target.mHostNameTv = null;
    target.mHostScoreTv = null;
    target.mAgainstIconIv = null;
    target.mAgainstNameTv = null;
    target.mAgainstScoreTv = null;
    target.mDateTv = null;
    target.mLeagueTv = null;
    target.mLiveTv = null;
    target.mMatchInfoLayout = null;
    target.mHeaderLl = null;
    target.mHostLikeWeightView = null;
    target.mAgainstLikeWeightView = null;
    target.mAttentionIv = null;
    target.mHostLikeTv = null;
    target.mAgainstLikeTv = null;
    target.mTabLayout = null;
    target.mContainerLayout = null;
    target.mChatInputLayout = null;

    // Listeners are removed because each one captures the fragment.
    hostIconIvView.setOnClickListener(null);
    hostIconIvView = null;
    againstIconIvView.setOnClickListener(null);
    againstIconIvView = null;
    attentionIvView.setOnClickListener(null);
    attentionIvView = null;
    guessIvView.setOnClickListener(null);
    guessIvView = null;
  }
}
