package com.lansator.sportsapp.biz;

import com.lansator.sportsapp.biz.ask.QuestionActivity;

/**
 * 旧菜单“留言”入口：U问（约问）提问页
 */
public class TestUWenActivity extends QuestionActivity {
}
