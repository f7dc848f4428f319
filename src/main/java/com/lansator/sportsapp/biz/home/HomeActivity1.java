package com.lansator.sportsapp.biz.home;

/**
 * 新版首页入口（AppConfig.useNewHome），与 HomeActivity 为同一主面板
 */
public class HomeActivity1 extends HomeActivity {
}
