/*
 * A screen that only runs the base activity's creation, with no layout or state of its own.
 */
package com.lansator.bst.biz.discovery.bkIndex;

import android.os.Bundle;

import com.lansator.bst.base.BaseActivity;

public class BkIndexActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
