/*
 * Shows one joint-purchase scheme and lets the user choose a multiplier and a share count, then
 * join the scheme. onCreate binds the views, creates four number entries and asks
 * SchemeDetailLoader for the scheme. onDetailLoaded then fills the views through bindScheme, or
 * shows an error state whose retry reloads the scheme. Clicks on the multiplier options and on
 * plus and minus change the shared fields magnification, quantity, totalNumber and numbers. The
 * join click sends a total through joinScheme, and onJoined opens BuySuccessDialog with the
 * result.
 */
package com.lansator.bst.biz.scheme.list.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bst.biz.lotteryStore.StoreDetailActivity;
import com.lansator.bst.biz.scheme.list.detail.buylog.SchemeBuyLogActivity;
import com.lansator.bst.common.ImageBrowserActivity;
import com.lansator.bst.model.product.BuyTogetherNumber;
import com.lansator.bst.model.scheme.SchemeDetailModel;
import com.lansator.bstapplib.R;
import com.lansator.bstapplib.R2;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.util.ToolbarHelper;
import com.lansator.sportsapp.widget.CircleImageView;
import com.lansator.sportsapp.widget.MultipleStatusView;

import java.util.ArrayList;

public class BuyTogetherDetailsActivity extends BaseActivity implements SchemeDetailCallbacks.DetailCallback, View.OnClickListener, SchemeDetailCallbacks.JoinCallback {


    /**
     * Intent extra key; newIntent stores the scheme id under it and onCreate reads it back.
     */
    public static final String EXTRA_SCHEME_ID = "schemeId";


    public static Intent newIntent(Context context, String schemeId) {
        Intent intent = new Intent(context, BuyTogetherDetailsActivity.class);
        intent.putExtra(EXTRA_SCHEME_ID, schemeId);
        return intent;
    }

    @BindView(R2.id.default_toolbar)
    Toolbar mToolBar;
    /**
     * Loads the scheme detail and sends join requests; the results come back through
     * onDetailLoaded and onJoined.
     */
    SchemeDetailLoader presenter;
    ToolbarHelper toolbarHelper;
    @BindView(R2.id.multiple_status_view)
    MultipleStatusView multipleStatusView;
    String schemeId;
    @BindView(R2.id.expert_head)
    CircleImageView expert_head;
    @BindView(R2.id.expert_name)
    TextView expert_name;
    @BindView(R2.id.buy_deadline)
    TextView buy_deadline;
    @BindView(R2.id.royalty_rate)
    TextView royalty_rate;
    @BindView(R2.id.shop_name)//店家名称，点击后跳转至相关联的彩店
            TextView shop_name;
    @BindView(R2.id.status)
    TextView status;
    @BindView(R2.id.mBugView)
    LinearLayout mBugView;

    @BindView(R2.id.min_guarantee_tv)
    TextView min_guarantee_tv;
    @BindView(R2.id.amount_tv)
    TextView amount_tv;
    @BindView(R2.id.left_tv)
    TextView left_tv;
    @BindView(R2.id.average_tv)
    TextView averageTv;
    @BindView(R2.id.persons_tv)
    TextView persons_tv;


    @BindView(R2.id.bet_time)
    TextView bet_time;
    @BindView(R2.id.bet_tv)
    TextView bet_tv;
    @BindView(R2.id.type_name)
    TextView type_name;
    @BindView(R2.id.scheme_num)
    TextView scheme_num;
    @BindView(R2.id.expert_record)
    TextView expert_record;


    @BindView(R2.id.expert_bonus)
    TextView expert_bonus;
    @BindView(R2.id.return_rate_tv)
    TextView return_rate_tv;

    @BindView(R2.id.deadline_tv)
    TextView deadline_tv;
    @BindView(R2.id.scheme_id)//方案编号
            TextView scheme_id;
    @BindView(R2.id.strategy_tv)
    TextView strategy_tv;
    @BindView(R2.id.min_guarantee)
    TextView min_guarantee;
    @BindView(R2.id.status_tv)
    TextView status_tv;
    @BindView(R2.id.amount)
    TextView amount;
    @BindView(R2.id.persons)
    TextView persons;

