/*
 * First-run guide screen. It loads three label groups (ball, expert, play) from UserColumnApi,
 * shows each non-empty group in its own grid, and submits the labels the user selected. Selection
 * lives on the label items; submitSelection walks all three groups, joins the selected ids into
 * one comma string, saves it in preferences, starts ShopBindService and finishes the activity. A
 * failed load shows the status view's error state, and its retry calls loadLabels again.
 */
package com.lansator.bst.biz.guide;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.home.UserColumnApi;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.product.detail.ShopBindService;
import com.lansator.bst.model.guide.UserGuideLabelInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.util.PreferenceHelper;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.LoadingDialog;

import java.util.List;

/**
 * <p/>
 * 用户引导
 */
public class UserGuideFragment extends BaseFragment implements LoadStatusView.OnRetryListener {

    /**
     * These fields are filled by ButterKnife.bind in onCreateView.
     */
    @BindView(R.id.ball_title_tv)
    TextView mBallTitleTv;
    @BindView(R.id.ball_rv)
    RecyclerView mBallRv;
    @BindView(R.id.expert_title_tv)
    TextView mExpertTitleTv;
    @BindView(R.id.expert_rv)
    RecyclerView mExpertRv;
    @BindView(R.id.play_title_tv)
    TextView mPlayTitleTv;
    @BindView(R.id.play_rv)
    RecyclerView mPlayRv;
    @BindView(R.id.commit_tv)
    TextView mCommitTv;

    private UserColumnApi userColumnApi;
    /**
     * Built in onCreate because onCreateView wraps the content layout in it. It shows either the
     * content or an error state with a retry.
     */
    private LoadStatusView stateLayout;
    /**
     * Holds the last successful response. It stays null until a load succeeds, and until then
     * submitSelection finds nothing selected.
     */
    private UserGuideLabelInfo labelInfo;
    private LoadMoreDelegationAdapter ballAdapter;
    private LoadMoreDelegationAdapter expertAdapter;
    private LoadMoreDelegationAdapter playAdapter;
    private LoadingDialog loadingDialog;

    /**
     * Sets up the three grids with the views bound in onCreateView, then starts the load. Nested
     * scrolling is turned off so the grids do not take nested scroll events themselves.
     */
    @Override
    public void lazyLoad() {
        super.lazyLoad();

        mBallRv.setNestedScrollingEnabled(false);
        // The ball grid has two columns. The expert and play grids have three, and both use
        // UserGuideLabelDelegate.
        mBallRv.setLayoutManager(new GridLayoutManager(getContext(), 2));
        ballAdapter = new LoadMoreDelegationAdapter(false, null);
        ballAdapter.delegatesManager.addDelegate(new UserGuideBallItemDelegate());
        mBallRv.setAdapter(ballAdapter);

        mExpertRv.setNestedScrollingEnabled(false);
        mExpertRv.setLayoutManager(new GridLayoutManager(getContext(), 3));
        expertAdapter = new LoadMoreDelegationAdapter(false, null);
        expertAdapter.delegatesManager.addDelegate(new UserGuideLabelDelegate());
        mExpertRv.setAdapter(expertAdapter);

        mPlayRv.setNestedScrollingEnabled(false);
        mPlayRv.setLayoutManager(new GridLayoutManager(getContext(), 3));
        playAdapter = new LoadMoreDelegationAdapter(false, null);
        playAdapter.delegatesManager.addDelegate(new UserGuideLabelDelegate());
        mPlayRv.setAdapter(playAdapter);

        // Loading starts only after all three adapters exist, because bindLabels calls setItems on
        // them.
        loadLabels();
    }

    @OnClick(R.id.commit_tv)
    public void OnClick(View view) {
        submitSelection();
    }

