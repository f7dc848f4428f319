/*
 * Shows a single ThreeSixProductFragment in the frameLayout container under a title bar. The title
 * can be changed at run time by a local broadcast. start passes the title and group id. onCreate
 * resolves the group id from groupJson's "type" value when groupJson exists, or from the intent
 * otherwise, falls back to "1", and hands it to the fragment as an argument. The broadcast
 * receiver is registered in onCreate and unregistered in onDestroy.
 */
package com.lansator.sportsapp.biz.product;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.core.LogUtil;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FinancialPackageActivity extends AbstractActivity{

    @BindView(R.id.top_tetle)
    TextView mTopTetle;

    @BindView(R.id.financial_ll_view)
    ImageView financial_ll_view;

    /**
     * Intent extra keys. TITLE_KEY is only logged here; GROUP_ID_KEY is also the fragment argument
     * key.
     */
    static final String TITLE_KEY = "title";
    static final String TYPE_KEY = "type";

    String groupId;
    static final String GROUP_ID_KEY = "groupId";

    /**
     * Local broadcasts with this action change the title text to their "title" extra.
     */
    public static final String BROADCAST_ACTION = "FinancialBroadcast";

    @OnClick({R.id.back_tv})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back_tv:
                finish();
                break;
        }

    }
    public static void start(Context context, String title, String groupId) {
        Intent intent = new Intent(context, FinancialPackageActivity.class);

        intent.putExtra(TITLE_KEY, title);
        // The group id is stored under both TYPE_KEY and GROUP_ID_KEY.
        intent.putExtra(TYPE_KEY, groupId);
        intent.putExtra(GROUP_ID_KEY, groupId);

        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_financialpackage);
        ButterKnife.bind(this);
        hideTitleLayout();

        applyStatusBarPadding(financial_ll_view);
        LogUtil.logMessage("aaaa",getIntent().getStringExtra(TITLE_KEY));
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BROADCAST_ACTION);
        // Registered with this activity's local broadcast manager and removed in onDestroy, so the
        // receiver lives only as long as the activity.
        LocalBroadcastManager.getInstance(this).registerReceiver(titleReceiver,intentFilter);

        // groupJson takes priority over the intent. If its "type" value is missing, getString
        // throws, groupId stays null, and the default below sets it to "1".
        JSONObject groupJson = this.groupJson;
        if (groupJson != null) {
            try {
                groupId = String.valueOf(groupJson.getString(TYPE_KEY));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            groupId = getIntent().getStringExtra(GROUP_ID_KEY);
        }
        // An empty or null group id becomes "1".
        if (TextUtils.isEmpty(groupId)) {
            groupId = "1";
        }
        currentGroupId = groupId;
        Bundle args = new Bundle();
        args.putString(GROUP_ID_KEY, groupId);
        showFragment(ThreeSixProductFragment.class, args);
    }
    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(titleReceiver);
        super.onDestroy();
    }

    /**
     * Defaults to "1" and is overwritten in onCreate with the resolved group id.
     */
    String currentGroupId = "1";
    //动态改变标题
    private BroadcastReceiver titleReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            mTopTetle.setText(intent.getStringExtra("title"));
        }
    };

    private Fragment currentFragment;

    /**
     * Returns at once if a fragment of the same class is already current. Otherwise it hides every
     * other fragment and shows the one tagged with the class name, creating and adding it with
     * args if none exists. When an existing fragment is reused, args are ignored.
     */
    private void showFragment(Class<?> fClass, @Nullable Bundle args){
        String name = fClass.getName();
        if(currentFragment != null && currentFragment.getClass().getName().equals(name))
            return;
        FragmentManager fragmentManager = getSupportFragmentManager();
        List<Fragment> fragmentList = fragmentManager.getFragments();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if(fragmentList!= null && fragmentList.size() > 0 ){
            for (Fragment fragment:fragmentList) {
                if(fragment != null && !name.equals(fragment.getClass().getName()))
                    fragmentTransaction.hide(fragment);
            }
        }
        Fragment fragment = fragmentManager.findFragmentByTag(name);
        if(fragment == null){
            if(args==null)
                fragment = Fragment.instantiate(this,name);
            else
                fragment = Fragment.instantiate(this,name,args);

            fragmentTransaction.add(R.id.frameLayout, fragment, name);
        }else{
            fragmentTransaction.show(fragment);
        }

        // Committing allowing state loss means the change still goes through if it happens after
        // the state has been saved, but it may not be restored.
        fragmentTransaction.commitAllowingStateLoss();
        currentFragment = fragment;
    }


}
