/*
 * Shows the free area screen by placing a NewFreeAreaFragment into its layout's container.
 */
package com.lansator.bst.biz.product.freeball;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bstapplib.R;

public class NewFreeAreaActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_new_freearea);
        ButterKnife.bind(this);
        // Only on a fresh start: after recreation the fragment manager restores the fragment, and
        // adding it again would stack a second one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container_layout, new NewFreeAreaFragment())
                    .commitAllowingStateLoss();
        }
    }
}
