/*
 * Shows the referrals for one match, filtered from the session-wide referral list. The first match
 * fills the header and drives the buy button, with its product image and description fetched by
 * product id. The remaining referrals go into a list whose item buttons call back into onClick.
 * Each resume fetches the consumed message ids into yyMessageIds and rebuilds the list, so every
 * referral's isYY flag and the button background follow them. Purchases go through startPay in the
 * base class. onPurchaseSuccess opens the product detail with request code 119, and returning from
 * it rebuilds the list again.
 */
package com.lansator.sportsapp.biz.bstpage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbStrUtil;
import com.lansator.bst.biz.product.detail.BstProductDetailActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.ReferralAdapter;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.BstProductInfo;
import com.lansator.sportsapp.model.BstProductInfoItem;
import com.lansator.sportsapp.model.Referral;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BstMatchReferralListActivity extends BstPayBaseActivity implements View.OnClickListener {
    /**
     * Key passed to both onPageStart in onResume and onPageEnd in onPause; the two calls must use
     * the same value to pair up.
     */
    private static final String PAGE_NAME = "FeedbackActivity";
    /*比赛id*/
    private long matchId;
    //推荐信息集合
    private List<Referral> referrals;
    private ListView referralListView;
    private ReferralAdapter adapter;
    //更多推荐布局
    private LinearLayout moreReferralLayout;
    private ImageView productImageView;
    private TextView productNameView;
    private TextView productDescView;
    private TextView matchTimeView;
    private TextView matchAgainstView;
    private ImageView referralButton;
    //推荐信息
    private Referral firstReferral;
    //产品信息
    private BstProductInfo productInfo;
    //当前操作的Referral
    private Referral selectedReferral;

    /**
     * Created in registerMuteReceiver before the first onResume, so the fetch in
     * showInvalidOperationAndExit always has a list to append to.
     */
    private List<Long> yyMessageIds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bstmatchreferrallist);
        // initTitleBar must run before registerMuteReceiver, because the latter sets the adapter
        // on referralListView, which is only bound here.
        initTitleBar();
        registerMuteReceiver();
    }

    private void initTitleBar() {
        setTitle(R.string.title_matchreferral);

        referralListView = (ListView) findViewById(R.id.lv_morereferral);
        productImageView = (ImageView) findViewById(R.id.iv_productimg);
        productNameView = (TextView) findViewById(R.id.tv_productname);
        productDescView = (TextView) findViewById(R.id.tv_productdesc);
        matchTimeView = (TextView) findViewById(R.id.tv_matchtime);
        moreReferralLayout = (LinearLayout) findViewById(R.id.li_morereferral);
        matchAgainstView = (TextView) findViewById(R.id.tv_matchagainst);
        referralButton = (ImageView) findViewById(R.id.btn_mr_fbz);

        // Always buys the header referral with needConfirm "1" and no remark; with no matching
        // referral the click does nothing.
        referralButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击购买按钮触发第一个推荐
                if (firstReferral != null) {
                    selectedReferral = firstReferral;
                    startPay("1", firstReferral.getProductId(), firstReferral.getMessageId(),null);
                }
            }
        });

        productImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //点击图片查看产品详情
                if (AppHelper.checkLoginOrRedirect(BstMatchReferralListActivity.this)) {
                    if (firstReferral != null) {
                        Intent pdIntent = BstProductDetailActivity.createIntent(BstMatchReferralListActivity.this,
                                firstReferral.getProductId());
                        startActivity(pdIntent);
                    }
                }
            }
        });
    }

    /**
     * 加载已购买的推荐消息id
     */
    private void showInvalidOperationAndExit() {
        // The Data field of a Status 1 response is a comma-separated id string, so "12,34" adds
        // ids 12 and 34.
        String url = ApiUrls.ApiWebserviceGetConsumeWebIdUrl + "?memberId=" + UserSession.getMemberId() + "&source=" + AppConfig.SOURCE;
        HttpClient.get(url, new AbStringHttpResponseListener() {

            @Override
            public void onSuccess(int statusCode, String content) {
                try {
                    JSONObject obj = new JSONObject(content);
                    int status = obj.getInt("Status");

                    // Any other status, an empty Data or a JSONException leaves the ids and the
                    // list untouched.
                    if (status == 1) {
                        String ids = obj.getString("Data");
                        if (!AbStrUtil.isEmpty(ids)) {
                            String[] idArray = ids.split(",");
                            if (idArray.length > 0) {
                                for (int i = 0; i < idArray.length; i++) {
                                    // Ids are appended, not replaced, so repeated resumes add the
                                    // same ids again; that only matters to contains, which still
                                    // answers the same.
                                    yyMessageIds.add(Long.parseLong(idArray[i]));
                                }

                                refreshReferralList();
                            }
                        }
                    }

                } catch (JSONException e) {
                }
            }

        });
    }

    /**
     * 初始化数据和列表
     */
    private void registerMuteReceiver() {
        // 0 when the extra is absent.
        matchId = getIntent().getLongExtra("matchid", 0);

        yyMessageIds=new ArrayList<>();

        // 初始化推荐列表
        referrals = new ArrayList<Referral>();
        // The adapter keeps this same list object, so refreshReferralList changes it in place with
        // clear, add and remove instead of assigning a new list.
        adapter = new ReferralAdapter(this, referrals, this);
        referralListView.setAdapter(adapter);
        refreshReferralList();
    }

    /**
     * 刷新推荐列表
     */
    private void refreshReferralList() {
        // Rebuilt from scratch each time. setIsYY changes the Referral objects that
        // UserSession.referralList also holds, so the flag is visible there too.
        referrals.clear();
        for (int i = 0; i < UserSession.referralList.size(); i++) {
            Referral info = UserSession.referralList.get(i);
            if (info.getMatchId() == matchId) {
                if (yyMessageIds.contains(info.getMessageId())) {
                    info.setIsYY(true);
                } else {
                    info.setIsYY(false);
                }
                referrals.add(info);
            }
        }

        // With three referrals for the match, the first becomes the header and two stay in the
        // list, which is then shown. With only one, the list is hidden.
        if (referrals.size() > 0) {
            //去掉第一个
            firstReferral = referrals.get(0);
            referrals.remove(0);

            // Called on every refresh, so each resume fetches the product info again.
            loadProductInfo();
        }

        if (referrals.size() > 0) {
            moreReferralLayout.setVisibility(View.VISIBLE);
            referralListView.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
        } else {
            moreReferralLayout.setVisibility(View.GONE);
            referralListView.setVisibility(View.GONE);
        }

        // The button's selected state and background both follow the header referral's isYY flag.
        if (firstReferral != null) {
            referralButton.setSelected(firstReferral.getIsYY());
            if(firstReferral.getIsYY()) {
                referralButton.setBackgroundResource(R.drawable.btn_referral_havereal);

            }else {
                referralButton.setBackgroundResource(R.drawable.btn_referral_release);
            }
        }
    }

    /**
     * 载入产品信息
     */
    private void loadProductInfo() {
        // The text fields fill at once from the referral. The image and description change only
        // after the product request succeeds; on failure they keep their earlier contents.
        productNameView.setText(firstReferral.getProductName());
        matchTimeView.setText(getResources().getString(R.string.matchtime) + firstReferral.getMatchTime());
        matchAgainstView.setText(getResources().getString(R.string.matchagainst) + firstReferral.getMatchAgainst());

        String url = ApiUrls.ApiProductGetProductInfoUrl + "?productId=" + firstReferral.getProductId();
        HttpClient.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                productInfo = JsonHelper.parseObjectQuietly(content, BstProductInfo.class);
                if (productInfo != null) {
                    // imageLoader, defaultDisplayOptions and displayListener are inherited fields.
                    imageLoader.displayImage(productInfo.getImgUrl(), productImageView, defaultDisplayOptions, displayListener);
                    productDescView.setText("\t" + productInfo.getDescribe());
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 119 is the request code used in onPurchaseSuccess. Android delivers this before
        // onResume, which then fetches the consumed ids again.
        if(requestCode==119) {
            refreshReferralList();
        }
    }

    @Override
    public void onClick(View view) {
        // The adapter received this activity as its listener; item buttons with this id carry
        // their Referral as the view tag.
        if (view.getId() == R.id.btn_item_fbz) {
            if (AppHelper.checkLoginOrRedirect(this)) {
                Referral referral = (Referral) view.getTag();
                selectedReferral = referral;
                startPay("1", selectedReferral.getProductId(), selectedReferral.getMessageId(),null);
            }
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(PAGE_NAME);
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        // Runs on first show and after returning from payment or detail screens, so the consumed
        // ids are reloaded each time.
        super.onResume();
        MobclickAgent.onPageStart(PAGE_NAME); //统计页面
        MobclickAgent.onResume(this);

        //加载已购买的推荐
        showInvalidOperationAndExit();
    }


    @Override
    public void onPurchaseSuccess(BstProductInfoItem item) {
        // Does not call super, so the base class's EventBus post and payRefresh reset do not
        // happen here. The detail screen opens only when the server's message id matches the
        // referral bought from this screen.
        if (selectedReferral != null && selectedReferral.getMessageId() == item.getMessageId()) {
            Intent intent = BstProductDetailActivity.createIntent(this, selectedReferral.getProductId());
            startActivityForResult(intent,119);
        }
    }

}
