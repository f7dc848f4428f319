/*
 * Shows one video at full width. A caller gets the launch Intent from createIntent, which carries
 * the URL. onCreate binds the view and starts playing that URL, then sizes the player to a 16:9
 * box based on the screen width. Back presses go to the player first, and onDestroy releases the
 * player.
 */
package com.lansator.bst.common.playVideo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bstapplib.R;
import com.lansator.playVideo.PlayVideoView;
import com.lansator.sportsapp.util.ViewSizeUtil;

/**
 * 视频页面
 */

public class PlayVideoActivity extends BaseActivity {

    private static final String KEY_VIDEO_URL = "params:video_url";

    public static Intent createIntent(Context context, String url) {
        Intent intent = new Intent(context, PlayVideoActivity.class);
        intent.putExtra(KEY_VIDEO_URL, url);
        return intent;
    }

    @BindView(R.id.play_video)
    PlayVideoView playVideoView;

    @Override
    public void onBackPressed() {
        // The activity closes only when the player's onBackPressed returns true; a false result
        // keeps the screen open.
        if (playVideoView.onBackPressed())
            super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_video);
        // Binding must follow setContentView, because it looks up R.id.play_video in the inflated
        // layout; playVideoView stays null until then.
        ButterKnife.bind(this);

        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {
            String url = intent.getExtras().getString(KEY_VIDEO_URL);
            playVideoView.play(url, true);
        }

        ViewGroup.LayoutParams params = playVideoView.getLayoutParams();
        // Integer math truncates the height, e.g. a width of 1080 gives 1080 * 9 = 9720, and 9720
        // / 16 gives 607.
        params.height = ViewSizeUtil.getAppScreenWidth(this) * 9 / 16;
        playVideoView.setLayoutParams(params);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onDestroy() {
        // The player is released while the activity still exists, before the base class tears it
        // down.
        playVideoView.release();
        super.onDestroy();
    }
}
