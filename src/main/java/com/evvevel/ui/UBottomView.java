/*
 * Builds the bottom bar of the player in code: a hidden fast-seek panel is stacked above the row
 * of controls. Taps on the play, brightness and volume buttons go through onClick to the
 * PlayerControlListener. Until a listener is set, taps do nothing. The seek bars and time texts
 * have no listeners here; code that holds these views drives them.
 */
package com.evvevel.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lansator.bstapplib.R;

import butterknife.ButterKnife;

/**
 * The bottom bar of the video screen: play/pause, position, seek bar, duration, and brightness and
 * volume buttons; a second seek bar with the target position shows while seeking fast.
 */
public class UBottomView extends LinearLayout implements View.OnClickListener {
    ImageButton mPlayPauseButton;
    SeekBar mSeekBar;
    SeekBar mFastSeekBar;
    TextView mCurrentPositionTxtv;
    TextView mDurationTxtv;
    TextView mSeekingIndexTxtv;
    ViewGroup mSeekIndexView;
    ImageButton mBrightnessImgBtn;
    ImageButton mVolumeImgBtn;
    /**
     * At most one listener; each call to setPlayerControlListener replaces the previous one, and
     * null turns the buttons off.
     */
    private PlayerControlListener listener;

    /**
     * Told of taps on the bar's buttons; a true result means the tap was handled.
     */
    public interface PlayerControlListener {
        boolean onLeftButtonClick(View view);

        boolean onPlayButtonClick(View view);

        boolean onRightButtonClick(View view);
    }

    public UBottomView(Context context) {
        this(context, null);
    }

    public UBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Vertical, so the fast-seek panel, added first, sits above the row of controls.
        setOrientation(VERTICAL);
        RelativeLayout seekIndex = new RelativeLayout(context);
        seekIndex.setId(R.id.fast_seek_index_rl);
        // Starts hidden; the code that runs a fast seek makes it visible.
        seekIndex.setVisibility(GONE);
        TextView seekText = text(context, R.id.fast_seek_index_txtv);
        seekIndex.addView(seekText);
        SeekBar fastSeek = new SeekBar(context);
        fastSeek.setId(R.id.fast_seekbar);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Keeps the fast seek bar at the bottom of the panel, under the target-time text, which
        // sits at the top.
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        seekIndex.addView(fastSeek, lp);
        addView(seekIndex);

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(HORIZONTAL);
        bar.addView(button(context, R.id.img_btn_brightness, android.R.drawable.ic_menu_view));
        bar.addView(button(context, R.id.img_bt_pause_play, R.drawable.player_icon_bottomview_pause_button_normal));
        bar.addView(text(context, R.id.txtv_current_position));
        SeekBar seek = new SeekBar(context);
        seek.setId(R.id.seekbar);
        // Width 0 with weight 1 lets the seek bar take all the width that the buttons and times
        // leave.
        bar.addView(seek, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        bar.addView(text(context, R.id.txtv_duration));
        bar.addView(button(context, R.id.img_btn_volume, android.R.drawable.ic_lock_silent_mode_off));
        addView(bar);

        // Runs after every view has been added with its id, so all the views are in the tree when
        // they are bound.
        ButterKnife.bind(this);
        mPlayPauseButton.setOnClickListener(this);
        mBrightnessImgBtn.setOnClickListener(this);
        mVolumeImgBtn.setOnClickListener(this);
    }

    private static TextView text(Context context, int id) {
        TextView view = new TextView(context);
        view.setId(id);
        view.setTextColor(Color.WHITE);
        // A placeholder until real times are set.
        view.setText("00:00");
        return view;
    }

    private static ImageButton button(Context context, int id, int icon) {
        ImageButton view = new ImageButton(context);
        view.setId(id);
        // The icon is the button's background, so it is stretched to the button's size.
        view.setBackgroundResource(icon);
        return view;
    }

    public void setPlayerControlListener(PlayerControlListener listener) {
        this.listener = listener;
    }

    public ImageButton getPlayButton() {
        return mPlayPauseButton;
    }

    @Override
    public void onClick(View v) {
        // With no listener every tap is dropped.
        if (listener == null) return;
        if (v == mPlayPauseButton) {
            listener.onPlayButtonClick(v);
        } else if (v == mBrightnessImgBtn) {
            // The brightness button is the left one in the bar, and the volume button is the right
            // one.
            listener.onLeftButtonClick(v);
        } else if (v == mVolumeImgBtn) {
            listener.onRightButtonClick(v);
        }
    }
}
