/*
 * Hosts a single content fragment chosen by a type code passed in the starting intent, under a
 * toolbar titled from another extra. createIntent and createGroupIntent build that intent.
 * onCreate first reads the plain extras, then lets IntentExtraReader group data override both
 * values. The fragment is added to the container only on first creation. An unknown or empty type
 * leaves the container empty.
 */
package com.lansator.bst.biz.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.product.expert.gold.ProductListFragment;
import com.lansator.bst.biz.product.free.AnalysisListFragment;
import com.lansator.bst.biz.user.me.MeGroupFragment;
import com.lansator.bst.util.IntentExtraReader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ToolbarHelper;

public class UserModuleActivity extends BaseActivity {
    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_TITLE = "title";

    /**
     * Type codes are strings because they are matched by the String switch in onCreate.
     */
    public static final String TYPE_PRODUCT_A = "1";
    public static final String TYPE_PRODUCT_B = "2";
    public static final String TYPE_ANALYSIS = "3";
    public static final String TYPE_ME_GROUP = "4";

    /**
     * Shortcut for the group screen, with type fixed to TYPE_ME_GROUP.
     */
    public static Intent createGroupIntent(Context context,String title) {
        return createIntent(context,TYPE_ME_GROUP,title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_layout);

        Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);

        ToolbarHelper helper = new ToolbarHelper(this, toolbar, true);

        Intent intent = getIntent();
        // Empty defaults match no case, so without extras no fragment is added. The type must not
        // end up null, since a switch on a null String throws NullPointerException.
        String type = "";
        String title = "";
        if (intent.hasExtra(EXTRA_TYPE)) {
            type = intent.getStringExtra(EXTRA_TYPE);
            title = intent.getStringExtra(EXTRA_TITLE);
        }

        IntentExtraReader reader = new IntentExtraReader(intent);
        // When group data is present, its type and title replace whatever the plain extras set,
        // with empty strings as fallbacks.
        if (reader.hasGroupData()) {
            type = reader.getString(EXTRA_TYPE, "");
            title = reader.getString(EXTRA_TITLE, "");
        }

        // An empty title keeps whatever title the toolbar already shows.
        if (!TextUtils.isEmpty(title)) {
            helper.setTitle(title);
        }

        BaseFragment fragment = null;

        // For example, type "2" selects ProductListFragment.newDefaultInstance("6"), and type "3"
        // selects the analysis list with its remind flag off.
        switch (type) {
            case TYPE_PRODUCT_A:
                fragment = ProductListFragment.newDefaultInstance("7");
                break;

            case TYPE_PRODUCT_B:
                fragment = ProductListFragment.newDefaultInstance("6");
                break;

            case TYPE_ANALYSIS:
                fragment = AnalysisListFragment.newInstanceWithRemindFlag("5", false);
                break;
            case TYPE_ME_GROUP:
                // Falls through into default, which only breaks, so the group fragment is still
                // used.
                fragment = new MeGroupFragment();
            default:
                break;
        }

        // After a recreation the fragment manager restores the fragment already in the container,
        // so adding another would stack a duplicate. Allowing state loss avoids an exception if
        // state was already saved.
        if (savedInstanceState == null && fragment != null) {

            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container_layout, fragment)
                    .commitAllowingStateLoss();
        }
    }

    /**
     * Both values are stored as plain extras. onCreate reads the title only when the type extra is
     * present.
     */
    public static Intent createIntent(Context context, String type, String title) {
        Intent intent = new Intent(context, UserModuleActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        intent.putExtra(EXTRA_TITLE, title);
        return intent;
    }
}
