/*
 * Opens a screen without the title bar or root background, and on creation places a new
 * AskExpertFM into the root_ll container through FragmentSwitcher.
 */
package com.lansator.sportsapp.biz.bstpage;

import android.os.Bundle;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.biz.ask.fragment.AskExpertFM;
import com.lansator.sportsapp.util.FragmentSwitcher;

public class UwAskActivity extends AbstractActivity {
    private FragmentSwitcher fragmentHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_uw_ask);
        hideTitleLayout();
        clearRootBackground();
        fragmentHelper = new FragmentSwitcher(getSupportFragmentManager());
        fragmentHelper.replaceFragment(R.id.root_ll,new AskExpertFM());
    }
}
