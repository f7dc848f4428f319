/*
 * Shows a purchasable event-plan page. It requests a product group and gold financial data
 * together and merges both into one RecyclerView list once each side has answered. Each data
 * callback marks its side loaded for any status except 404. When both sides are marked, the
 * loading cover is lifted, and on a 404 a tappable cover that reruns loadData is shown. The buy
 * button checks login and coin balance, then opens a purchase dialog or a low-balance prompt that
 * leads to a pay web page. A successful purchase reloads the data, posts an event and asks for a
 * mobile number when the user has none; binding one sends a follow request for the product.
 */
package com.lansator.sportsapp.biz.promotionpage.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bstapplib.R;
import com.lansator.callback.DataCallbacks;
import com.lansator.app.helper.ActivityRequestHelper;
import com.lansator.sportsapp.adapter.financial.GoldFinancialMultiItemAdapter;
import com.lansator.sportsapp.biz.PayWebViewActivity;
import com.lansator.sportsapp.biz.realwin.GrabFinancialMenuDialog;
import com.lansator.sportsapp.biz.usercenter.BindMobileDialog;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.evbus.sendPlaySuccess;
import com.lansator.sportsapp.model.financial.GoldFinancial;
import com.lansator.sportsapp.model.product.ProductGroupModel;
import com.lansator.sportsapp.simplelistener.EmptyClickListener;
import com.lansator.sportsapp.util.PageStateManager;
import com.lansator.sportsapp.util.ViewSizeUtil;
import com.lansator.sportsapp.widget.dialog.AlertDialog;
import com.umeng.socialize.utils.ContextUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GoldFinancialActivity extends BaseActivity implements DataCallbacks.ProductGroupCallback, DataCallbacks.GoldFinancialCallback, GrabFinancialMenuDialog.OnGrabResultListener, BindMobileDialog.OnBindSuccessListener, DataCallbacks.BaseModelFlagCallback {

    /**
     * Passed with each presenter request made by this screen.
     */
    private static final String TAG = GoldFinancialActivity.class.getCanonicalName();

    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.root_ll)
    LinearLayout rootLl;
    @BindView(R.id.buy_tv)
    TextView buyTv;
    @BindView(R.id.buy_ll)
    LinearLayout buyLl;

    /**
     * Top-only inset equal to the status bar height, passed with every cover call on rootLl.
     */
    private Rect insets;
    /**
     * Retry handler for the 404 cover; it reruns both requests.
     */
    private EmptyClickListener listener;

    private ActivityRequestHelper presenter;

    /**
     * These hold the last successful payloads; a reply that is not 200 leaves the previous value
     * in place.
     */
    private GoldFinancial.DataBean financial;
    private ProductGroupModel.DataBean product;

    /**
     * Set from each reply's status (true unless 404). Both updateList and refreshLoadingState wait
     * until both are true.
     */
    private boolean financialLoaded;
    private boolean productLoaded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gold_financial);
        ButterKnife.bind(this);
        presenter = new ActivityRequestHelper();
        insets = new Rect(0, ViewSizeUtil.getStatusBarHeight(this), 0, 0);
        listener = new EmptyClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        };
        loadData();
    }

    @OnClick({R.id.back_iv, R.id.buy_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.buy_tv:
                buyProduct();
                break;
        }
    }

    /**
     * Returns false when there is no user. Environment 1 reads the sports account and any other
     * value reads the other account. Double.parseDouble throws on null or non-numeric text. The
     * comparison is strict: a balance of 100 against a price of 100 gives 0 > 0, which is false,
     * so the user must hold more than the price.
     */
    private boolean hasEnoughBalance(double point) {
        if (UserSession.currentUser == null) return false;

        double sportsAccount = Double.parseDouble(AppConfig.environment == 1 ? UserSession.currentUser.getSportsAccount() : UserSession.currentUser.getDfwAccount());

        return sportsAccount - point > 0;
    }

    /**
     * Appends one titled section. For each scheme with at least one match, it adds the scheme, its
     * non-null matches, and a lottery entry when a lottery URL is present; a Space closes the
     * section. A null or empty list adds nothing, but a list whose schemes all lack matches still
     * adds the title and the Space.
     */
    private void addSchemeItems(List<Object> items, List<GoldFinancial.DataBean.SchemesBean> schemes, String title) {
        if (schemes == null || schemes.isEmpty()) return;
        items.add(new GoldFinancial.Title(title));
        for (GoldFinancial.DataBean.SchemesBean bean : schemes) {
            if (bean != null && bean.getMatch() != null && !bean.getMatch().isEmpty()) {
                items.add(bean);
                List<GoldFinancial.DataBean.SchemesBean.MatchBean> match = bean.getMatch();
                int size = match.size();
                // Starts at -1 because it is incremented before use. Null matches still advance
                // it, so when the last match is null no match receives position 2. Example: three
                // non-null matches get 1, 1, 2.
                int index = -1;
                for (GoldFinancial.DataBean.SchemesBean.MatchBean matchBean : match) {
                    index++;
                    if (matchBean != null) {
                        // 2 marks the last match of a scheme, 1 any other
                        if (index == size - 1) {
                            matchBean.setItemPosition(2);
                        } else {
                            matchBean.setItemPosition(1);
                        }
                        items.add(matchBean);
                    }
                }
                if (!TextUtils.isEmpty(bean.getLotteryUrl())) {
                    items.add(new GoldFinancial.Lottery(bean.getLotteryUrl()));
                }
            }
        }
        items.add(new GoldFinancial.Space());
    }

    private void showInsufficientBalanceDialog() {
        final AlertDialog dialog = AlertDialog.newInstance(
                new AlertDialog.Builder()
                        .setTitle("提示")
                        .setTitleColor(R.color.primary_text_color)
                        .setMessage("余额不足")
                        .setMessageColor(R.color.primary_text_color)
                        .setNegativeButton("取消", R.color.primary_text_color)
                        .setPositiveButton("去充值", R.color.primary_text_color));

        // Only the positive button gets a listener here; it dismisses the dialog before opening
        // the pay page.
        dialog.setPositiveClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                openPayPage();
            }
        });

        dialog.show(getSupportFragmentManager(), null);
    }

    private void buyProduct() {
        // Returns silently with no current user, and again when checkLoginOrRedirect returns
        // false.
        if (UserSession.currentUser == null) return;
        if (!AppHelper.checkLoginOrRedirect(this)) return;

        // product is whatever the last successful product reply stored.
        double point = product.getPrice();
        String groupId = product.getId() + "";

        //金币余额验证
        if (hasEnoughBalance(point)) {
            GrabFinancialMenuDialog dialog = GrabFinancialMenuDialog.newInstanceWithName(point, groupId, "黄金赛事套餐");
            // The dialog reports back through onResult(boolean).
            dialog.setResultListener(this);
            dialog.show(getSupportFragmentManager(), null);
        } else {
            showInsufficientBalanceDialog();
        }
    }

    @Override
    public void onResult(boolean success) {
        // A failed purchase changes nothing on screen.
        if (!success) {
            return;
        } else {
            loadData();
            EventBus.getDefault().post(new sendPlaySuccess());
            // Prompts when there is no user or the mobile is empty; true is passed as payAfter.
            if (!(UserSession.currentUser != null && !TextUtils.isEmpty(UserSession.currentUser.getMobile()))) {
                showBindMobileDialog(true);
            }
        }
    }

    private void refreshLoadingState() {
        // The cover is removed only once both callbacks have set their flags, whichever of them
        // arrives second.
        if (financialLoaded && productLoaded) {
            PageStateManager.getInstance().removeCover(rootLl);
        }
    }

    private void showBindMobileDialog(boolean payAfter) {
        BindMobileDialog dialog = BindMobileDialog.newInstance(payAfter);
        dialog.setCallback(this);
        dialog.show(getSupportFragmentManager(), null);
    }

    @Override
    public void onResult(int status, ProductGroupModel object) {
        // Any status but 404 counts as loaded, so a reply that is neither 200 nor 404 still lifts
        // the cover while bringing no new product data.
        productLoaded = status != 404;
        refreshLoadingState();
        if (status == 200 && object != null) {
            product = object.getData();
            // If the financial side has not answered yet, updateList collects nothing and leaves
            // the list untouched.
            updateList();
            if (product != null) {
                buyTv.setText(String.format("购买赛事计划%s", product.getPriceDesc()));
                // The buy bar is hidden when the product status is 1 and shown for any other
                // value.
                buyLl.setVisibility(product.getStatus() == 1 ? View.GONE : View.VISIBLE);
            }
        }
        // Runs after the data handling, so on 404 the retry cover goes over rootLl.
        showStatus(status);
    }

    private void showStatus(int status) {
        if (status == 404) {
            PageStateManager.getInstance().showClickableCover(rootLl, insets, listener);
        }
    }

    /**
     * Receives the reply to the follow request sent from onBindSuccess; the reply is ignored.
     */
    @Override
    public void onResult(int status, boolean flag, ABaseModel object) {

    }

    @Override
    public void onResult(int status, @Nullable GoldFinancial object) {
        // Same loaded rule as the product callback: only 404 leaves this side unloaded.
        financialLoaded = status != 404;
        refreshLoadingState();
        if (status == 200 && object != null) {
            this.financial = object.getData();
            updateList();
        }
        showStatus(status);
    }

    /**
     * Rebuilds the whole list from scratch in this order: product header, personal record (buy
     * true), latest recommendation (buy false), new schemes, past schemes. A fresh adapter and
     * layout manager are set each time; when nothing is collected, the current adapter stays as it
     * is.
     */
    private void updateList() {
        List<Object> data = new ArrayList<>();
        if (financialLoaded && productLoaded) {
            if (product != null) {
                data.add(product);
            }
            if (financial != null) {
                GoldFinancial.DataBean.RetaliationBean personalTranscripts = financial.getPersonalTranscripts();
                if (personalTranscripts != null) {
                    data.add(new GoldFinancial.Title("个人成绩单"));
                    personalTranscripts.setBuy(true);
                    data.add(personalTranscripts);
                }
                GoldFinancial.DataBean.RetaliationBean noBuyRetaliation = financial.getNoBuyRetaliation();
                if (noBuyRetaliation != null) {
                    // Uses the same title text as the new-scheme section added next.
                    data.add(new GoldFinancial.Title("最新推介"));
                    noBuyRetaliation.setBuy(false);
                    data.add(noBuyRetaliation);
                }

                //添加最新方案
                addSchemeItems(data, financial.getNewScheme(), "最新推介");

                //添加往期赛事方案
                List<GoldFinancial.DataBean.SchemesBean> hisScheme = financial.getHisSchemes();

                addSchemeItems(data, hisScheme, "往期赛事成绩");
            }
        }
        if (!data.isEmpty()) {
            GoldFinancialMultiItemAdapter adapter = new GoldFinancialMultiItemAdapter(this);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            adapter.replaceItems(data);
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * Reached from the low-balance dialog. Login is checked again, and nothing happens when no
     * product has loaded.
     */
    private void openPayPage() {
        if (!AppHelper.checkLoginOrRedirect(this)) return;

        if (product == null) return;
        // Element 0 of the result is used as the page title and element 1 as the URL; the extra
        // argument carries "0&groupId=" plus the product id.
        List<String> urls = AppHelper.buildWebUrlPair(product.getBtnUrlWebTitle(), product.getBtnUrl(), "0&groupId=" + product.getId());
        Intent intent = new Intent(this, PayWebViewActivity.class);
        intent.putExtra(PayWebViewActivity.TITLE_KEY, urls.get(0));
        intent.putExtra(PayWebViewActivity.URL_KEY, urls.get(1));
        startActivity(intent);
    }

    private void loadData() {
        // The cover goes up before both requests and stays until refreshLoadingState sees both
        // flags. The product request passes the fixed argument "7".
        PageStateManager.getInstance().showCover(rootLl, insets);
        presenter.loadProductGroup(this, TAG, "7", this);
        presenter.loadGoldFinancial(this, TAG, this);
    }

    @Override
    public void onBindSuccess(String mobile) {
        if (product != null) {
            presenter.toggleRecommendFollow(ContextUtil.getContext(), TAG, true, product.getId() + "", this);
        }
    }
}
