/*
 * Connects DKChatEditorManager to its layout. It looks up each view by id, casts it into the
 * matching field, and installs debouncing click listeners that forward the edit box, the attach
 * icon, the prop icon and the face button to the manager's onClick. The constructor runs inside
 * ButterKnife.bind. unbind sets the fields to null and detaches the listeners.
 */
package com.lansator.sportsapp.biz.dklivechatpage.other;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.voice.AudioRecordButton;

public class DKChatEditorManager_ViewBinding implements Unbinder {
    private DKChatEditorManager target;

    /**
     * These clickable views are kept only so unbind can remove their listeners, because the face
     * button has no field of its own.
     */
    private View editEdtView;
    private View editIvView;
    private View propIvView;
    private View faceBtnView;


        @UiThread
    public DKChatEditorManager_ViewBinding(final DKChatEditorManager target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent from the source view. The description
        // string names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.dk_chat_room_edit_edt, "field 'mEditEdt' and method 'onClick'");
        target.mEditEdt = Utils.castView(view, R.id.dk_chat_room_edit_edt, "field 'mEditEdt'", EditText.class);
        editEdtView = view;
                // DebouncingOnClickListener drops clicks that arrive before the previous click has
                // finished dispatching, so a double tap reaches onClick once.
                view.setOnClickListener(new DebouncingOnClickListener() {
                        @Override
                        public void doClick(View p0) {
                                target.onClick(p0);
                            }
                    });

        view = Utils.findRequiredView(source, R.id.dk_chat_room_edit_iv, "field 'mEditIv' and method 'onClick'");
        target.mEditIv = Utils.castView(view, R.id.dk_chat_room_edit_iv, "field 'mEditIv'", ImageView.class);
        editIvView = view;
                view.setOnClickListener(new DebouncingOnClickListener() {
                        @Override
                        public void doClick(View p0) {
                                target.onClick(p0);
                            }
                    });

        // These views get no click handling, so they are only looked up and cast.
        target.mFaceLayout = Utils.findRequiredViewAsType(source, R.id.dk_chat_room_face_layout, "field 'mFaceLayout'", LinearLayout.class);
        target.mFacePager = Utils.findRequiredViewAsType(source, R.id.dk_chat_room_face_pager, "field 'mFacePager'", ViewPager.class);
        target.mIndicatorLayout = Utils.findRequiredViewAsType(source, R.id.dk_chat_room_face_indicator_layout, "field 'mIndicatorLayout'", LinearLayout.class);
        target.mAudioRecordBtn = Utils.findRequiredViewAsType(source, R.id.dk_chat_room_audio_record_btn, "field 'mAudioRecordBtn'", AudioRecordButton.class);

        view = Utils.findRequiredView(source, R.id.dk_chat_room_prop_iv, "field 'mPropIv' and method 'onClick'");
        target.mPropIv = Utils.castView(view, R.id.dk_chat_room_prop_iv, "field 'mPropIv'", ImageView.class);
        propIvView = view;
                view.setOnClickListener(new DebouncingOnClickListener() {
                        @Override
                        public void doClick(View p0) {
                                target.onClick(p0);
                            }
                    });

        // The face button gets a listener but no field.
        view = Utils.findRequiredView(source, R.id.dk_chat_room_bottom_face_btn, "method 'onClick'");
        faceBtnView = view;
                view.setOnClickListener(new DebouncingOnClickListener() {
                        @Override
                        public void doClick(View p0) {
                                target.onClick(p0);
                            }
                    });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws, because the first one already cleared target.
        DKChatEditorManager target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mEditEdt = null;
        target.mEditIv = null;
        target.mFaceLayout = null;
        target.mFacePager = null;
        target.mIndicatorLayout = null;
        target.mAudioRecordBtn = null;
        target.mPropIv = null;

        // Removing the listeners stops the views from calling back into a manager whose fields are
        // now null.
        editEdtView.setOnClickListener(null);
        editEdtView = null;
        editIvView.setOnClickListener(null);
        editIvView = null;
        propIvView.setOnClickListener(null);
        propIvView = null;
        faceBtnView.setOnClickListener(null);
        faceBtnView = null;
    }
}
