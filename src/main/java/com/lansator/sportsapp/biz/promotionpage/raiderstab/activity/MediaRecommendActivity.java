/*
 * Shows the expert tab fragment, created with typeId 1, inside media_container_layout under a
 * fixed title.
 */
package com.lansator.sportsapp.biz.promotionpage.raiderstab.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.biz.onlinepage.videotab.ExpertPageTabFM;

/**
 * Desc :媒体推荐页
 */
public class MediaRecommendActivity extends AbstractActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media_recommend);
        setTitle("视频推介");
        // On restore, the fragment manager re-creates the earlier fragment, so adding only on a
        // fresh start avoids stacking a second copy.
        if (savedInstanceState == null) {
            addMediaFragment();
        }
    }

    private void addMediaFragment() {
        String className = ExpertPageTabFM.class.getName();
        Bundle bundle = new Bundle();
        bundle.putInt("typeId", 1);
        Fragment fragment = Fragment.instantiate(this, className, bundle);
        // commitAllowingStateLoss does not throw when state has already been saved.
        getSupportFragmentManager().beginTransaction().add(R.id.media_container_layout, fragment).commitAllowingStateLoss();
    }
}