    @Override
    public void onRetry() {
        loadLabels();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The status view must exist before onCreateView, which is why it is built here.
        stateLayout = new LoadStatusView.Builder(getContext()).build();
        stateLayout.setOnRetryListener(this);
        userColumnApi = new UserColumnApi(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = stateLayout.setContentById(R.layout.fragment_user_favorite);
        ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Called as the view goes away, because loadLabels' callback uses the bound views and
        // adapters.
        userColumnApi.disposeAll();
    }


    /**
     * Builds the id string. For example, if ball id 3 and play ids 7 and 9 are selected, ids
     * becomes "3,7,9," with its trailing comma kept. An empty string means nothing was selected or
     * the labels never loaded, so a toast is shown and the screen stays open.
     */
    private void submitSelection() {
        StringBuilder ids = new StringBuilder();
        if (labelInfo != null) {
            if (labelInfo.getBall() != null) {
                appendSelectedIds(labelInfo.getBall().getList(),ids);
            }
            if (labelInfo.getExpert() != null) {
                appendSelectedIds(labelInfo.getExpert().getList(),ids);
            }
            if (labelInfo.getPlay() != null) {
                appendSelectedIds(labelInfo.getPlay().getList(),ids);
            }
        }
        String userLabels = ids.toString();
        if (TextUtils.isEmpty(userLabels)) {
            ToastUtil.getInstance(getContext()).show("请至少选择一个");
            return;
        }

        // The labels are saved first. ShopBindService is started and the activity finished only
        // while an activity is attached; otherwise only the save happens.
        PreferenceHelper.setUserLabels(getContext(), userLabels);
        Intent intent = new Intent(getContext(), ShopBindService.class);
        if (getActivity() != null) {
            getActivity().startService(intent);
            getActivity().finish();
        }
    }

    private void loadLabels() {
        userColumnApi.loadGuideLabels(new ResponseCallback<UserGuideLabelInfo>() {
            @Override
            public void onResult(ApiResponse<UserGuideLabelInfo> response) {
                // On error only the error state is shown and labelInfo keeps its previous value.
                // On success the content is shown, the data stored, and the grids filled.
                if (response.hasError()) {
                    stateLayout.showError();
                } else {
                    stateLayout.showContent();
                    labelInfo = response.getData();
                    bindLabels();
                }
            }
        });
    }

    /**
     * Each group is shown only when it is present and its list is non-empty; otherwise its title
     * and grid are set to GONE. The title gets a suffix marking multiple choice, e.g. a group
     * title "A" becomes "A (可多选)".
     */
    private void bindLabels() {
        UserGuideLabelInfo.TypeEntity ball = labelInfo.getBall();
        if (ball != null && !ball.getList().isEmpty()) {
            mBallTitleTv.setVisibility(View.VISIBLE);
            mBallRv.setVisibility(View.VISIBLE);
            String title = String.format("%s (可多选)", ball.getTitle());
            mBallTitleTv.setText(title);
            ballAdapter.setItems(ball.getList());
        } else {
            mBallTitleTv.setVisibility(View.GONE);
            mBallRv.setVisibility(View.GONE);
        }

        UserGuideLabelInfo.TypeEntity expert = labelInfo.getExpert();
        if (expert != null && !expert.getList().isEmpty()) {
            mExpertTitleTv.setVisibility(View.VISIBLE);
            mExpertRv.setVisibility(View.VISIBLE);
            String expertTitle = String.format("%s (可多选)", expert.getTitle());
            mExpertTitleTv.setText(expertTitle);
            expertAdapter.setItems(expert.getList());
        } else {
            mExpertTitleTv.setVisibility(View.GONE);
            mExpertRv.setVisibility(View.GONE);
        }

        UserGuideLabelInfo.TypeEntity play = labelInfo.getPlay();
        if (play != null && !play.getList().isEmpty()) {
            mPlayTitleTv.setVisibility(View.VISIBLE);
            mPlayRv.setVisibility(View.VISIBLE);
            String toyTitle = String.format("%s (可多选)", play.getTitle());
            mPlayTitleTv.setText(toyTitle);
            playAdapter.setItems(play.getList());
        } else {
            mPlayTitleTv.setVisibility(View.GONE);
            mPlayRv.setVisibility(View.GONE);
        }
    }

    private void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog();
        }
        loadingDialog.show(getChildFragmentManager(), "loading");
    }

    /**
     * Appends the id and a comma for each selected entry, in list order. Unselected entries add
     * nothing.
     */
    private void appendSelectedIds(List<UserGuideLabelInfo.ListEntity> list, StringBuilder sb) {
        for (UserGuideLabelInfo.ListEntity entity : list) {
            if (entity.isSelected()) {
                sb.append(entity.getId());
                sb.append(",");
            }
        }
    }

    private void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
