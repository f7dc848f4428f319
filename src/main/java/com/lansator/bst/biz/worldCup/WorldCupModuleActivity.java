/*
 * Opens one World Cup section full-screen: the caller builds an intent with createIntent, and
 * onCreate reads back the module number. It then picks the matching fragment and toolbar title and
 * adds the fragment to the container. The module comes from the plain int extra, or, when
 * IntentExtraReader reports group data, from a string extra parsed to a number. The intent extras,
 * with a category added for the three WorldCupOriginalFragment modules, become the fragment's
 * arguments.
 */
package com.lansator.bst.biz.worldCup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IntDef;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bst.biz.discovery.activity.ActivityListActivity;
import com.lansator.bst.biz.discovery.activity.ActivityListFragment;
import com.lansator.bst.biz.worldCup.data.WorldCupDataFragment;
import com.lansator.bst.biz.worldCup.original.WorldCupOriginalFragment;
import com.lansator.bst.biz.worldCup.team.WorldCupTeamFragment;
import com.lansator.bst.util.IntentExtraReader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.NumberUtils;
import com.lansator.sportsapp.util.ToolbarHelper;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class WorldCupModuleActivity extends BaseActivity {
    public static final int MODULE_ACTIVITY = 1;
    public static final int MODULE_TEAM = 2;
    public static final int MODULE_DATA = 3;
    public static final int MODULE_ORIGINAL = 4;
    public static final int MODULE_COMMENTARY = 5;
    public static final int MODULE_HIGHLIGHT = 6;

    /**
     * Marks ints that must be one of the six module values; the check is compile-time only, since
     * the annotation is not retained at runtime.
     */
    @IntDef({MODULE_ACTIVITY, MODULE_TEAM, MODULE_DATA, MODULE_ORIGINAL, MODULE_COMMENTARY,MODULE_HIGHLIGHT})
    @Retention(RetentionPolicy.SOURCE)
    public @interface MODULE {
    }

    private static final String KEY_MODULE = "module";

    public static Intent createIntent(Context context, int module) {
        return createIntent(context, module, null);
    }

    /**
     * Extras from bundle are copied after the module extra, so a bundle carrying its own "module"
     * key overrides it.
     */
    public static Intent createIntent(Context context, int module, Bundle bundle) {
        Intent intent = new Intent(context, WorldCupModuleActivity.class);
        intent.putExtra(KEY_MODULE, module);
        if (bundle != null)
            intent.putExtras(bundle);
        return intent;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_layout);

        Toolbar toolbar = findViewById(R.id.tool_bar);
        ToolbarHelper toolbarHelper = new ToolbarHelper(this, toolbar, true);

        // A missing module extra reads as 0, which matches no case and ends the activity in the
        // default branch.
        int intentModule = getIntent().getIntExtra(KEY_MODULE, 0);
        IntentExtraReader reader = new IntentExtraReader(getIntent());

        @MODULE int module;
        if (reader.hasGroupData()) {
            String moduleStr = reader.getString(KEY_MODULE, "");
            // Group data carries the module as a string, e.g. "3" selects MODULE_DATA.
            module = NumberUtils.toInt(moduleStr);
        } else {
            module = intentModule;
        }
        String title;
        Fragment fragment;
        Bundle extras = getIntent().getExtras();
        switch (module) {
            case MODULE_ACTIVITY:   // 活动
                fragment = ActivityListFragment.newInstance(ActivityListActivity.TYPE_2009);
                title = "活动";
                break;
            case MODULE_TEAM:   // 球队
                fragment = new WorldCupTeamFragment();
                title = "球队";
                break;
            case MODULE_DATA:   // 数据
                fragment = new WorldCupDataFragment();
                title = "数据";
                break;
            case MODULE_ORIGINAL:  // 原创
                fragment = new WorldCupOriginalFragment();
                // The same WorldCupOriginalFragment serves three modules; only the ARG_CATEGORY
                // put into the extras tells it which list to show.
                if (extras!=null){
                    extras.putString(WorldCupOriginalFragment.ARG_CATEGORY,WorldCupOriginalFragment.CATEGORY_191);
                }
                title = "原创";
                break;
            case MODULE_COMMENTARY:    // 大咖球评
                fragment = new WorldCupOriginalFragment();
                if (extras!=null){
                    extras.putString(WorldCupOriginalFragment.ARG_CATEGORY,WorldCupOriginalFragment.CATEGORY_189);
                }
                title = "大咖球评";
                break;
            case MODULE_HIGHLIGHT:// 比赛精华
                fragment =new WorldCupOriginalFragment();
                if (extras!=null){
                    extras.putString(WorldCupOriginalFragment.ARG_CATEGORY,WorldCupOriginalFragment.CATEGORY_190);
                }
                title = "比赛精华";
                break;
            // Unknown modules close the activity before any title or fragment is used.
            default:
                finish();
                return;
        }
        if (extras!= null){
            // The fragment receives every intent extra, not just its own; e.g. the data module
            // gets TAB_KEY from WorldCupHotMatchItemDelegate along with "module".
            fragment.setArguments(extras);
        }

        toolbarHelper.setTitle(title);

        // On recreation the fragment manager restores the fragment it already holds, so adding
        // again would stack a second copy; the title is still set every time.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container_layout, fragment)
                    .commitAllowingStateLoss();
        }
    }
}
