package com.lansator.sportsapp.biz.bstpage;

/**
 * 向专家提问（extra "expert_id"）：callers open the ask-expert page by this name; the page itself
 * is UwExpertActivity.
 */
public class AskExpertActivity extends UwExpertActivity {
}
