/*
 * Screen where a user who has joined a match option publishes a promotion: it shows the chosen
 * options in a list, loads price and discount tiers for the member, lets the user pick one tier of
 * each, and posts the result with a written analysis. Data enters through the BetOptionGroup extra
 * that newIntent stores and onCreate reads into matchData, betType, score and matchItems. onCreate
 * then calls initList, which sets up the list and calls initTitleBar to fetch the tiers. Its
 * success handler calls registerMuteReceiver and then showInvalidOperationAndExit, which fill the
 * four price and four discount slots and preset priceId and discountId to each list's first entry.
 * Clicks on the slots go through selectPrice and selectDiscount, and the publish button sends all
 * this state in submitPromotion.
 */
package com.lansator.sportsapp.biz.ballkingpage.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.h2.BallKingAdapter2;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.biz.MyWebViewActivity;
import com.lansator.sportsapp.biz.ballkingpage.other.BetOptionGroup;
import com.lansator.sportsapp.biz.bstpage.AddAttentionActivity;
import com.lansator.sportsapp.biz.guide.GuideActivity;
import com.lansator.sportsapp.biz.home.HomeActivity;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.core.PopupUtil;
import com.lansator.sportsapp.core.SharedPrefsUtil;
import com.lansator.sportsapp.core.ToastUtil;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.LaunchBstModle;
import com.lansator.sportsapp.model.evbus.sendPlaySuccess;
import com.lansator.sportsapp.model.promotion.PromotionPriceModel;
import com.lansator.statistics.ClickLogApi;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PublishPromotionActivity extends AbstractActivity {

    /**
     * Key for the serialized BetOptionGroup that newIntent writes and onCreate reads back; both
     * must use this same key.
     */
    public static final String EXTRA_MATCH_LIST_ENTITY = "MatchListEntity";

    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_DATA = "data";
    public static final String EXTRA_SCORE = "score";


    /**
     * Four price slots: tv_price1 to tv_price4 show each tier's value and carry its background,
     * while img_price1 to img_price4 mark the chosen slot by being VISIBLE with the rest
     * INVISIBLE.
     */
    @BindView(R.id.tv_price1) TextView tv_price1;
    @BindView(R.id.tv_price2) TextView tv_price2;
    @BindView(R.id.tv_price3) TextView tv_price3;
    @BindView(R.id.tv_price4) TextView tv_price4;
    @BindView(R.id.img_price1) ImageView img_price1;
    @BindView(R.id.img_price2) ImageView img_price2;
    @BindView(R.id.img_price3) ImageView img_price3;
    @BindView(R.id.img_price4) ImageView img_price4;
    @BindView(R.id.image_so) ImageView image_so;
    @BindView(R.id.saving_help_iv) ImageView savingHelpIv;
    /**
     * Four discount slots, laid out like the price slots: text views for value and background,
     * image views as the chosen marker.
     */
    @BindView(R.id.tv_discount1) TextView tv_discount1;
    @BindView(R.id.tv_discount2) TextView tv_discount2;
    @BindView(R.id.tv_discount3) TextView tv_discount3;
    @BindView(R.id.tv_discount4) TextView tv_discount4;
    @BindView(R.id.img_discount1) ImageView img_discount1;
    @BindView(R.id.img_discount2) ImageView img_discount2;
    @BindView(R.id.img_discount3) ImageView img_discount3;
    @BindView(R.id.img_discount4) ImageView img_discount4;
    /**
     * Its text is trimmed and sent as the analysis parameter on publish.
     */
    @BindView(R.id.tv_analysis) EditText tv_analysis;

    @BindView(R.id.mlistview)
    ListView mlistview;
    @BindView(R.id.tv_Typ_name)
    TextView mTyepNameTv;
    /**
     * Built in initList over matchItems.
     */
    BallKingAdapter2 promotionAdapter;
    @BindView(R.id.ll_view) LinearLayout ll_view;
    @BindView(R.id.root_scroll) ScrollView root_scroll;
    /**
     * Created in onCreate before initList posts the scroll to it.
     */
    Handler handler;
    @BindView(R.id.ll_pricelist) LinearLayout ll_pricelist;
    /**
     * Parsed reply of the tier request; it stays null until that request succeeds, and the two
     * help popups return early while it is null.
     */
    PromotionPriceModel promotionModel;
    /**
     * Filled in onCreate from the entity's options before initList builds the adapter over it.
     */
    List<BetOptionGroup.BetOption> matchItems = new ArrayList<>();
    /**
     * Set from promotionModel on load and null before then, which makes selectPrice and
     * selectDiscount ignore every click.
     */
    List<PromotionPriceModel.DataEntity.PriceListEntity> priceList;
    List<PromotionPriceModel.DataEntity.DiscountListEntity> discountList;
    BetOptionGroup matchEntity;

    /**
     * Copied from the BetOptionGroup extra in onCreate: matchData from getTitle, betType from
     * getMinScore and score from getMaxScore, the numbers turned into strings by concatenation
     * with an empty string. They stay null if no extra came.
     */
    String score, betType, matchData;
    /**
     * Ids of the chosen discount and price tiers. They start at the int default 0, are preset to
     * the first entry of each list on load, change only on a click on a valid slot, and are sent
     * as strings by submitPromotion.
     */
    int discountId;
    int priceId;


    /**
     * Marks slot selectIndex (0 to 3) as the chosen discount and stores its id in discountId.
     * Slots that are not valid cannot be chosen; a click on one returns with nothing changed. This
     * method needs discountList to hold at least four entries. A click before the tiers load, or
     * with fewer than four tiers, returns with nothing changed.
     */
    private void selectDiscount(int selectIndex) {
        // Both null and size are checked because each case reads entries 0 to 3 to repaint the
        // other slots, whatever slot was clicked.
        if (discountList == null || discountList.size() < 4) return;
        switch (selectIndex) {
            case 0:
                // Example: with entries valid, valid, invalid, valid, a click on slot 0 sets
                // discountId to entry 0's id and shows img_discount1 over
                // shape_promotionpriceone_bg; slots 2 and 4 get shape_promotionpricetwo_bg and
                // slot 3 gets shape_promotionpricethere_bg.
                if (!discountList.get(0).isValid()) {
                    return;
                }
                discountId = discountList.get(0).getId();
                img_discount1.setVisibility(View.VISIBLE);
                tv_discount1.setBackgroundResource(R.drawable.shape_promotionpriceone_bg);
                img_discount2.setVisibility(View.INVISIBLE);
                // Validity of the other slots decides only their background; discountId comes from
                // the clicked slot alone.
                if (discountList.get(1).isValid()) {
                    tv_discount2.setBackgroundResource(R.drawable.shape_promotionpricetwo_bg);
                } else {
                    tv_discount2.setBackgroundResource(R.drawable.shape_promotionpricethere_bg);
                }
                img_discount3.setVisibility(View.INVISIBLE);
                if (discountList.get(2).isValid()) {
                    tv_discount3.setBackgroundResource(R.drawable.shape_promotionpricetwo_bg);
                } else {
                    tv_discount3.setBackgroundResource(R.drawable.shape_promotionpricethere_bg);
                }
                img_discount4.setVisibility(View.INVISIBLE);
                if (discountList.get(3).isValid()) {
                    tv_discount4.setBackgroundResource(R.drawable.shape_promotionpricetwo_bg);
                } else {
                    tv_discount4.setBackgroundResource(R.drawable.shape_promotionpricethere_bg);
                }
                break;
            case 1:
                // Each case repaints all four slots rather than only the old and new one, so no
                // record of the previous choice is needed.
                if (!discountList.get(1).isValid()) {
                    return;
                }
                img_discount1.setVisibility(View.INVISIBLE);
                discountId = discountList.get(1).getId();
                if (discountList.get(0).isValid()) {
                    tv_discount1.setBackgroundResource(R.drawable.shape_promotionpricetwo_bg);
                } else {
                    tv_discount1.setBackgroundResource(R.drawable.shape_promotionpricethere_bg);

                }
                img_discount2.setVisibility(View.VISIBLE);
                tv_discount2.setBackgroundResource(R.drawable.shape_promotionpriceone_bg);
                img_discount3.setVisibility(View.INVISIBLE);
                if (discountList.get(2).isValid()) {
                    tv_discount3.setBackgroundResource(R.drawable.shape_promotionpricetwo_bg);
                } else {
                    tv_discount3.setBackgroundResource(R.drawable.shape_promotionpricethere_bg);
                }
                img_discount4.setVisibility(View.INVISIBLE);
                if (discountList.get(3).isValid()) {
                    tv_discount4.setBackgroundResource(R.drawable.shape_promotionpricetwo_bg);
                } else {
                    tv_discount4.setBackgroundResource(R.drawable.shape_promotionpricethere_bg);
                }
                break;
            case 2:
                // If this entry is invalid the return leaves discountId and every slot as they
                // were, so the earlier choice stays shown and is what gets sent.
                if (!discountList.get(2).isValid()) {
                    return;
                }
                img_discount1.setVisibility(View.INVISIBLE);
                discountId = discountList.get(2).getId();
                if (discountList.get(0).isValid()) {
                    tv_discount1.setBackgroundResource(R.drawable.shape_promotionpricetwo_bg);
                } else {
                    tv_discount1.setBackgroundResource(R.drawable.shape_promotionpricethere_bg);

                }
                img_discount2.setVisibility(View.INVISIBLE);
                if (discountList.get(1).isValid()) {
                    tv_discount2.setBackgroundResource(R.drawable.shape_promotionpricetwo_bg);
                } else {
                    tv_discount2.setBackgroundResource(R.drawable.shape_promotionpricethere_bg);
                }
                img_discount3.setVisibility(View.VISIBLE);
                tv_discount3.setBackgroundResource(R.drawable.shape_promotionpriceone_bg);
                img_discount4.setVisibility(View.INVISIBLE);
                if (discountList.get(3).isValid()) {
                    tv_discount4.setBackgroundResource(R.drawable.shape_promotionpricetwo_bg);
                } else {
                    tv_discount4.setBackgroundResource(R.drawable.shape_promotionpricethere_bg);
                }
                break;
            case 3:
                if (!discountList.get(3).isValid()) {
                    return;
                }
                discountId = discountList.get(3).getId();
                img_discount1.setVisibility(View.INVISIBLE);
                if (discountList.get(0).isValid()) {
                    tv_discount1.setBackgroundResource(R.drawable.shape_promotionpricetwo_bg);
                } else {
                    tv_discount1.setBackgroundResource(R.drawable.shape_promotionpricethere_bg);

                }
                img_discount2.setVisibility(View.INVISIBLE);
                if (discountList.get(1).isValid()) {
                    tv_discount2.setBackgroundResource(R.drawable.shape_promotionpricetwo_bg);
                } else {
                    tv_discount2.setBackgroundResource(R.drawable.shape_promotionpricethere_bg);
                }
                img_discount3.setVisibility(View.INVISIBLE);
                if (discountList.get(2).isValid()) {
                    tv_discount3.setBackgroundResource(R.drawable.shape_promotionpricetwo_bg);
                } else {
                    tv_discount3.setBackgroundResource(R.drawable.shape_promotionpricethere_bg);
                }
                img_discount4.setVisibility(View.VISIBLE);
                tv_discount4.setBackgroundResource(R.drawable.shape_promotionpriceone_bg);
                break;
            default:
                break;
        }
    }

    /**
     * Price counterpart of selectDiscount. It sets priceId from slot selectIndex (0 to 3) and
     * follows the same rules for validity and backgrounds. It returns early when the list is not
     * loaded or holds fewer than four entries.
     */
    private void selectPrice(int selectIndex) {
        // Every case below reads all four entries, so both guards must pass before the switch.
        if (priceList == null) return;
        if (priceList.size() < 4) return;
        switch (selectIndex) {
            case 0:
                if (!priceList.get(0).isValid()) {
                    return;
                }
                // Unlike the load in registerMuteReceiver, here priceId changes only after the
                // validity check passes.
                priceId = priceList.get(0).getId();
                img_price1.setVisibility(View.VISIBLE);
                tv_price1.setBackgroundResource(R.drawable.shape_promotionpriceone_bg);
                img_price2.setVisibility(View.INVISIBLE);
                if (priceList.get(1).isValid()) {
                    tv_price2.setBackgroundResource(R.drawable.shape_promotionpricetwo_bg);
                } else {
                    tv_price2.setBackgroundResource(R.drawable.shape_promotionpricethere_bg);
                }
                img_price3.setVisibility(View.INVISIBLE);
                if (priceList.get(2).isValid()) {
                    tv_price3.setBackgroundResource(R.drawable.shape_promotionpricetwo_bg);
                } else {
                    tv_price3.setBackgroundResource(R.drawable.shape_promotionpricethere_bg);
                }
                img_price4.setVisibility(View.INVISIBLE);
                tv_price4.setBackgroundResource(R.drawable.shape_promotionpricetwo_bg);
                if (priceList.get(3).isValid()) {
                    tv_price4.setBackgroundResource(R.drawable.shape_promotionpricetwo_bg);
                } else {
                    tv_price4.setBackgroundResource(R.drawable.shape_promotionpricethere_bg);
                }
                break;
            case 1:
                if (!priceList.get(1).isValid()) {
                    return;
                }
                priceId = priceList.get(1).getId();
                img_price1.setVisibility(View.INVISIBLE);
                if (priceList.get(0).isValid()) {
                    tv_price1.setBackgroundResource(R.drawable.shape_promotionpricetwo_bg);
                } else {
                    tv_price1.setBackgroundResource(R.drawable.shape_promotionpricethere_bg);

                }
                img_price2.setVisibility(View.VISIBLE);
                tv_price2.setBackgroundResource(R.drawable.shape_promotionpriceone_bg);
                img_price3.setVisibility(View.INVISIBLE);
                if (priceList.get(2).isValid()) {
                    tv_price3.setBackgroundResource(R.drawable.shape_promotionpricetwo_bg);
                } else {
                    tv_price3.setBackgroundResource(R.drawable.shape_promotionpricethere_bg);
                }
                img_price4.setVisibility(View.INVISIBLE);
                if (priceList.get(3).isValid()) {
                    tv_price4.setBackgroundResource(R.drawable.shape_promotionpricetwo_bg);
                } else {
                    tv_price4.setBackgroundResource(R.drawable.shape_promotionpricethere_bg);
                }
                break;
            case 2:
                if (!priceList.get(2).isValid()) {
                    return;
                }
                priceId = priceList.get(2).getId();
                img_price1.setVisibility(View.INVISIBLE);
                if (priceList.get(0).isValid()) {
                    tv_price1.setBackgroundResource(R.drawable.shape_promotionpricetwo_bg);
                } else {
                    tv_price1.setBackgroundResource(R.drawable.shape_promotionpricethere_bg);

                }
                img_price2.setVisibility(View.INVISIBLE);
                if (priceList.get(1).isValid()) {
                    tv_price2.setBackgroundResource(R.drawable.shape_promotionpricetwo_bg);
                } else {
                    tv_price2.setBackgroundResource(R.drawable.shape_promotionpricethere_bg);
                }
                img_price3.setVisibility(View.VISIBLE);
                tv_price3.setBackgroundResource(R.drawable.shape_promotionpriceone_bg);
                img_price4.setVisibility(View.INVISIBLE);
                if (priceList.get(3).isValid()) {
                    tv_price4.setBackgroundResource(R.drawable.shape_promotionpricetwo_bg);
                } else {
                    tv_price4.setBackgroundResource(R.drawable.shape_promotionpricethere_bg);
                }
                break;
            case 3:
                if (!priceList.get(3).isValid()) {
                    return;
                }
                priceId = priceList.get(3).getId();
                img_price1.setVisibility(View.INVISIBLE);
                if (priceList.get(0).isValid()) {
                    tv_price1.setBackgroundResource(R.drawable.shape_promotionpricetwo_bg);
                } else {
                    tv_price1.setBackgroundResource(R.drawable.shape_promotionpricethere_bg);

                }
                img_price2.setVisibility(View.INVISIBLE);
                if (priceList.get(1).isValid()) {
                    tv_price2.setBackgroundResource(R.drawable.shape_promotionpricetwo_bg);
                } else {
                    tv_price2.setBackgroundResource(R.drawable.shape_promotionpricethere_bg);
                }
                img_price3.setVisibility(View.INVISIBLE);
                if (priceList.get(2).isValid()) {
                    tv_price3.setBackgroundResource(R.drawable.shape_promotionpricetwo_bg);
                } else {
                    tv_price3.setBackgroundResource(R.drawable.shape_promotionpricethere_bg);
                }
                img_price4.setVisibility(View.VISIBLE);
                tv_price4.setBackgroundResource(R.drawable.shape_promotionpriceone_bg);
                break;
            default:
                break;
        }
    }

    private void initTitleBar() {
        // The member id is passed in the query string as memberid; the reply carries the price
        // list, the discount list and the DiscountInfo used by the help popups.
        String url = ApiUrls.ApiNiuGetPriceAndDiscountUrl + "?memberid=" + UserSession.getMemberId();
        LogUtil.logMessage("aaaa", "示例平台》》" + url);
        // The dialog is dismissed in both onFailure and onSuccess, so it closes whichever way the
        // request ends.
        showProgressDialog();
        httpUtil.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                // After a failure nothing else happens: no message is shown and the lists stay
                // null, so slot clicks are ignored and publish sends ids of 0.
                super.onFailure(statusCode, content, error);
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                dismissProgressDialog();
                // A reply that does not parse leaves promotionModel null and ends handling here,
                // with the slots untouched.
                promotionModel = JsonHelper.parseObjectQuietly(content, PromotionPriceModel.class);
                if (promotionModel == null) {
                    return;
                }
                // Price slots are filled first, then discount slots; both read promotionModel, so
                // they must follow the assignment above.
                registerMuteReceiver();

                showInvalidOperationAndExit();


            }

        });

    }

    private void showInvalidOperationAndExit() {

        // Expects getData to return an object and the discount list to hold at least one entry,
        // since entry 0's id is read before the loop; that id is taken whether or not entry 0 is
        // valid.
        discountList = promotionModel.getData().getDiscountList();
        discountId = discountList.get(0).getId();
        // Only indexes 0 to 3 reach a slot; further entries fall to default and are skipped, and
        // with fewer than four entries the remaining slots keep their layout text.
        for (int i = 0; i < discountList.size(); i++) {
            PromotionPriceModel.DataEntity.DiscountListEntity discountEntity = discountList.get(i);
            switch (i) {
                case 0:
                    tv_discount1.setText(discountEntity.getVal());
                    // Slot 0 starts as the chosen one: its marker is visible and its background is
                    // shape_promotionpriceone_bg if valid, otherwise shape_promotionpricethere_bg,
                    // while the other markers start hidden.
                    img_discount1.setVisibility(View.VISIBLE);
                    if (discountEntity.isValid()) {
                        tv_discount1.setBackgroundResource(R.drawable.shape_promotionpriceone_bg);
                    } else {
                        tv_discount1.setBackgroundResource(R.drawable.shape_promotionpricethere_bg);
                    }
                    break;
                case 1:
                    tv_discount2.setText(discountEntity.getVal());
                    img_discount2.setVisibility(View.INVISIBLE);
                    if (discountEntity.isValid()) {
                        tv_discount2.setBackgroundResource(R.drawable.shape_promotionpricetwo_bg);
                    } else {
                        tv_discount2.setBackgroundResource(R.drawable.shape_promotionpricethere_bg);
                    }

                    break;
                case 2:
                    tv_discount3.setText(discountEntity.getVal());
                    img_discount3.setVisibility(View.INVISIBLE);
                    if (discountEntity.isValid()) {
                        tv_discount3.setBackgroundResource(R.drawable.shape_promotionpricetwo_bg);
                    } else {
                        tv_discount3.setBackgroundResource(R.drawable.shape_promotionpricethere_bg);
                    }

                    break;
                case 3:
                    tv_discount4.setText(discountEntity.getVal());
                    img_discount4.setVisibility(View.INVISIBLE);
                    if (discountEntity.isValid()) {
                        tv_discount4.setBackgroundResource(R.drawable.shape_promotionpricetwo_bg);
                    } else {
                        tv_discount4.setBackgroundResource(R.drawable.shape_promotionpricethere_bg);
                    }
                    break;
                default:
                    break;
            }

        }
    }

    private void registerMuteReceiver() {
        // Same pattern as the discount fill: priceId is preset to entry 0's id before the loop,
        // and slot 0 is drawn as chosen.
        priceList = promotionModel.getData().getPriceList();
        priceId = priceList.get(0).getId();
        // Example: a list of five prices fills tv_price1 to tv_price4 from entries 0 to 3 and
        // ignores entry 4.
        for (int i = 0; i < priceList.size(); i++) {
            PromotionPriceModel.DataEntity.PriceListEntity priceEntity = priceList.get(i);
            switch (i) {
                case 0:
                    tv_price1.setText(priceEntity.getVal());
                    img_price1.setVisibility(View.VISIBLE);
                    if (priceEntity.isValid()) {
                        tv_price1.setBackgroundResource(R.drawable.shape_promotionpriceone_bg);
                    } else {
                        tv_price1.setBackgroundResource(R.drawable.shape_promotionpricethere_bg);
                    }

                    break;
                case 1:
                    tv_price2.setText(priceEntity.getVal());
                    img_price2.setVisibility(View.INVISIBLE);
                    if (priceEntity.isValid()) {
                        tv_price2.setBackgroundResource(R.drawable.shape_promotionpricetwo_bg);
                    } else {
                        tv_price2.setBackgroundResource(R.drawable.shape_promotionpricethere_bg);
                    }
                    break;
                case 2:
                    tv_price3.setText(priceEntity.getVal());
                    img_price3.setVisibility(View.INVISIBLE);
                    if (priceEntity.isValid()) {
                        tv_price3.setBackgroundResource(R.drawable.shape_promotionpricetwo_bg);
                    } else {
                        tv_price3.setBackgroundResource(R.drawable.shape_promotionpricethere_bg);
                    }
                    break;
                case 3:
                    tv_price4.setText(priceEntity.getVal());
                    img_price4.setVisibility(View.INVISIBLE);
                    if (priceEntity.isValid()) {
                        tv_price4.setBackgroundResource(R.drawable.shape_promotionpricetwo_bg);
                    } else {
                        tv_price4.setBackgroundResource(R.drawable.shape_promotionpricethere_bg);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    private void initList() {
        // The adapter is built after onCreate has filled matchItems, so the list shows the options
        // from the start.
        promotionAdapter = new BallKingAdapter2(PublishPromotionActivity.this, R.layout.item_publishpromotioncontext, matchItems);
        mlistview.setAdapter(promotionAdapter);
        //更新数据
        promotionAdapter.notifyDataSetChanged();
        // Posting defers the scroll until after onCreate has returned and the current message is
        // handled, instead of running it during setup.
        handler.post(new Runnable() {
            @Override
            public void run() {
                // 滚动到底部
                root_scroll.fullScroll(ScrollView.FOCUS_DOWN);
            }
        });
        // The tier request starts last, once the list is in place.
        initTitleBar();

    }

    private void submitPromotion() {
        // Without a logged-in user the method returns with no request and no message, since the
        // member id and cer come from UserSession.
        if (UserSession.currentUser == null) {
            return;
        }
        String url = ApiUrls.ApiWebservicePublishBkUrl;
        AbRequestParams params = new AbRequestParams();
        // All values are sent as strings; the two ids become strings by concatenation, so a
        // priceId of 12 is sent as "12".
        params.put("memberId", "" + UserSession.getMemberId());
        params.put("type", betType);
        params.put("nodeId", AppConfig.getNodeId());
        params.put("price", priceId + "");
        params.put("score", score);
        // Trimming means an analysis of only spaces is sent as an empty string.
        params.put("analysis", tv_analysis.getText().toString().trim());
        // cer comes from the current user's getCryptoCer; the null check above keeps this line
        // from running without a user.
        params.put("cer", UserSession.currentUser.getCryptoCer());
        params.put("matchData", matchData);
        params.put("discountId", discountId + "");

        httpUtil.post(url, params, new AbStringHttpResponseListener() {
            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
                dismissProgressDialog();
                // The raw response body is shown as the error message.
                ToastUtil.makeText(PublishPromotionActivity.this, content, Toast.LENGTH_LONG).show();

            }

            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish dismisses the dialog that onStart showed; onFailure dismisses it as
                // well.
                dismissProgressDialog();
            }

            @Override
            public void onStart() {
                super.onStart();
                showProgressDialog();
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                LaunchBstModle model = JsonHelper.parseObjectQuietly(content, LaunchBstModle.class);
                // Only status 1 counts as success; any other status shows the server's message,
                // and a reply that does not parse shows nothing.
                if (model != null && model.getStatus() == 1) {
                    ToastUtil.makeText(PublishPromotionActivity.this, "发布成功", Toast.LENGTH_LONG).show();
                    // The result code is set before finish so the calling activity receives it.
                    setResult(AddAttentionActivity.RESULT_CODE_REFRESH);

                    // finish only schedules the close, so the broadcast and the EventBus post
                    // below still run in this callback.
                    PublishPromotionActivity.this.finish();
                    // A local broadcast with the action com.bst.new.guess and a sendPlaySuccess
                    // event notify listeners inside the app process of the new promotion.
                    Intent mIntent = new Intent("com.bst.new.guess");
                    //发送广播
                    LocalBroadcastManager.getInstance(PublishPromotionActivity.this).sendBroadcast(mIntent);
                    EventBus.getDefault().post(new sendPlaySuccess());
                } else if (model != null) {
                    ToastUtil.makeText(PublishPromotionActivity.this, model.getMsg(), Toast.LENGTH_LONG).show();
                }
            }
        });

    }

    /**
     * One handler for the thirteen bound click targets, dispatched by view id.
     */
    @OnClick({
            R.id.tv_publish, R.id.rl_discount1, R.id.rl_discount2, R.id.rl_discount3, R.id.rl_discount4,
            R.id.rl_price1, R.id.rl_price2, R.id.rl_price3, R.id.rl_price4,
            R.id.image_so, R.id.left_button, R.id.tj_rule_iv, R.id.saving_help_iv
    })
    public void OnClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.tv_publish) {
            submitPromotion();
            // The click is logged whether or not submitPromotion sent a request.
            ClickLogApi.reportClickPosition19(this, 9);
        } else if (viewId == R.id.image_so) {
            // Both help popups need the loaded DiscountInfo and do nothing before the tier request
            // succeeds.
            if (promotionModel == null || promotionModel.getData().getDiscountInfo() == null) return;
            PromotionPriceModel.DataEntity.DiscountInfo di = promotionModel.getData().getDiscountInfo();

            // The promotion_help_note string resource is formatted with info, level, commission
            // and next, filling its placeholders in that order.
            String priceStr = getResources().getString(R.string.promotion_help_note, di.getInfo(), di.getLevel(), di.getCommission(), di.getNext());

            PopupUtil.showProblemPopup(this, image_so, priceStr);
        } else if (viewId == R.id.left_button) {
            Intent intent = new Intent(this, HomeActivity.class);
            // If HomeActivity is already in the task, CLEAR_TOP closes the activities above it,
            // this one included, instead of stacking another home screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else if (viewId == R.id.rl_discount1) {
            // rl_discount1 to rl_discount4 map to indexes 0 to 3 of discountList, and rl_price1 to
            // rl_price4 to indexes 0 to 3 of priceList.
            selectDiscount(0);
        } else if (viewId == R.id.rl_discount2) {
            selectDiscount(1);
        } else if (viewId == R.id.rl_discount3) {
            selectDiscount(2);
        } else if (viewId == R.id.rl_discount4) {
            selectDiscount(3);
        } else if (viewId == R.id.rl_price1) {
            selectPrice(0);
        } else if (viewId == R.id.rl_price2) {
            selectPrice(1);
        } else if (viewId == R.id.rl_price3) {
            selectPrice(2);
        } else if (viewId == R.id.rl_price4) {
            selectPrice(3);
        } else if (viewId == R.id.tj_rule_iv) {
            // Opens the rules page in MyWebViewActivity with a fixed address and title.
            Intent intent = new Intent(this, MyWebViewActivity.class);
            intent.putExtra(MyWebViewActivity.EXTRA_URL, "http://www.promo-site.example/hbt/tj_rule.html");
            intent.putExtra(MyWebViewActivity.EXTRA_TITLE, "推介规则");
            startActivity(intent);
        } else if (viewId == R.id.saving_help_iv) {
            if (promotionModel == null || promotionModel.getData().getDiscountInfo() == null) return;
            PromotionPriceModel.DataEntity.DiscountInfo di2 = promotionModel.getData().getDiscountInfo();

            // This popup shows the discount text from DiscountInfo as is, without a format string.
            PopupUtil.showProblemPopup(this, savingHelpIv, di2.getDiscount());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must follow setContentView, since it looks the bound views up in that
        // layout.
        setContentView(R.layout.act_publishpromotion);
        ButterKnife.bind(this);
        handler = new Handler();

        hideTitleLayout();
        applyStatusBarPadding(ll_view);
        // With no extra, matchEntity is null and the list, matchData, betType and score stay empty
        // or null; the tiers still load.
        matchEntity = (BetOptionGroup) getIntent().getSerializableExtra(EXTRA_MATCH_LIST_ENTITY);
        if (matchEntity != null) {
            if (matchEntity.getOptions() != null) {
                // Clear then addAll makes matchItems hold exactly the entity's options.
                matchItems.clear();
                matchItems.addAll(matchEntity.getOptions());
            }
            matchData = matchEntity.getTitle();
            betType = matchEntity.getMinScore() + "";
            score = matchEntity.getMaxScore() + "";
            mTyepNameTv.setText("您已经成功参与:" + matchEntity.getSubtitle());
        }

        // The guide is launched while the PublishPromotion preference is false, which is also its
        // value when unset; nothing in this class sets it.
        boolean guideShow = (boolean) SharedPrefsUtil.getPreference(this, "PublishPromotion", false);
        if (!guideShow) GuideActivity.launch(this, 5);

        // initList runs last because it needs the handler, the bound views and the filled
        // matchItems.
        initList();
    }


    /**
     * The entity travels as a Serializable extra under EXTRA_MATCH_LIST_ENTITY, the key onCreate
     * reads.
     */
    public static Intent newIntent(Context context, BetOptionGroup entity) {
        Intent intent = new Intent(context, PublishPromotionActivity.class);
        intent.putExtra(EXTRA_MATCH_LIST_ENTITY, entity);
        return intent;
    }
}
