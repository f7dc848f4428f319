package com.lansator.bst.biz.homepage.guide;

import com.lansator.bst.base.BaseActivity;

/**
 * 指引页
 */

public class GuideLineActivity extends BaseActivity {

}
