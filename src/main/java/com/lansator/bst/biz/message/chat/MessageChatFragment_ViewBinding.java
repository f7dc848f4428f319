/*
 * Binds MessageChatFragment to its inflated layout in the ButterKnife style. The constructor looks
 * up each required view by id, stores it in the fragment's fields, and points every id in
 * CLICK_IDS at one debouncing listener that calls onViewClicked. unbind reverses this exactly
 * once, clearing both the fields and the listeners, so the fragment holds no views after its
 * layout is gone. The fragment's view fields are usable only between the constructor and unbind.
 */
package com.lansator.bst.biz.message.chat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.voice.AudioRecordButton;

/**
 * Assigns MessageChatFragment's bound fields and sends clicks on its input and panel views to
 * onViewClicked.
 */
public class MessageChatFragment_ViewBinding implements Unbinder {
  /**
   * Views whose clicks go to onViewClicked, which must tell them apart by the clicked view's id.
   * Some, such as input_edt and act_ll, are also bound fields and so appear in both places. An id
   * added here must exist in the layout, or binding fails.
   */
  private static final int[] CLICK_IDS = {R.id.face_iv, R.id.add_iv, R.id.send_tv, R.id.input_edt, R.id.audio_record_iv,
          R.id.expert_close_iv, R.id.online_tips_tv, R.id.group_close_tv, R.id.act_ll};
  private MessageChatFragment target;
  /**
   * Kept so that unbind removes listeners from exactly the views it set them on; its indexes match
   * CLICK_IDS.
   */
  private View[] clickViews = new View[CLICK_IDS.length];

  @UiThread
  public MessageChatFragment_ViewBinding(final MessageChatFragment target, View source) {
    this.target = target;
    // findRequiredViewAsType throws if the id is missing or the view is of another type. The
    // quoted text names the field in that error.
    target.mListRv = Utils.findRequiredViewAsType(source, R.id.list_rv, "field 'mListRv'", RecyclerView.class);
    target.mInputEdt = Utils.findRequiredViewAsType(source, R.id.input_edt, "field 'mInputEdt'", EditText.class);
    target.mFaceLl = Utils.findRequiredViewAsType(source, R.id.face_ll, "field 'mFaceLl'", LinearLayout.class);
    target.mAddLl = Utils.findRequiredViewAsType(source, R.id.add_ll, "field 'mAddLl'", LinearLayout.class);
    target.mAudioRecordIv = Utils.findRequiredViewAsType(source, R.id.audio_record_iv, "field 'mAudioRecordIv'", ImageView.class);
    target.mAudioRecordBtn = Utils.findRequiredViewAsType(source, R.id.audio_record_btn, "field 'mAudioRecordBtn'", AudioRecordButton.class);
    target.mContentFl = Utils.findRequiredViewAsType(source, R.id.content_fl, "field 'mContentFl'", FrameLayout.class);
    target.mGroupDetailLl = Utils.findRequiredViewAsType(source, R.id.group_detail_ll, "field 'mGroupDetailLl'", LinearLayout.class);
    target.mOnlineTipsTv = Utils.findRequiredViewAsType(source, R.id.online_tips_tv, "field 'mOnlineTipsTv'", TextView.class);
    target.mOnlineExpertFl = Utils.findRequiredViewAsType(source, R.id.online_expert_fl, "field 'mOnlineExpertFl'", FrameLayout.class);
    target.mIWantLl = Utils.findRequiredViewAsType(source, R.id.I_want_ll, "field 'mIWantLl'", LinearLayout.class);
    target.mKeyRv = Utils.findRequiredViewAsType(source, R.id.key_rv, "field 'mKeyRv'", RecyclerView.class);
    target.mOnlineExpertRv = Utils.findRequiredViewAsType(source, R.id.online_expert_rv, "field 'mOnlineExpertRv'", RecyclerView.class);
    target.mGroupTitleTv = Utils.findRequiredViewAsType(source, R.id.group_title_tv, "field 'mGroupTitleTv'", TextView.class);
    target.mGroupDescTv = Utils.findRequiredViewAsType(source, R.id.group_desc_tv, "field 'mGroupDescTv'", TextView.class);
    target.mGroupContentTv = Utils.findRequiredViewAsType(source, R.id.group_content_tv, "field 'mGroupContentTv'", TextView.class);
    target.mGroupIconIv = Utils.findRequiredViewAsType(source, R.id.group_icon_iv, "field 'mGroupIconIv'", ImageView.class);
    target.mMenuRv = Utils.findRequiredViewAsType(source, R.id.menu_rv, "field 'mMenuRv'", RecyclerView.class);
    target.mActLl = Utils.findRequiredViewAsType(source, R.id.act_ll, "field 'mActLl'", LinearLayout.class);
    target.mActIconIv = Utils.findRequiredViewAsType(source, R.id.act_icon_iv, "field 'mActIconIv'", ImageView.class);
    target.mActDescTv = Utils.findRequiredViewAsType(source, R.id.act_desc_tv, "field 'mActDescTv'", TextView.class);
    // One debouncing listener serves all the click views, so a second fast tap on any of them
    // right after the first is dropped.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    for (int i = 0; i < CLICK_IDS.length; i++) {
      // The description names the method in the error thrown when a click view is missing.
      clickViews[i] = Utils.findRequiredView(source, CLICK_IDS[i], "method 'onViewClicked'");
      clickViews[i].setOnClickListener(listener);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageChatFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the guard above catches any later call.
    this.target = null;

    target.mListRv = null;
    target.mInputEdt = null;
    target.mFaceLl = null;
    target.mAddLl = null;
    target.mAudioRecordIv = null;
    target.mAudioRecordBtn = null;
    target.mContentFl = null;
    target.mGroupDetailLl = null;
    target.mOnlineTipsTv = null;
    target.mOnlineExpertFl = null;
    target.mIWantLl = null;
    target.mKeyRv = null;
    target.mOnlineExpertRv = null;
    target.mGroupTitleTv = null;
    target.mGroupDescTv = null;
    target.mGroupContentTv = null;
    target.mGroupIconIv = null;
    target.mMenuRv = null;
    target.mActLl = null;
    target.mActIconIv = null;
    target.mActDescTv = null;

    for (int i = 0; i < clickViews.length; i++) {
      // Listeners are removed as well as references dropped, so the views no longer call back into
      // the fragment.
      clickViews[i].setOnClickListener(null);
      clickViews[i] = null;
    }
  }
}
