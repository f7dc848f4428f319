/*
 * Wires ExpertReplyActivity's annotated fields and click handler to the inflated layout and undoes
 * that wiring in unbind. The constructor looks up each required view by id, casts it to the
 * field's type and stores it on the target. Five views also get a DebouncingOnClickListener that
 * forwards to target.onClick. Those views are kept in fields so that unbind can detach their
 * listeners before it clears every reference.
 */
package com.lansator.sportsapp.biz.bstpage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.voice.AudioRecordButton;

public class ExpertReplyActivity_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind; a null value marks the binding as already released.
     */
    private ExpertReplyActivity target;

    /**
     * These views are kept only so unbind can remove their click listeners; back_iv and
     * close_voice_tv have no field in the activity at all.
     */
    private View mediaRlView;
    private View videoTvView;
    private View replyTvView;
    private View backView;
    private View closeVoiceView;

    @UiThread
    public ExpertReplyActivity_ViewBinding(ExpertReplyActivity target) {
        // Binds against the window's decor view, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExpertReplyActivity_ViewBinding(final ExpertReplyActivity target, View source) {
        this.target = target;

        target.headerIv = Utils.findRequiredViewAsType(source, R.id.header_iv, "field 'headerIv'", CircularImageView.class);
        target.expertHeaderIv = Utils.findRequiredViewAsType(source, R.id.expert_header_iv, "field 'expertHeaderIv'", CircularImageView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
        target.moneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'moneyTv'", TextView.class);
        target.matchContentTv = Utils.findRequiredViewAsType(source, R.id.match_content_tv, "field 'matchContentTv'", TextView.class);
        target.mediaLl = Utils.findRequiredViewAsType(source, R.id.media_ll, "field 'mediaLl'", LinearLayout.class);
        // media_rl is both a field and a click target, so it is found as a plain View, cast
        // separately and given the forwarding listener; the quoted text names them in the error
        // raised if the id is missing.
        View view = Utils.findRequiredView(source, R.id.media_rl, "field 'mediaRl' and method 'onClick'");
        target.mediaRl = Utils.castView(view, R.id.media_rl, "field 'mediaRl'", RelativeLayout.class);
        mediaRlView = view;
        // The debouncing listener suppresses rapid repeat clicks, so a quick double tap calls
        // onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.secondTv = Utils.findRequiredViewAsType(source, R.id.second_tv, "field 'secondTv'", TextView.class);
        target.mediaIconIv = Utils.findRequiredViewAsType(source, R.id.media_icon_iv, "field 'mediaIconIv'", ImageView.class);
        target.mediaActionTv = Utils.findRequiredViewAsType(source, R.id.media_action_tv, "field 'mediaActionTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.video_tv, "field 'videoTv' and method 'onClick'");
        target.videoTv = Utils.castView(view, R.id.video_tv, "field 'videoTv'", TextView.class);
        videoTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.audioTv = Utils.findRequiredViewAsType(source, R.id.audio_tv, "field 'audioTv'", AudioRecordButton.class);
        target.videoAudioLl = Utils.findRequiredViewAsType(source, R.id.video_audio_ll, "field 'videoAudioLl'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.reply_tv, "field 'replyTv' and method 'onClick'");
        target.replyTv = Utils.castView(view, R.id.reply_tv, "field 'replyTv'", TextView.class);
        replyTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // back_iv has no field in the activity, only a click handler, so only the listener is
        // attached.
        view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.close_voice_tv, "method 'onClick'");
        closeVoiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ExpertReplyActivity target = this.target;
        // A second unbind throws, because target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the view fields stops the activity from holding on to the layout after
        // unbinding.
        target.headerIv = null;
        target.expertHeaderIv = null;
        target.nameTv = null;
        target.timeTv = null;
        target.moneyTv = null;
        target.matchContentTv = null;
        target.mediaLl = null;
        target.mediaRl = null;
        target.secondTv = null;
        target.mediaIconIv = null;
        target.mediaActionTv = null;
        target.videoTv = null;
        target.audioTv = null;
        target.videoAudioLl = null;
        target.replyTv = null;

        // Detaching the listeners drops the anonymous classes' references to the activity.
        mediaRlView.setOnClickListener(null);
        mediaRlView = null;
        videoTvView.setOnClickListener(null);
        videoTvView = null;
        replyTvView.setOnClickListener(null);
        replyTvView = null;
        backView.setOnClickListener(null);
        backView = null;
        closeVoiceView.setOnClickListener(null);
        closeVoiceView = null;
    }
}
