/*
 * Shows a web page inside a screen that has a title bar, a close button and a progress bar.
 * initContent takes the URL and title from the intent extras, which grouped data from
 * IntentExtraReader can override. It then reuses a restored CommonWebFragment or adds a new one,
 * and registers the activity as that fragment's listener. The fragment reports load progress and
 * the page title back through onProgress and onTitleReceived. Back presses go to the fragment
 * first, and hide runnables that are still pending are cancelled in onDestroy.
 */
package com.lansator.bst.widget.webview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bst.util.IntentExtraReader;
import com.lansator.bstapplib.R;
import com.lansator.widget.SmoothHorizontalProgressBar;

import java.util.ArrayList;
import java.util.List;

public class CommonWebActivity extends BaseActivity implements CommonWebFragment.PageEventListener {

    public static final String TITLE_KEY = "title";

    public static final String URL_KEY = "url";

    @BindView(R.id.title_tv)
    TextView mTitleTv;

    @BindView(R.id.progress_bar)
    SmoothHorizontalProgressBar mProgressBar;


    private CommonWebFragment fragment;

    private String title;

    private List<Runnable> pendingRunnables = new ArrayList<>();

    public static Intent createIntent(Context context, String url) {
        // An empty title leaves the caller's title blank, so onTitleReceived will later fill the
        // bar from the loaded page.
        return createIntentWithTitle(context, url, "");
    }

    public static Intent createIntentWithTitle(Context context, String url, String title) {
        Intent intent = new Intent(context, CommonWebActivity.class);
        intent.putExtra(URL_KEY, url);
        intent.putExtra(TITLE_KEY, title);
        return intent;
    }

    private void initContent() {
        title = getIntent().getStringExtra(TITLE_KEY);
        String url = getIntent().getStringExtra(URL_KEY);
        IntentExtraReader extraReader = new IntentExtraReader(getIntent());
        // When grouped data is present, it replaces both plain extras, and any missing key becomes
        // "" rather than null.
        if (extraReader.hasGroupData()) {
            title = extraReader.getString(TITLE_KEY, "");
            url = extraReader.getString(URL_KEY, "");
        }
        mProgressBar.setMaxValue(100);
        mTitleTv.setText(title);
        // After recreation, the fragment manager has already restored the fragment into the
        // container, so adding a new one would stack a second copy.
        CommonWebFragment restored = (CommonWebFragment) getSupportFragmentManager().findFragmentById(R.id.container_layout);
        fragment = restored != null ? restored : CommonWebFragment.newInstance(url);
        // The listener is set on both paths because this activity instance is new even when the
        // fragment is reused.
        fragment.setProgressListener(this);
        if (restored == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container_layout, fragment)
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public void onTitleReceived(String title) {
        // The page's title is shown only when the caller supplied none, meaning null or empty.
        if (TextUtils.isEmpty(this.title)) {
            mTitleTv.setText(title);
        }
    }


    @Override
    public void onBackPressed() {
        // The fragment may consume the press, for example to step back in page history, which
        // keeps this screen open.
        if (fragment.handleBackPressed()) return;
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_web);
        ButterKnife.bind(this);
        initContent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hide runnables still queued on the progress bar are removed so none of them runs after
        // this activity is destroyed.
        if (pendingRunnables.size() > 0) {
            for (Runnable pendingRunnable : pendingRunnables) {
                mProgressBar.removeCallbacks(pendingRunnable);
            }
            pendingRunnables.clear();
        }
    }

    @Override
    public void onProgress(int progress) {
        mProgressBar.setProgress(progress);
        // A value of 100 hides the bar 200 ms later, and any other value shows it at once.
        if (progress == 100) {
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    mProgressBar.setVisibility(View.GONE);

                }
            };
            // Each runnable is tracked so onDestroy can cancel it.
            pendingRunnables.add(runnable);
            mProgressBar.postDelayed(runnable, 200L);
        } else {
            mProgressBar.setVisibility(View.VISIBLE);
        }
    }


    @OnClick({R.id.back_ib, R.id.close_ib})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_ib:
                onBackPressed();
                break;
            case R.id.close_ib:
                // The close button calls the superclass directly, skipping the fragment's back
                // handling, so the screen closes even when the page has history.
                super.onBackPressed();
                break;
        }
    }
}
