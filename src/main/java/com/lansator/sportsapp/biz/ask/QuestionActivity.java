package com.lansator.sportsapp.biz.ask;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.biz.ask.fragment.InviteAskFragment;

public class QuestionActivity extends AbstractActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question);
        // The title is fixed in code, not taken from resources.
        setTitle("约问");

        if (savedInstanceState == null) {
            initTitleBar();
        }
    }

    /**
     * Despite its name this adds the list fragment rather than setting up a title bar. It runs on
     * the first create only; a recreation keeps the restored instance.
     */
    private void initTitleBar() {
        String qaListFragmentName = InviteAskFragment.class.getName();
        getSupportFragmentManager().beginTransaction()
                .add(R.id.question_container_layout, Fragment.instantiate(this, qaListFragmentName))
                .commitAllowingStateLoss();
    }

}