    @BindView(R2.id.order_pic)
    ImageView order_pic;
    @BindView(R2.id.lottery_view)
    LinearLayout lottery_view;

    @BindView(R2.id.all_number_tv)
    TextView all_number_tv;
    @BindView(R2.id.update_number_tv)
    TextView update_number_tv;

    /**
     * Holds four entries, one per multiplier option, indexed by magnificationIndex 0 to 3. Each
     * entry keeps the count and price last set for that option.
     */
    ArrayList<BuyTogetherNumber> numbers;




    @BindView(R2.id.magnification_tv)
    TextView magnification_tv;
    @BindView(R2.id.magnification_two_tv)
    TextView magnification_two_tv;
    @BindView(R2.id.magnification_three_tv)
    TextView magnification_three_tv;
    @BindView(R2.id.magnification_four_tv)
    TextView magnification_four_tv;

    /**
     * Current multiplier: 1, 10, 50 or 100, as set by setMagnification.
     */
    int magnification = 1;

    /**
     * Number of multiplier steps chosen with plus and minus; reset to 1 whenever the multiplier
     * changes.
     */
    int quantity = 1;
    int price;


    /**
     * Price of one unit. It is 1 until bindScheme replaces it with the scheme's average value.
     */
    int unitPrice = 1;

    int numberCount = 1;


    /**
     * Index into numbers for the selected multiplier option.
     */
    int magnificationIndex = 0;
    @OnClick({R2.id.detail_tv, R2.id.joint_buy_tv, R2.id.bet_tv, R2.id.magnification_tv, R2.id.magnification_two_tv, R2.id.magnification_three_tv, R2.id.magnification_four_tv,
            R2.id.less_tv, R2.id.add_tv,R2.id.shop_name, R2.id.order_pic})
    public void OnClick(View v) {
        int id = v.getId();
        if (id == R.id.detail_tv) {
            startActivity(SchemeBuyLogActivity.newIntent(this, schemeId));
        } else if (id == R.id.joint_buy_tv) {
            // The join request is sent only when checkLoginOrRedirect returns true.
            if (AppHelper.checkLoginOrRedirect(this)) {
                // Sums the counts of all four entries, including counts set under an earlier
                // multiplier, because setMagnification does not clear them. Example: 20 under
                // index 1 and then 2 under index 0 gives 22. When the sum is zero, totalNumber
                // keeps the value setMagnification gave it, or 1 if no option was clicked.
                int sum = 0;
                for (BuyTogetherNumber number : numbers) {
                    sum += number.getNumber();
                }
                if (sum > 0) {
                    totalNumber = sum;
                }
                presenter.joinScheme(schemeId, String.valueOf(totalNumber), this);
            }
        } else if(id == R.id.less_tv){
            // Plus and minus change only the entry of the currently selected multiplier.
            decreaseNumber(magnificationIndex);
        }else if (id == R.id.add_tv){
            increaseNumber(magnificationIndex);
        } else if (id == R.id.bet_tv) {

        } else if (id == R.id.magnification_tv) {
            // Each option sets its index and calls setMagnification, which deselects all four
            // options. That is why setSelected(true) must come after the call.
            magnificationIndex = 0;
            setMagnification(1);
            magnification_tv.setSelected(true);
        } else if (id == R.id.magnification_two_tv) {
            magnificationIndex = 1;
            setMagnification(10);
            magnification_two_tv.setSelected(true);
        } else if (id == R.id.magnification_three_tv) {
            magnificationIndex = 2;
            setMagnification(50);
            magnification_three_tv.setSelected(true);
        } else if (id == R.id.magnification_four_tv) {
            magnificationIndex = 3;
            setMagnification(100);
            magnification_four_tv.setSelected(true);
        } else if (id == R.id.shop_name) {//跳转入店铺详情
            // scheme is null until bindScheme runs, so shop and picture clicks made before loading
            // do nothing.
            if (scheme != null) {
                startActivity(StoreDetailActivity.newIntent(this, scheme.getShop_id()));
            }
        } else if (id == R.id.order_pic) {
            if (scheme != null)
                startActivity(ImageBrowserActivity.createIntent(this, scheme.getOrder_pic()));
        }
    }


