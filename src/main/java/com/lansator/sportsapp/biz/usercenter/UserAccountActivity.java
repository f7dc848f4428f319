/*
 * Shows a red-packet account: today's and total income at the top, and a month-by-month log list
 * below. onCreate covers the page, then requests the account summary and the log for the current
 * month. Each tap on the load-more footer moves currentMonth back one month and requests that
 * month's log. buildRedPkgList turns each log into a header item plus records, or a header plus an
 * empty marker, and passes them to a RedPkgLogAdapter created on the first reply. Both replies
 * arrive as overloads of onResult through the two FinanceCallbacks interfaces.
 */
package com.lansator.sportsapp.biz.usercenter;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aspsine.irecyclerview.IRecyclerView;
import com.lansator.callback.FinanceCallbacks;
import com.lansator.app.helper.AskApiService;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.usercenter.RedPkgLogAdapter;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.model.usercenter.RedPkg;
import com.lansator.sportsapp.model.usercenter.RedPkgAccountResult;
import com.lansator.sportsapp.model.usercenter.RedPkgLogResult;
import com.lansator.sportsapp.util.PageStateManager;
import com.lansator.sportsapp.util.ViewSizeUtil;
import com.lansator.sportsapp.widget.LoadingDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class UserAccountActivity extends AbstractActivity implements FinanceCallbacks.RedPkgAccountCallback,
        FinanceCallbacks.RedPkgLogCallback, View.OnClickListener {
    private static final String TAG = UserAccountActivity.class.getSimpleName();
    @BindView(R.id.status_bar_view)
    View statusBarView;
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.root_ll)
    LinearLayout rootLl;
    @BindView(R.id.recycler_view)
    IRecyclerView recyclerView;
    @BindView(R.id.today_income_tv)
    TextView todayIncomeTv;
    @BindView(R.id.total_income_tv)
    TextView totalIncomeTv;
    /**
     * Builds yyyy-MM strings for initTitleBar; getPreviousMonth splits the same shape on "-".
     */
    private SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy-MM", Locale.CHINESE);
    /**
     * Passed to PageStateManager.showCover, with the action-bar height as the top value.
     */
    Rect insetRect;
    private LoadingDialog loadingDialog;
    AskApiService presenter;
    private RedPkgLogAdapter adapter;
    /**
     * The yyyy-MM month whose log was last requested. It starts at the current month and moves
     * back one month per load-more tap.
     */
    private String currentMonth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_account);
        hideTitleLayout();
        clearRootBackground();
        ButterKnife.bind(this);
        backIv.setColorFilter(getResources().getColor(R.color.color_white), PorterDuff.Mode.SRC_ATOP);

        final int version = Build.VERSION.SDK_INT;
        boolean isKitKatOS = version >= Build.VERSION_CODES.KITKAT;
        statusBarView.getLayoutParams().height = ViewSizeUtil.getStatusBarHeight(this);
        statusBarView.setVisibility(isKitKatOS ? View.VISIBLE : View.GONE);

        // The action bar height is only known once the activity exists, so the Rect is built here
        // rather than at the field.
        insetRect = new Rect(0, ViewSizeUtil.getActionBarHeight(this), 0, 0);
        loadingDialog = new LoadingDialog();
        presenter = new AskApiService();
        // initTitleBar returns the current month string, which becomes the first month to load.
        currentMonth = initTitleBar();
        // Adds the load-more footer, covers the page, and starts both network requests.
        showInvalidOperationAndExit();
    }

    @Override
    public void onResult(int statusCode, RedPkgAccountResult result) {
        // The cover is removed whatever the outcome, so the page is revealed even when the summary
        // request fails.
        PageStateManager.getInstance().removeCover(rootLl);
        // The income texts change only for status 200 with a body; otherwise they keep their
        // layout defaults.
        if (statusCode == 200 && result != null) {
            RedPkgAccountResult.RedPkgAccount data = result.getData();
            todayIncomeTv.setText(data.getToday());
            totalIncomeTv.setText(data.getTotal());
        }
    }

    @Override
    public void onResult(int statusCode, RedPkgLogResult result) {
        loadingDialog.dismiss();
        // Any status other than 404 with a non-null body is treated as log data.
        if (statusCode != 404 && result != null) {
            List<RedPkg> list = buildRedPkgList(result.getData());
            // The adapter and layout manager are set up lazily on the first log reply and reused
            // for later months.
            if (adapter == null) {
                adapter = new RedPkgLogAdapter(this);
                recyclerView.setLayoutManager(new LinearLayoutManager(this));
                recyclerView.setIAdapter(adapter);
            }
            // Each fetched month is appended below the months before it.
            adapter.loadItems(0, list);

        }
    }

    /**
     * Example: the current month with two records gives [header "本月", record type 2, record type
     * 2]. An earlier month such as yyyy-05 with no records gives [header "yyyy-05", empty item
     * type 3].
     */
    private List<RedPkg> buildRedPkgList(List<RedPkg> list) {
        List<RedPkg> result = new ArrayList<>();
        RedPkg redPkg = new RedPkg();
        redPkg.setType(1);
        // initTitleBar is read again here, so only the device's current month gets the "本月" label;
        // older months show their yyyy-MM text.
        final boolean curMonth = currentMonth.equals(initTitleBar());
        redPkg.setDate(curMonth ? "本月" : currentMonth);
        result.add(redPkg);
        if (list != null && !list.isEmpty()) {
            for (RedPkg redPkg1 : list) {
                // The type is set directly on the records that the response returned.
                redPkg1.setType(2);
            }
            result.addAll(list);
        } else {
            // Type 3 is a placeholder row that stands for a month with no records.
            redPkg = new RedPkg();
            redPkg.setType(3);
            result.add(redPkg);
        }
        return result;
    }

    private void showInvalidOperationAndExit() {
        // The header container is given only for layout parameters, with attachToRoot set to
        // false, and the view is then added as a footer.
        View footerView = LayoutInflater.from(this).inflate(R.layout.item_user_center_footer, recyclerView.getHeaderContainer(), false);
        recyclerView.addFooterView(footerView);
        // This listener is set by hand because load_more_tv lives in the footer, outside the
        // annotated bindings; clicks reach onClick's load_more_tv branch.
        footerView.findViewById(R.id.load_more_tv).setOnClickListener(this);
        PageStateManager.getInstance().showCover(rootLl, insetRect);
        presenter.fetchRedPkgAccount(this, TAG, this);
        presenter.fetchRedPkgLog(this, TAG, currentMonth, this);
    }

    /**
     * Steps a yyyy-MM string back by one month. yyyy-01 becomes the previous year with "-12", and
     * yyyy-07 becomes yyyy-06. Text that is not numeric makes Integer.parseInt throw
     * NumberFormatException.
     */
    public String getPreviousMonth(String srcTime) {
        // Empty text, or text without a dash, gives null instead of a month.
        if (TextUtils.isEmpty(srcTime) || !srcTime.contains("-")) {
            return null;
        }
        String[] split = srcTime.split("-");
        int year = Integer.parseInt(split[0]);
        int month = Integer.parseInt(split[1]);
        if (month == 1) {
            return (year - 1) + "-12";
        } else {
            // %02d keeps two digits, so month 10 minus one gives "09" and not "9".
            return year + "-" + String.format("%02d", month - 1);
        }
    }

    /**
     * The annotation wires take_money_tv and back_iv; load_more_tv reaches this method through the
     * listener set on the footer.
     */
    @OnClick({R.id.take_money_tv, R.id.back_iv})
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back_iv) {
            finish();
        } else if (id == R.id.take_money_tv) {
            startActivity(new Intent(this, TakeMoneyActivity.class));
        } else if (id == R.id.load_more_tv) {
            // currentMonth moves back before the request, so buildRedPkgList labels the reply with
            // the month that was requested.
            currentMonth = getPreviousMonth(currentMonth);
            presenter.fetchRedPkgLog(this, TAG, currentMonth, this);
        }
    }

    /**
     * 返回当前月份，格式为 yyyy-MM
     */
    public String initTitleBar() {
        // Reads the device clock on each call, so the result can change if a new month starts
        // while the page is open.
        Date date = new Date();
        String currentTimeTxt = monthFormat.format(date);
        return currentTimeTxt;
    }
}
