/*
 * Hosts one backstage chat-menu panel, chosen by the integer type that createIntent packs into the
 * intent. onCreate sets the toolbar title from the extras and maps the type to a fragment. When a
 * fragment matches, it adds a send text button and attaches the fragment to the container, unless
 * recreation already restored one. The send button lands in onClick, which calls submit on the
 * current fragment when it implements Submittable. The FAQ fragment, for one, then hands its
 * choice back through setResult under EXTRA_DATA and finishes this activity.
 */
package com.lansator.bst.biz.message.backstage.menu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bst.biz.message.backstage.menu.faq.BackstageChatFaqFragment;
import com.lansator.bst.biz.message.backstage.menu.recharge.BackstageRechargeFragment;
import com.lansator.bst.biz.message.backstage.menu.remark.BackstageRemarkFragment;
import com.lansator.bst.biz.message.backstage.menu.review.BackstageReviewFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ToolbarHelper;

public class BackstageChatMenuActivity extends BaseActivity implements View.OnClickListener {

    public static final int TYPE_FAQ = 1;
    public static final int TYPE_RECHARGE = 2;
    /**
     * TYPE_ACT has no case in the switch below, so it yields no fragment and no send button.
     */
    public static final int TYPE_ACT = 3;
    public static final int TYPE_REVIEW = 4;
    public static final int TYPE_REMARK = 5;
    /**
     * Public key under which a panel stores its chosen item in the result intent, so the caller
     * reads it with the same constant.
     */
    public static final String EXTRA_DATA = "data";
    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_TYPE = "type";
    private static final String EXTRA_USER_ID = "user_id";

    private Fragment currentFragment;

    /**
     * uId is read only by the remark panel; the other types ignore it.
     */
    public static Intent createIntent(Context context, int type, String title, String uId) {
        Intent intent = new Intent(context, BackstageChatMenuActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_TYPE, type);
        intent.putExtra(EXTRA_USER_ID, uId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_common_layout);

        Toolbar toolBar = findViewById(R.id.tool_bar);
        ToolbarHelper toolbarHelper = new ToolbarHelper(this, toolBar, true);
        Intent intent = getIntent();
        if (intent.hasExtra(EXTRA_TITLE)) {
            toolbarHelper.setTitle(intent.getStringExtra(EXTRA_TITLE));
        }

        currentFragment = null;
        if (intent.hasExtra(EXTRA_TYPE)) {
            String uId = intent.getStringExtra(EXTRA_USER_ID);
            // With the default 0, no case matches and currentFragment stays null.
            int type = intent.getIntExtra(EXTRA_TYPE, 0);
            switch (type) {
                case TYPE_FAQ:
                    currentFragment = new BackstageChatFaqFragment();
                    break;

                case TYPE_RECHARGE:
                    currentFragment = new BackstageRechargeFragment();
                    break;

                case TYPE_REVIEW:
                    currentFragment = new BackstageReviewFragment();
                    break;

                case TYPE_REMARK:
                    currentFragment = BackstageRemarkFragment.newInstance(uId);
                    break;
            }
        }

        if (currentFragment != null) {
            toolbarHelper.addTextButton("发送", 0, this);
            // After recreation the fragment manager has already restored the old fragment, so the
            // one just built is dropped. Keeping the restored one makes onClick submit to the
            // fragment on screen, and skipping add avoids stacking a duplicate.
            Fragment restored = getSupportFragmentManager().findFragmentById(R.id.container_layout);
            if (restored != null) {
                currentFragment = restored;
            } else {
                // commitAllowingStateLoss avoids an exception if state has already been saved when
                // this runs.
                getSupportFragmentManager().beginTransaction().add(R.id.container_layout, currentFragment).commitAllowingStateLoss();
            }
        }

    }

    @Override
    public void onClick(View v) {
        // instanceof is false for null and for panels without Submittable, so the send button then
        // does nothing.
        if (currentFragment instanceof Submittable) {
            ((Submittable) currentFragment).submit();
        }
    }
}