    int totalNumber = 1;

    /**
     * 减一注选号
     */
    private void decreaseNumber(int position) {
        // Example: with magnification 10 and quantity 3, the count becomes 20 and the price 20 *
        // unitPrice. From quantity 1 the count would be 0, so quantity goes back to 1 and the
        // entry and labels stay unchanged.
        quantity--;
        numberCount = magnification * quantity;
        BuyTogetherNumber number = numbers.get(position);
        if (numberCount > 0) {

            number.setNumber(numberCount);
            number.setPrice(numberCount * unitPrice);
            // The total shown is the sum of prices over all four entries, not only the selected
            // one.
            int totalPrice = 0;
            for (BuyTogetherNumber m : numbers) {
                totalPrice += m.getPrice();
            }
            update_number_tv.setText(String.valueOf(number.getNumber()));
            all_number_tv.setText(String.valueOf(totalPrice));
        } else quantity = 1;
    }

    /**
     * 加一张选号
     *
     * @param position
     */
    private void increaseNumber(int position) {
        // Works like decreaseNumber but with no lower bound. Example: magnification 50, with
        // quantity going from 1 to 2, gives count 100 and price 100 * unitPrice.
        quantity++;
        numberCount = magnification * quantity;
        price = numberCount * unitPrice;
        BuyTogetherNumber number = numbers.get(position);
        number.setNumber(numberCount);
        number.setPrice(price);
        int totalPrice = 0;
        for (BuyTogetherNumber m : numbers) {
            totalPrice += m.getPrice();
        }
        update_number_tv.setText(String.valueOf(number.getNumber()));
        all_number_tv.setText(String.valueOf(totalPrice));
    }

    /**
     * 设置倍数并转换基本数据
     *
     * @param mag
     */
    private void setMagnification(int mag) {
        // totalNumber becomes the multiplier itself. Joining right after choosing 50 therefore
        // sends 50, unless the entries already hold counts.
        magnification = mag;
        totalNumber = magnification;
        quantity = 1;
        // The labels show one step: the count label shows the multiplier and the total shows
        // unitPrice * multiplier, for example 3 * 10 = 30.
        all_number_tv.setText(String.valueOf(unitPrice * totalNumber));
        update_number_tv.setText(String.valueOf(magnification));


        magnification_tv.setSelected(false);
        magnification_two_tv.setSelected(false);
        magnification_three_tv.setSelected(false);
        magnification_four_tv.setSelected(false);
    }



    @Override
    public void onJoined(boolean b, String s, ABaseModel aBaseModel) {
        // Any nonzero code shows the model's error message. Code 2 also opens the dialog in its
        // insufficient state; other error codes open no dialog. Code 0 opens the success dialog
        // with totalNumber as the count.
        if (aBaseModel.getCode() != 0) {
            ToastUtil.getInstance(this).show(aBaseModel.getErrMsg());
            if (aBaseModel.getCode() == 2) {
                showBuySuccessDialog(BuySuccessDialog.STATUS_INSUFFICIENT, String.valueOf(totalNumber));
            }
        } else {
            showBuySuccessDialog(BuySuccessDialog.STATUS_SUCCESS, String.valueOf(totalNumber));

        }
    }

    @Override
    public void onClick(View v) {
        // Registered as the retry listener in onCreate. Only the error text's id triggers a
        // reload, and the loading state is shown first.
        if (v.getId() == R.id.default_load_error_text) {
            multipleStatusView.showLoading();
            presenter.loadDetail(schemeId, this);
        }
    }

    /**
     * 显示购买结果
     * @param status
     * @param buyNum
     */
    private void showBuySuccessDialog(int status, String buyNum) {

        BuySuccessDialog buySuccessDialog = BuySuccessDialog.newInstance(status,buyNum);
        // commitAllowingStateLoss lets the dialog be added even after the activity state has been
        // saved; in that case the transaction can be lost on restore.
        getSupportFragmentManager().beginTransaction().add(buySuccessDialog, "dialog").commitAllowingStateLoss();
    }

