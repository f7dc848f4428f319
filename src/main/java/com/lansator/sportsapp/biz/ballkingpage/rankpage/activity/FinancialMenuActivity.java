/*
 * Hosts a single RealSuccessFragment in R.id.fragment_container, configured with a group id read
 * from the launching intent. newIntent builds that intent, and the back button finishes the
 * activity. The group id falls back to DEFAULT_GROUP_ID when it is absent or empty.
 */
package com.lansator.sportsapp.biz.ballkingpage.rankpage.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bst.util.IntentExtraReader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.ballkingpage.rankpage.fragment.RealSuccessFragment;
import com.lansator.sportsapp.util.FragmentSwitcher;

public class FinancialMenuActivity extends BaseActivity {


    public static final String EXTRA_GROUP_ID = "groupID";
    public static final String DEFAULT_GROUP_ID = "3";
    public static final String ALT_GROUP_ID = "4";
    private static final String TAG = FinancialMenuActivity.class.getCanonicalName();

    /**
     * Stores groupID under EXTRA_GROUP_ID, the key onCreate reads back.
     */
    public static Intent newIntent(Context context, String groupID) {
        Intent intent = new Intent(context, FinancialMenuActivity.class);
        intent.putExtra(EXTRA_GROUP_ID, groupID);
        return intent;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        {
            setContentView(R.layout.activity_financial_menu);
            ButterKnife.bind(this);
            String groupId = null;
            Intent intent = getIntent();
            if (intent != null) {
                Bundle bundle = intent.getExtras();
                if (null != bundle) {
                    // First read of the raw extra; it is null when the key is absent.
                    groupId = bundle.getString(EXTRA_GROUP_ID);
                    IntentExtraReader reader = new IntentExtraReader(getIntent());
                    // When IntentExtraReader reports group data, its value replaces the raw one,
                    // with DEFAULT_GROUP_ID passed as its default.
                    if (reader.hasGroupData()) {
                        groupId = reader.getString(EXTRA_GROUP_ID, DEFAULT_GROUP_ID);
                    }
                }
            }
            FragmentSwitcher switcher = new FragmentSwitcher(getSupportFragmentManager());
            // A null or empty groupId (no intent, no extras, or an empty string) becomes
            // DEFAULT_GROUP_ID; for example, an intent without extras loads group "3".
            RealSuccessFragment bkRealFragment = RealSuccessFragment.newInstance(false, TextUtils.isEmpty(groupId) ? DEFAULT_GROUP_ID : groupId);
            switcher.addFragmentNamed(R.id.fragment_container, bkRealFragment,
                    false, null);
        }
    }

    @OnClick({R.id.back_iv})
    public void onClick() {
        // Wired to R.id.back_iv through the generated binding.
        finish();
    }

}
