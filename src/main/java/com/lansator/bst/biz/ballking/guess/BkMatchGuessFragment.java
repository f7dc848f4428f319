/*
 * Shows a scrollable list of matches to bet on and lets a logged-in user place a bet on one odds
 * option. The fragment acts as the view for a MatchGuessContract presenter. onCreate builds the
 * status layout and presenter, onViewCreated finds the list, and onLazyLoad sets up the adapter
 * and then starts the presenter. The presenter calls back into showMatchList or showMessage, and
 * into showLoading, hideLoading and showBetResult. Taps on odds views in either item delegate come
 * back through onBet, which fills a MatchDataInfo, opens BetSelectScoreDialog and sends the
 * confirmed choice to presenter.placeBet.
 */
package com.lansator.bst.biz.ballking.guess;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ab.util.AbViewUtil;
import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.api.ApiResponse;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.ballKing.MatchOddsItem;
import com.lansator.sportsapp.biz.fragment.Refreshable;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.LaunchBstModel;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.util.NumberUtils;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.LoadingDialog;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class BkMatchGuessFragment extends BaseFragment implements LoadStatusView.OnRetryListener,
        MatchGuessContract.View2, Refreshable,BkMatchGuessItemDelegate.BetListener{

    private RecyclerView recyclerView;
    private LoadMoreDelegationAdapter adapter;

    private LoadStatusView stateLayout;

    private MatchGuessContract.Presenter presenter;

    /**
     * Set to true after the first list or error message arrives. refreshData ignores calls until
     * then.
     */
    private boolean hasLoaded;
    /**
     * 竞猜框
     */
    private BetSelectScoreDialog betDialog;

    private LoadingDialog loadingDialog;

    /**
     * Called from onLazyLoad, so recyclerView must already be set by onViewCreated. Both delegates
     * report taps to this fragment, and the adapter picks a delegate for each item.
     */
    private void setupList() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The transparent 8dp divider, also drawn after the last item, only adds spacing between
        // cards.
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                .size(AbViewUtil.dip2px(getContext(), 8.0F))
                .color(Color.TRANSPARENT).showLastDivider().build());

        adapter = new LoadMoreDelegationAdapter(false,null);

        BkMatchGuessItemDelegate itemDelegate = new BkMatchGuessItemDelegate();
        BkMatchGuessImgItemDelegate itemDelegate1 = new BkMatchGuessImgItemDelegate();
        itemDelegate.setListener(this);
        itemDelegate1.setListener(this);

        adapter.delegatesManager.addDelegate(itemDelegate);
        adapter.delegatesManager.addDelegate(itemDelegate1);

        recyclerView.setAdapter(adapter);
    }

    /**
     * setupList must run before presenter.start, because showMatchList writes into the adapter it
     * creates.
     */
    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        setupList();
        presenter.start();
    }

    /**
     * The dialog exists only if showLoading ran at least once, hence the null check.
     */
    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onRetry() {
        presenter.start();
    }

    /**
     * A transport error only shows its message. Otherwise the server message is shown if present,
     * and only code 0 closes the dialog, so a rejected bet leaves the dialog open to try again.
     */
    @Override
    public void showBetResult(ApiResponse<ABaseModel> response) {

        if (response.hasError()){
            ToastUtil.with(getContext()).show(response.getMessage());
        }else{

            ABaseModel baseModel = response.getData();

            if (!TextUtils.isEmpty(baseModel.getMsg())) {
                ToastUtil.with(getContext()).show(baseModel.getMsg());
            }

            if (baseModel.getCode() == 0) {
                if (betDialog != null) {
                    betDialog.dismissAllowingStateLoss();
                }
            }
        }

    }

    /**
     * canScrollVertically(-1) is false only when the list is at its top, so pull-to-refresh is
     * allowed only there.
     */
    @Override
    public boolean canPullToRefresh() {
        return !recyclerView.canScrollVertically(-1);
    }

    /**
     * The presenter and status layout are created here, before any view, so onCreateView and
     * setPresenter can rely on them.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        stateLayout = new LoadStatusView.Builder(getContext()).build();
        stateLayout.setOnRetryListener(this);

        presenter = new MatchGuessPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The returned root is the status view wrapping the inflated layout; onViewCreated then
        // finds list_rv inside it.
        return stateLayout.setContentById(R.layout.fragment_bk_match_guess);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.onDetach();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = (RecyclerView) view.findViewById(R.id.list_rv);
    }

    @Override
    public void refreshData() {
        if (hasLoaded) {
            presenter.start();
        }
    }

    @Override
    public void setRefreshListener(@Nullable RefreshListener listener) {

    }

    /**
     * One dialog instance is reused across calls and is tagged with this class name in the child
     * fragment manager.
     */
    @Override
    public void showLoading() {

        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog();
        }

        loadingDialog.show(getChildFragmentManager(), BkMatchGuessFragment.class.getName());
    }

    /**
     * Switches the status view to content before replacing the items, so a list that arrives after
     * an error view is still visible.
     */
    @Override
    public void showMatchList(List<LaunchBstModel.MatchListEntity> list) {
        stateLayout.showContent();
        adapter.setItems(list);

        hasLoaded = true;
    }



    /**
     * Replaces the presenter created in onCreate.
     */
    @Override
    public void setPresenter(MatchGuessContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void stopRefreshing() {

    }

    /**
     * Returns early when the user is not logged in. Otherwise it joins the match and odds fields
     * into a comma string. Example: match 101, home A (id 7), away B (id 9), close time 3600000
     * ms, concede "0.5", index 1, home odds "1.9", company X gives "101,A,7,B,9,3600,0.5,1,1.9,X".
     */
    @Override
    public void onBet(MatchOddsItem board) {
        if (!AppHelper.checkLoginOrRedirect(getActivity())) {
            return;
        }

        List<MatchDataInfo.Match> matches = new ArrayList<>();
        LaunchBstModel.MatchListEntity entity = board.getMatch();

        String title = String.format("%s: %s vs %s", entity.getLeagueName(),
                entity.getTeamHName(), entity.getTeamAName());

        LaunchBstModel.MatchListEntity matchListEntity = board.getMatch();
        StringBuilder sb = new StringBuilder();
        sb.append("");
        sb.append(matchListEntity.getMatchId());
        sb.append(",");
        sb.append(matchListEntity.getTeamHName());
        sb.append(",");
        sb.append(matchListEntity.getTeamHId());
        sb.append(",");
        sb.append(matchListEntity.getTeamAName());
        sb.append(",");
        sb.append(matchListEntity.getTeamAId());
        sb.append(",");
        // The sale close time is converted from milliseconds to whole seconds.
        sb.append(matchListEntity.getSaleCloseTime().getTime() / 1000);
        sb.append(",");


        LaunchBstModel.CompanysData companysData = board.getCompany();

        LaunchBstModel.CompanysData.OddsListEntity oddsListEntity = board.getOdds();

        // 让球
        String csp = oddsListEntity.getConcedeVal();

        sb.append(csp);
        sb.append(",");
        // Index 1 maps to "1" and the home odds. Any other index, such as 2 from the image
        // delegate, maps to "-1" and the away odds.
        int currType = board.getIndex();
        if (currType == 1) {
            sb.append("1");
        } else {
            sb.append("-1");
        }
        sb.append(",");

        // 竞猜胜负的赔率
        String cspFlag = currType == 1 ? oddsListEntity.getHOdds() :
                oddsListEntity.getAOdds();
        sb.append(cspFlag).append(",");
        sb.append(companysData.getCompanyName());
        String matchDate = sb.toString();

        // The single Match carries the display title, the tapped view's label and the chosen odds.
        MatchDataInfo.Match match = new MatchDataInfo.Match(title, board.getLabel(), cspFlag);
        matches.add(match);

        final MatchDataInfo matchDataInfo = new MatchDataInfo();
        matchDataInfo.setMatches(matches);
        matchDataInfo.setMatchDate(matchDate);
        // The board's title, not the match id, is parsed into matchId. The image delegate sets it
        // to "6" on an rows and "5" on ou rows.
        matchDataInfo.setMatchId(NumberUtils.parseInt(board.getTitle()));


        // Each tap creates a new dialog and overwrites the field, so showBetResult only ever
        // closes the newest one.
        betDialog = BetSelectScoreDialog.newInstance(matchDataInfo);
        betDialog.show(getChildFragmentManager(), "aaa");
        // The listener captures the final matchDataInfo, so the confirmed interest type and number
        // are sent with the data built above.
        betDialog.setOnScoreSelectListener(new BetSelectScoreDialog.OnScoreSelectListener() {
            @Override
            public void confirm(int interestType, String number) {

                presenter.placeBet(matchDataInfo,interestType,number);
            }
        });

    }

    /**
     * The error view replaces the screen only when no content is showing yet, so a failed refresh
     * keeps an already loaded list. hasLoaded is set here too, so refreshData works after an
     * error.
     */
    @Override
    public void showMessage(String msg) {
        ToastUtil.with(getContext()).show(msg);
        if (stateLayout.getState() != LoadStatusView.STATE_CONTENT) {
            stateLayout.showError();
        }
        hasLoaded = true;
    }
}