    private SchemeDetailModel scheme;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_buy_together_details);
        // Views must be bound before the status-view and setSelected calls below.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        if (intent != null) {
            // Without this extra, schemeId stays null and is passed to loadDetail as it is.
            schemeId = intent.getStringExtra(EXTRA_SCHEME_ID);

        }

        // One entry per multiplier option; numbers.get(position) in increaseNumber and
        // decreaseNumber depends on there being four entries.
        numbers = new ArrayList<>();
        numbers.add(new BuyTogetherNumber(0, 0));
        numbers.add(new BuyTogetherNumber(0, 0));
        numbers.add(new BuyTogetherNumber(0, 0));
        numbers.add(new BuyTogetherNumber(0, 0));

        presenter = new SchemeDetailLoader(this);
        multipleStatusView.setOnRetryClickListener(this);
        // The loading state stays until onDetailLoaded switches to the content or the error state.
        multipleStatusView.showLoading();
        presenter.loadDetail(schemeId, this);
        magnification_tv.setSelected(true);
        toolbarHelper = new ToolbarHelper(this, mToolBar, true);
        toolbarHelper.setTitle("合买详情");

    }

    @Override
    public void onDetailLoaded(boolean b, String s, SchemeDetailModel schemeDetailModel) {
        // On failure the buy area is hidden as well as the error state being shown.
        if (b) {
            multipleStatusView.showContent();
            bindScheme(schemeDetailModel);

        } else {
            mBugView.setVisibility(View.GONE);
            multipleStatusView.showError();
        }
    }



    private void bindScheme(SchemeDetailModel data) {
        scheme = data;
        if (data.isBugView()) {
            mBugView.setVisibility(View.VISIBLE);
        } else {
            mBugView.setVisibility(View.GONE);
        }
        // The average is parsed as an int, so a value such as "12.5" throws NumberFormatException.
        // The same text is shown as the first total.
        unitPrice = Integer.parseInt(data.getAverage());
        all_number_tv.setText(data.getAverage());
        Glide.with(this).load(data.getExpert_head()).crossFade().into(expert_head);

        scheme_num.setText("第" + data.getScheme_num() + "期");

        expert_name.setText(data.getExpert_name());

        expert_record.setText(data.getExpert_record());

        expert_bonus.setText(data.getExpert_bonus());
        bet_tv.setText("已认购" + data.getMySubscribed() + "份");

        bet_time.setText(data.getOn_time());
        type_name.setText(data.getType_name() + " " + data.getBuy_deadline() + "截至");
        strategy_tv.setText(data.getStrategy());

        min_guarantee.setText("专家自购：" + data.getMin_guarantee() + "元");
        return_rate_tv.setText(data.getReturn_rate());
        amount.setText(data.getAmount() + "元");
        persons.setText(data.getPersons() + "人");
        averageTv.setText(data.getAverage() + "元");
        left_tv.setText(data.getLeft() + "份");

        amount_tv.setText(data.getAmount());
        scheme_id.setText(data.getScheme_id());
        royalty_rate.setText("抽取利润" + data.getRoyalty_rate());
        min_guarantee_tv.setText(data.getMin_guarantee() + "元");
        buy_deadline.setText(data.getBuy_deadline());
        shop_name.setText(data.getShop_name());
        // Underlines the shop name; clicking it opens the shop's detail screen.
        shop_name.getPaint().setUnderlineText(true);
        status.setText(data.getStatusDesc());

        persons_tv.setText(data.getPersons() + "人");

        // When isStatus is true, the order picture replaces the lottery area; otherwise the
        // lottery area is shown with the deadline text.
        if (data.isStatus()) {
            lottery_view.setVisibility(View.GONE);
            order_pic.setVisibility(View.VISIBLE);
            Glide.with(this).load(data.getOrder_pic()).crossFade().into(order_pic);
        } else {
            lottery_view.setVisibility(View.VISIBLE);
            order_pic.setVisibility(View.GONE);
            deadline_tv.setText(data.getBuy_deadline() + "截至赛后公布");

        }
        status_tv.setText(data.getBonus());
    }
}
