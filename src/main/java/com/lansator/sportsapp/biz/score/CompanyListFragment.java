/*
 * Shows the odds companies for one match and play type, and shows the selected company's odds in a
 * child container through FragmentSwitcher. onCreate reads the arguments and builds the loading
 * view and switcher. onCreateView binds the views and hands the content layout to the loading
 * view. onActivityCreated sets up the list and sends the request. On success, the first company is
 * selected and its odds are opened; later row clicks come back through onCompanyClick and open
 * that company instead. The companies list is shared by reference with the adapter.
 */
package com.lansator.sportsapp.biz.score;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbViewUtil;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.model.MatchDetailRateModel;
import com.lansator.sportsapp.util.LoadStatusView;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 赔率公司列表
 */
public class CompanyListFragment extends BaseFragment implements LoadStatusView.OnRetryListener, CompanyListAdapter.OnCompanyClickListener {
    @BindView(R.id.company_list_odds1_tv)
    TextView mOdds1Tv;
    @BindView(R.id.company_list_odds2_tv)
    TextView mOdds2Tv;
    @BindView(R.id.company_list_odds3_tv)
    TextView mOdds3Tv;

    @BindView(R.id.company_list_company_rv)
    RecyclerView mCompanyRv;

    @BindView(R.id.company_list_content_layout)
    LinearLayout mContentLayout;

    private CompanyListAdapter adapter;

    /**
     * The same list instance is given to the adapter, so it is cleared and refilled in place and
     * never replaced.
     */
    private List<MatchDetailRateModel.DataEntity> companies = new ArrayList<>();

    private String matchId;
    private String lotteryType = "ep";

    private LoadStatusView loadingView;

    /**
     * -1 means no company is chosen; openCompanyOdds does nothing while it holds -1.
     */
    private long selectedCompanyId = -1;

    private FragmentSwitcher switcher;

    private void initRecyclerView() {
        // The column titles depend on lotteryType, which onCreate has already read by this point.
        bindOddsTitles();

        mCompanyRv.setLayoutManager(new LinearLayoutManager(getActivity()));

        // 添加分割线
        HorizontalDividerItemDecoration divider = new HorizontalDividerItemDecoration
                .Builder(getActivity())
                .color(ContextCompat.getColor(getActivity(), R.color.light_gray))
                .size(AbViewUtil.dip2px(getActivity(), 0.5f))
                .showLastDivider().build();
        mCompanyRv.addItemDecoration(divider);

        adapter = new CompanyListAdapter(getActivity(), companies);
        adapter.setOnCompanyClickListener(this);
        mCompanyRv.setAdapter(adapter);

        // Turning off change animations stops highlight changes from crossfading when the adapter
        // redraws all rows on each selection.
        SimpleItemAnimator animator = (SimpleItemAnimator) mCompanyRv.getItemAnimator();
        animator.setSupportsChangeAnimations(false);
    }

    /**
     * 绑定赔率元素名字
     */
    private void bindOddsTitles() {
        int resId = 0;
        // Only "ep", "an" and "ou" map to a title array; each array is read at indexes 0 to 2, so
        // it needs at least three entries.
        switch (lotteryType) {
            case "ep":
                resId = R.array.odds_title_ep;
                break;
            case "an":
                resId = R.array.odds_title_an;
                break;
            case "ou":
                resId = R.array.odds_title_ou;
                break;
        }
        String[] titles = getResources().getStringArray(resId);
        mOdds1Tv.setText(titles[0]);
        mOdds2Tv.setText(titles[1]);
        mOdds3Tv.setText(titles[2]);
    }

    /**
     * 加载赔率公司
     */
    private void loadCompanies() {
        // For example, matchId 123 and type "ep" give a query of ?matchid=123&playtype=ep&lang=
        // followed by the app language.
        String url = ApiUrls.AppOddsGetOddsByMatchIdV4Url + "?matchid=" + matchId +
                "&playtype=" + lotteryType +
                "&lang=" + AppConfig.lang;
        LogUtil.logMessage("aaa", "获取有赔率的公司：" + url);

        // The request is skipped while the host activity is finishing.
        if (getActivity().isFinishing()) {
            return;
        }

        new AbHttpUtil<>(getActivity()).get(url, new AbStringHttpResponseListener() {
            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);

                loadingView.showError("加载失败，请点击重新加载");
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                MatchDetailRateModel model = JsonHelper.parseObjectQuietly(content, MatchDetailRateModel.class);
                // A parse that yields null, or a model without data, shows the retryable error
                // state.
                if (model == null || model.getData() == null) {
                    loadingView.showError("加载失败，请点击重新加载");
                    return;
                }
                // An empty result shows the empty state and leaves companies and the current
                // selection as they were.
                if (model.getData().size() == 0) {
                    loadingView.showEmptyWithText("暂无相关数据");
                    return;
                }

                companies.clear();
                companies.addAll(model.getData());
                // 默认选中第一个
                selectedCompanyId = model.getData().get(0).getFCOMPANYID();
                adapter.setSelectedCompanyId(selectedCompanyId);

                // Opens the odds of the first company straight away, so the user does not have to
                // click a row first.
                openCompanyOdds();

                adapter.notifyDataSetChanged();

                loadingView.showContent();
            }
        });
    }

    /**
     * 打开公司赔率界面
     */
    private void openCompanyOdds() {
        if (selectedCompanyId == -1) {
            return;
        }

        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        // The tag joins class name, play type and company id, for example type "ep" and company 5
        // end in "ep5", so each type and company pair gets its own tag.
        String flag = CompanyOddsFragment.class.getName() + lotteryType + selectedCompanyId;

        Bundle data = new Bundle();
        // These keys and value types must match what CompanyOddsFragment.onCreate reads.
        data.putString("params_lottery", lotteryType);
        data.putString("params_match_id", matchId);
        data.putLong("params_company", selectedCompanyId);
        switcher.switchTo(CompanyOddsFragment.class, flag, data);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Needs the views bound in onCreateView; loadCompanies must follow because its success
        // path uses the adapter created here.
        initRecyclerView();

        loadCompanies();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle data = getArguments();
        // Assumes arguments were supplied; missing keys fall back to "ep" and "0".
        lotteryType = data.getString("params_lottery", "ep");
        matchId = data.getString("params_match_id", "0");

        loadingView = new LoadStatusView.Builder(getActivity()).build();
        loadingView.setOnRetryListener(this);

        switcher = new FragmentSwitcher(getActivity(), getChildFragmentManager(), R.id.company_odds_container_layout);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_company_list, container, false);
        ButterKnife.bind(this, rootView);

        // The loading view switches between this layout and its loading, error and empty states.
        loadingView.setContent(mContentLayout);

        return rootView;
    }

    @Override
    public void onRetry() {
        // Called from the loading view's error state; it repeats the whole request.
        loadCompanies();
    }

    @Override
    public void onCompanyClick(long id) {
        // The adapter has already updated its own selection and redrawn; here only the fragment's
        // copy changes before the child fragment is switched.
        selectedCompanyId = id;
        openCompanyOdds();
    }
}
