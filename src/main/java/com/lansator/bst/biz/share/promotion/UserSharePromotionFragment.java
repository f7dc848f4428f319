/*
 * A screen that shows the user's own shared promotions, a linked friend's shared promotions, a
 * horizontal list of more promotions, and a product list. onActivityCreated calls initPageViews,
 * which builds the four RecyclerViews and requests getShareTj; onShareTjResult then fills the
 * lists. It also decides between the friend's list, an empty-friend view, or an inline invite-code
 * form. Share toggles, reminders and code checks go through PromotionRepository with this fragment
 * as the callback; each callback hides the ProgressHud shown before the request. A verified code,
 * inline or through the dialog's onPrize, reloads getShareTj and may open a result dialog.
 */
package com.lansator.bst.biz.share.promotion;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.ImageLoader;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.bst.api.product.ProductListItemDelegate;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.product.detail.BstProductDetailActivity;
import com.lansator.bst.biz.share.promotion.adapter.MorePromotionAdapter;
import com.lansator.bst.biz.share.promotion.adapter.SharePromotionAdapter;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bst.model.product.ProductListItem;
import com.lansator.bst.model.share.CodeVerifyModel;
import com.lansator.bst.model.share.MoreTJModel;
import com.lansator.bst.model.share.ShareTjModel;
import com.lansator.bst.model.share.ShareUserPromotionModel;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.util.NumberUtils;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.CircleImageView;
import com.lansator.sportsapp.widget.MultipleStatusView;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.lansator.sportsapp.widget.ProgressHud;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class UserSharePromotionFragment extends BaseFragment implements PromotionCallbacks.ShareTjCallback, PromotionCallbacks.PromotionCallback, ProductListItemDelegate.ItemClickListener, View.OnClickListener, PromotionCallbacks.SubmitCallback, PromotionCallbacks.VerifyCallback, UserSharePromotionDialog.PrizeCallback {
    @BindView(R.id.share_user_number)
    LinearLayout share_user_number;
    @BindView(R.id.promotion_day_tv)
    TextView promotion_day_tv;
    @BindView(R.id.share_more_promotion_tv)
    TextView share_more_promotion_tv;
    @BindView(2131433038)
    RecyclerView UserShareRecyclerView;
    @BindView(2131431843)
    MultipleStatusView mShareMultipleStatusView;
    @BindView(2131433037)
    MultipleStatusView mUserShareMultipleStatusView;
    @BindView(2131428886)
    RecyclerView mFriendPromotionRecyclerView;
    @BindView(2131430396)
    RecyclerView mMorePromotionRecyclerView;
    @BindView(2131431863)
    RecyclerView mShareProductRecyclerView;
    @BindView(R.id.share_image)
    CircleImageView share_image;
    @BindView(R.id.share_name_tv)
    TextView share_name_tv;
    @BindView(2131427378)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.more_view)
    LinearLayout more_view;
    @BindView(R.id.user_is_share_tv)
    TextView user_is_share_tv;
    @BindView(R.id.user_day)
    TextView user_day;
    @BindView(R.id.other_day)
    TextView other_day;
    /**
     * Month and day text reused in the empty-friend view. Calendar.MONTH is zero-based, hence the
     * +1: on March 5, MONTH is 2, giving "3月5日".
     */
    String todayDate;
    SharePromotionAdapter userShareAdapter;
    SharePromotionAdapter friendShareAdapter;
    MorePromotionAdapter moreAdapter;
    /**
     * Row index of the latest share toggle, set in onClick and read in onPromotionResult to know
     * which row to flip.
     */
    int position;
    PromotionRepository presenter;
    List<ShareUserPromotionModel> userShareList = new ArrayList<>();
    List<ShareUserPromotionModel> friendShareList = new ArrayList<>();
    List<MoreTJModel> moreList = new ArrayList<>();
    /**
     * Set by onRefresh so onShareTjResult can stop the spinner; null until the first
     * pull-to-refresh.
     */
    RefreshLayout refreshLayout;
    ProgressHud loadingDialog;
    LoadMoreDelegationAdapter productAdapter;

    /**
     * Creates the HUD and the repository before firing getShareTj, since both are used by later
     * callbacks and clicks.
     */
    private void initPageViews() {
        more_view.setVisibility(View.GONE);
        loadingDialog = new ProgressHud(getActivity());
        presenter = new PromotionRepository();
        presenter.getShareTj(getActivity(), this);
        Calendar calendar = Calendar.getInstance();
        todayDate = calendar.get(Calendar.MONTH) + 1 + "月" + calendar.get(Calendar.DATE) + "日";
        user_day.setText(todayDate);
        other_day.setText(todayDate);


        // Nested scrolling is off for all four lists, so they scroll with the enclosing
        // NestedScrollView instead of on their own.
        UserShareRecyclerView.setNestedScrollingEnabled(false);
        mFriendPromotionRecyclerView.setNestedScrollingEnabled(false);
        mMorePromotionRecyclerView.setNestedScrollingEnabled(false);
        mShareProductRecyclerView.setNestedScrollingEnabled(false);

        UserShareRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        UserShareRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity()).size(1).color(ContextCompat.getColor(getActivity(), R.color.gray_line)).build());
        userShareAdapter = new SharePromotionAdapter(getActivity(), userShareList);
        // Only the user's adapter reports share-button clicks; onClick reads the row index from
        // the clicked view's tag.
        userShareAdapter.setShareClickListener(this);
        UserShareRecyclerView.setAdapter(userShareAdapter);

        mFriendPromotionRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        friendShareAdapter = new SharePromotionAdapter(getActivity(), friendShareList);
        mFriendPromotionRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity()).size(1).color(ContextCompat.getColor(getActivity(), R.color.gray_line)).build());
        friendShareAdapter.setShareMode(1);//设置为别人的共享模式
        mFriendPromotionRecyclerView.setAdapter(friendShareAdapter);

        mMorePromotionRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        moreAdapter = new MorePromotionAdapter(getActivity(), moreList);
        mMorePromotionRecyclerView.setAdapter(moreAdapter);

        mShareProductRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        ProductListItemDelegate productListItemDelegate = new ProductListItemDelegate(getActivity());
        productListItemDelegate.setItemClickListener(this);
        // Product rows are rendered by the delegate added below, which forwards taps to
        // onItemClick.
        productAdapter = new LoadMoreDelegationAdapter(false, null);
        mShareProductRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity()).size(1).color(ContextCompat.getColor(getActivity(), R.color.gray_line)).build());

        productAdapter.delegatesManager.addDelegate(productListItemDelegate);
        mShareProductRecyclerView.setAdapter(productAdapter);
    }

    /**
     * Reuses the error state of mShareMultipleStatusView as an invite-code form. The submit
     * listener is replaced on each call. A non-empty code logs an event, shows the HUD and
     * verifies the code with this fragment as the callback; an empty code only shows a toast.
     */
    private void showInviteCodeView() {
        mShareMultipleStatusView.showError();
        View view = mShareMultipleStatusView.findViewById(R.id.share_code_view);
        final EditText editText = view.findViewById(R.id.invitation_code_edit);
        View post_code_tv = view.findViewById(R.id.post_code_tv);
        post_code_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String code = editText.getText().toString();
                if (!TextUtils.isEmpty(code)) {
                    StatisticsManager.logEvent(getActivity(),"10808","首页-热点-共享推介-共享推介-共享推介-绑定邀请码");
                    loadingDialog.show();
                    presenter.verifyCode(getActivity(), code, UserSharePromotionFragment.this);
                } else {
                    ToastUtil.with(getActivity()).show("验证码不能为空~");
                }
            }
        });
    }

    /**
     * Sets this fragment as the prize listener, so a code verified inside the dialog comes back
     * through onPrize.
     */
    private void showPromotionDialog(int type, String rule) {
        UserSharePromotionDialog dialog = UserSharePromotionDialog.newInstance(type, rule);
        dialog.setListener(UserSharePromotionFragment.this);
        dialog.show(getChildFragmentManager(), "userSharePromotionDialog");
    }

    /**
     * For share_tv, the request sends the inverse of the row's current state: a shared row sends 0
     * (cancel), an unshared row sends 1 (set). The local state is flipped only when
     * onPromotionResult succeeds.
     */
    @Override
    @OnClick(2131431866)
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.share_relation_tv) {
            showPromotionDialog(UserSharePromotionDialog.TYPE_INVITATION, "");
        } else if (id == R.id.share_tv) {
            loadingDialog.show();
            position = (Integer) view.getTag();
            ShareUserPromotionModel model = userShareList.get(position);
            int isShare = !model.isShare() ? 1 : 0;
            String share = "";
            if (model.isShare()){
                share = "取消";
            }else{
                share = "设置";
            }
            StatisticsManager.logEvent(getActivity(), "10805", "首页-热点-共享推介-共享推介-设置推介共享状态-"+share);
            presenter.submitPromotion(getActivity(), model.getMsg_id(), isShare, this);
        }
    }

    /**
     * Keeps the layout so onShareTjResult can stop its spinner, then reloads the same data.
     */
    public void onRefresh(RefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
        presenter.getShareTj(getActivity(), this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_share_promotion, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * The spinner stops on every result. Content is applied only when the model and data exist and
     * code is 0. An empty my_tj list shows the empty state and the hint text. More items and
     * products are replaced only when the new lists are non-empty, so an empty response keeps the
     * old items.
     */
    @Override
    public void onShareTjResult(boolean success, String errMsg, ShareTjModel model) {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        if (success){
            if (model == null) {
                return;
            }
            if (model.getData() == null) {
                return;
            }
            if (model.getCode() == 0) {
                if (model.getData().getMy_tj().size() > 0) {
                    user_is_share_tv.setVisibility(View.INVISIBLE);
                    mUserShareMultipleStatusView.showContent();
                    userShareList.clear();
                    userShareList.addAll(model.getData().getMy_tj());
                    userShareAdapter.notifyDataSetChanged();
                } else {
                    user_is_share_tv.setVisibility(View.VISIBLE);
                    mUserShareMultipleStatusView.showEmpty();
                }
                if (model.getData().getFriend_tj()!=null){
                    ShareTjModel.DataBean.FriendTjBean friend_tj = model.getData().getFriend_tj();
                    ImageLoader.getInstance().displayImage(friend_tj.getIcon(), share_image);
                    share_name_tv.setText(friend_tj.getNickname());

                    // A related friend shows their promotions, or the empty-friend view when they
                    // have none; an unrelated friend gets the invite-code form instead.
                    if (friend_tj.isIs_relate()) {
                        share_user_number.setVisibility(View.VISIBLE);
                        share_more_promotion_tv.setVisibility(View.GONE);
                        if (model.getData().getFriend_tj().getTjs().size() > 0) {
                            mShareMultipleStatusView.showContent();
                            friendShareList.clear();
                            friendShareList.addAll(model.getData().getFriend_tj().getTjs());
                            friendShareAdapter.notifyDataSetChanged();
                        } else {
                            showNoFriendShare(friend_tj);
                        }
                    } else {
                        share_user_number.setVisibility(View.INVISIBLE);
                        share_more_promotion_tv.setVisibility(View.VISIBLE);
                        showInviteCodeView();
                    }
                }
                if (model.getData().getMore().size() > 0) {
                    moreList.clear();
                    moreList.addAll(model.getData().getMore());
                    moreAdapter.notifyDataSetChanged();
                }
                if (model.getData().getGolds() != null) {
                    // The remaining days are wrapped in a colour tag and rendered through
                    // Html.fromHtml, e.g. 3 days gives "最后3天" with the 3 highlighted.
                    String info = "最后<font color='#EF2900'>" + model.getData().getGolds().getDay() + "</font>天";
                    promotion_day_tv.setText(Html.fromHtml(info));
                    if (model.getData().getGolds().getProducts().size() > 0) {
                        productAdapter.clearItems();
                        productAdapter.addItems(model.getData().getGolds().getProducts());
                    }
                }
                mNestedScrollView.smoothScrollBy(0, 0);
            }
        }
    }

    /**
     * Shows the empty state and fills it with the friend's nickname and today's date. The reminder
     * button submits the friend's nickname and inviter id, and the relation button opens the
     * invitation dialog. Both listeners are reset on every call.
     */
    private void showNoFriendShare(final ShareTjModel.DataBean.FriendTjBean friend) {
        mShareMultipleStatusView.showEmpty();
        View userNull = mShareMultipleStatusView.findViewById(R.id.user_null_view);
        TextView user_share_info_tv = userNull.findViewById(R.id.user_share_info_tv);
        TextView text_view = userNull.findViewById(R.id.text_view);
        TextView share_user_name_tv = userNull.findViewById(R.id.user_share_name_tv);
        text_view.setText(todayDate+"您正在查看");
        userNull.findViewById(R.id.share_user_action_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsManager.logEvent(getActivity(),"10809","首页-热点-共享推介-共享推介-共享推介-提醒对方发布共享推介");
                loadingDialog.show();
                presenter.submitInvite(getActivity(), friend.getNickname(), friend.getInviter_id(), UserSharePromotionFragment.this);
            }
        });
        userNull.findViewById(R.id.share_relation_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPromotionDialog(UserSharePromotionDialog.TYPE_INVITATION, "");
            }
        });
        share_user_name_tv.setText(friend.getNickname());
        user_share_info_tv.setText("暂无" + friend.getNickname() + "共享推介");
    }

    /**
     * On code 0 the row at position is flipped locally instead of reloading. Otherwise the toast
     * prefers the server's message and falls back to errMsg when the model is null.
     */
    @Override
    public void onPromotionResult(boolean success, String errMsg, ABaseModel model) {
        loadingDialog.dismissWithAnimation();
        if (success && model != null && model.getCode() == 0) {
            userShareList.get(position).setShare(!userShareList.get(position).isShare());
            userShareAdapter.notifyDataSetChanged();
        } else {
            ToastUtil.with(getActivity()).show(model != null ? model.getErrMsg() : errMsg);
        }
    }

    /**
     * Only a success with code 0 gives feedback (a toast); any other result just hides the HUD.
     */
    @Override
    public void onSubmitResult(boolean success, String errMsg, ABaseModel model) {
        loadingDialog.dismissWithAnimation();
        if (success){
            if (model == null) {
                return;
            }
            if (model.getCode() == 0) {
                ToastUtil.with(getActivity()).show("提醒成功~");
            }
        }
    }

    /**
     * Reloads the data whatever the prize is, and opens another dialog carrying the prize amount
     * as text only when the prize is above 0.
     */
    @Override
    public void onPrize(int prize) {
        presenter.getShareTj(getActivity(), this);
        if (prize > 0) {
            UserSharePromotionDialog.newInstance(3, prize + "").show(getChildFragmentManager(), "userSharePromotionDialog");
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initPageViews();
    }

    /**
     * The product id string is converted with NumberUtils.toInt before building the detail intent.
     */
    @Override
    public void onItemClick(ProductListItem data) {
        String eventName = "首页-热点-共享推介-共享推介-共享推介-查看推介产品-"+data.getProductName();
        StatisticsManager.logEvent(getActivity(),"10810",eventName);
        Intent intent = BstProductDetailActivity.createIntent(getActivity(), NumberUtils.toInt(data.getProductId()));
        getActivity().startActivity(intent);
    }

    /**
     * Result of the inline invite-code form. Code 0 reloads the data and shows the success dialog
     * when the prize is above 0; a non-zero code shows the server message; a failed request only
     * hides the HUD.
     */
    @Override
    public void onVerifyResult(boolean success, String errMsg, CodeVerifyModel model) {
        loadingDialog.dismissWithAnimation();
        if (success){
            if (model == null) {
                return;
            }
            if (model.getData() == null) {
                return;
            }
            if (model.getCode() == 0) {
                presenter.getShareTj(getActivity(), this);
                if (model.getData().getPrize() > 0)
                    UserSharePromotionDialog.newInstance(UserSharePromotionDialog.TYPE_SUCCESS, model.getData().getPrize() + "").show(getChildFragmentManager(), "userSharePromotionDialog");
            }else{
                ToastUtil.with(getActivity()).show(model.getErrMsg());
            }
        }
    }
}
