package com.lansator.sportsapp.biz.homepage.data2;

import com.lansator.sportsapp.biz.homepage.fragment.GoodsPageActivity;

/**
 * The shop page as the home module grid opens it: the same screen as GoodsPageActivity.
 */
public class HomeGoodsActivity extends GoodsPageActivity {
}
