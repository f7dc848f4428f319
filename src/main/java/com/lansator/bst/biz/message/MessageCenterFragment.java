/*
 * Runs the message center screen: a status wrapper holds a pull-to-refresh layout with a
 * horizontal strip of group chats and a grid of column tabs, above a container that shows one
 * child list fragment per column at a time. loadIndex fetches the index data, and bindIndex fills
 * both strips from it. A refresh, a retry, a valid login event or a system message-count event
 * each call loadIndex again. Tapping a tab reaches onColumnSelected, which swaps the child through
 * showTabFragment: it hides currentFragment and adds or re-shows the fragment tagged "list" plus
 * the type. A pull is allowed only while the app bar is fully expanded and the current child says
 * it can pull.
 */
package com.lansator.bst.biz.message;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ab.util.AbViewUtil;
import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.message.MessageServerApi;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.expert.detail.ExpertDetailActivity;
import com.lansator.bst.biz.message.all.MessageAllListFragment;
import com.lansator.bst.biz.message.chat.MessageChatGroupActivity;
import com.lansator.bst.biz.message.list.MessageGroupPresenter;
import com.lansator.bst.biz.message.list.MessageListContract;
import com.lansator.bst.biz.message.list.MessageListFragment;
import com.lansator.bst.biz.message.list.MessageListPresenter;
import com.lansator.bst.biz.message.service.MessageServiceListFragment;
import com.lansator.bst.biz.product.service.CustomerServiceView;
import com.lansator.bst.common.ui.dialog.CommonTipsDialog;
import com.lansator.bst.model.message.MessageGroupListInfo;
import com.lansator.bst.model.message.MessageIndexInfo;
import com.lansator.bst.model.message.MsgCountChangeEvent;
import com.lansator.bst.widget.webview.CommonWebActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.Refreshable;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.model.evbus.LoginEvent;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageCenterFragment extends BaseFragment implements LoadStatusView.OnRetryListener, MessageCenterHeaderID.ColumnSelectListener
        , MessageAllListFragment.TitleListener, MessageListContract.OnGroupItemClickListener, RefreshLayout.OnRefreshListener, RefreshLayout.OnChildScrollUpCallback, AppBarLayout.OnOffsetChangedListener, Refreshable.RefreshListener {

    /**
     * Wraps the inflated content and switches between content and error states; its retry button
     * calls back into onRetry.
     */
    private LoadStatusView statusLayout;

    private RefreshLayout refreshLayout;

    private AppBarLayout appBarLayout;
    private RecyclerView tabRecyclerView;

    private RecyclerView groupRecyclerView;


    private LoadMoreDelegationAdapter tabAdapter;
    private LoadMoreDelegationAdapter groupAdapter;

    /**
     * 首页接口
     */
    private MessageServerApi messageServerApi;
    /**
     * 首页Tab信息bean
     */
    private MessageIndexInfo indexInfo;
    /**
     * tab上方群聊列表
     */
    private List<MessageGroupListInfo.ListEntity> groups;

    /**
     * tab的adapterdelegate
     */
    private MessageCenterHeaderID tabDelegate;

    /**
     * 客服
     */
    private CustomerServiceView productHelper;
    /**
     * 当前显示的fragment
     */
    private Fragment currentFragment;

    /**
     * Latest offset reported by the app bar: 0 when it is fully expanded, and negative by the
     * collapsed distance otherwise; isTopReached reads it to block the pull.
     */
    private int appBarOffset;

    /**
     * True only when the offset is 0 and the current child, if it is Refreshable, says it can
     * pull; no child, or a child that is not Refreshable, does not block. canChildScrollUp negates
     * this, so the refresh layout starts a pull only when this returns true.
     */
    public boolean isTopReached() {
        boolean canPull = true;
        if (currentFragment != null && currentFragment instanceof Refreshable) {
            canPull = ((Refreshable) currentFragment).canPullToRefresh();
        }
        return appBarOffset >= 0 && canPull;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here rather than with the view because onCreateView inflates the content through
        // statusLayout.
        messageServerApi = new MessageServerApi(getContext());
        statusLayout = new LoadStatusView.Builder(getContext()).build();
        statusLayout.setOnRetryListener(this);
        // Starts empty so onColumnSelected can test groups.isEmpty() before the first index
        // response arrives.
        groups = new ArrayList<>();

        productHelper = new CustomerServiceView(getContext(), getChildFragmentManager());

        // Column fragments restored by the child manager need their listener or presenter again,
        // and the one left shown becomes the current fragment, so the next tab hides it.
        if (savedInstanceState != null) {
            for (Fragment child : getChildFragmentManager().getFragments()) {
                // Tags are "list" plus the column type, as built in showTabFragment, so stripping
                // the prefix gives back the type: "list3" gives "3".
                if (child.getTag() != null && child.getTag().startsWith("list")) {
                    bindTabFragment(child, child.getTag().substring("list".length()));
                    if (!child.isHidden()) {
                        currentFragment = child;
                    }
                }
            }
        }
    }

    /**
     * Type "0" gets the refresh listener, "3" the group presenter and "4" (the service list)
     * nothing; every other type gets a presenter built from the type.
     */
    private void bindTabFragment(Fragment fragment, String type) {
        // The casts expect the class that showTabFragment creates for each type; a fragment of
        // another class under the same tag would throw ClassCastException.
        if ("0".equals(type)) {
            ((MessageAllListFragment) fragment).setRefreshListener(this);
        } else if ("3".equals(type)) {
            ((MessageListContract.ListView2) fragment).setPresenter(new MessageGroupPresenter((MessageListContract.ListView2) fragment));
        } else if (!"4".equals(type)) {
            ((MessageListContract.ListView2) fragment).setPresenter(new MessageListPresenter((MessageListContract.ListView2) fragment, type));
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view fields are assigned here and used by initView and the response callbacks, so
        // those depend on this having run first.
        View contentView = statusLayout.setContentById(R.layout.fragment_message_center);
        refreshLayout = contentView.findViewById(R.id.refresh_layout);
        appBarLayout = contentView.findViewById(R.id.app_bar_layout);
        tabRecyclerView = contentView.findViewById(R.id.tab_rv);
        groupRecyclerView = contentView.findViewById(R.id.group_rv);
        return contentView;
    }

    @Override
    public void initView() {
        super.initView();
        refreshLayout.setInterceptHorizontalScroll(true);

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnChildScrollUpCallback(this);
        appBarLayout.addOnOffsetChangedListener(this);

        // Four columns until the index arrives; bindIndex then swaps in a manager sized to the
        // real column count.
        tabRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        tabAdapter = new LoadMoreDelegationAdapter(false, null);
        tabDelegate = new MessageCenterHeaderID();
        tabDelegate.setListener(this);
        tabAdapter.delegatesManager.addDelegate(tabDelegate);
        tabRecyclerView.setAdapter(tabAdapter);

        groupRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // getContext() is null while the fragment is detached; the spacing is then skipped rather
        // than built without a context.
        if (getContext() != null) {
            // A transparent 12dp divider serves as a gap between the horizontally laid-out group
            // cards.
            VerticalDividerItemDecoration build = new VerticalDividerItemDecoration.Builder(getContext())
                    .color(Color.TRANSPARENT)
                    .size(AbViewUtil.dip2px(getContext(), 12))
                    .build();
            groupRecyclerView.addItemDecoration(build);
        }
        groupAdapter = new LoadMoreDelegationAdapter(false, null);
        MessageCenterGroupID groupDelegate = new MessageCenterGroupID();
        groupDelegate.setListener(this);
        groupAdapter.delegatesManager.addDelegate(groupDelegate);
        groupRecyclerView.setAdapter(groupAdapter);

        // loadIndex answers later, so the "0" fragment is shown before any tab exists;
        // tabDelegate's selection is still empty at that point, and the first column it binds will
        // be drawn selected.
        loadIndex();
        showTabFragment("0");
        // Paired with the unregister in onDestroyView, so events arrive only while this view
        // exists; the isRegistered check covers a view destroyed before initView ran.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        appBarOffset = i;
    }

    @Override
    public void onRefresh() {
        // Reloads the index and asks the current child to reload its list. The spinner stops when
        // the index response arrives, or earlier through onRefresh2.
        loadIndex();
        if (currentFragment != null && currentFragment instanceof Refreshable) {
            ((Refreshable) currentFragment).refreshData();
        }
    }

    @Override
    public void onRefresh2() {
        // Called by the "0" fragment, which receives this listener in bindTabFragment, when its
        // own refresh ends.
        refreshLayout.setRefreshing(false);
    }

    @Override
    public boolean canChildScrollUp(RefreshLayout parent, @Nullable View child) {
        return !isTopReached();
    }

    /**
     * 接口：首页
     */
    private void loadIndex() {
        // Every response stops the spinner. An error replaces the whole content with the error
        // view, whose retry calls this method again.
        messageServerApi.getIndex(new ResponseCallback<MessageIndexInfo>() {
            @Override
            public void onResult(ApiResponse<MessageIndexInfo> response) {
                refreshLayout.setRefreshing(false);
                if (response.hasError()) {
                    statusLayout.showError();
                } else {
                    statusLayout.showContent();
                    indexInfo = response.getData();
                    bindIndex();
                }
            }
        });
    }

    private void bindIndex() {
        // Replaces groups with the server list, so onColumnSelected sees the latest one; an empty
        // list hides the strip instead of binding it.
        groups = indexInfo.getGroups();
        if (groups.isEmpty()) {
            groupRecyclerView.setVisibility(View.GONE);
        } else {
            groupRecyclerView.setVisibility(View.VISIBLE);
            groupAdapter.setItems(groups);
        }

        List<MessageIndexInfo.ColumnsEntity> columns = indexInfo.getColumns();
        // An empty column list leaves the previous tabs and their layout in place.
        if (!columns.isEmpty()) {
            tabAdapter.setItems(columns);
            // The span count is the number of columns, capped at 4: 3 columns give one row of 3,
            // and 6 columns give rows of 4 and 2.
            int spanCount = columns.size() <= 4 ? columns.size() : 4;
            tabRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), spanCount));
        }
    }

    /**
     * 显示Tab对应的Fragment,规则如下
     * 1. 如果fragment为null，则通过反射创建
     * 2. 如果不为null，则直接show
     *
     * @param type 点击Tab的类型
     */
    private void showTabFragment(String type) {
        // The tag ties each type to one fragment instance, so revisiting a tab re-shows the
        // existing fragment with its state instead of creating another.
        String tag = "list" + type;
        Bundle arguments = new Bundle();
        arguments.putString("type", type);

        String name = MessageListFragment.class.getName();
        Fragment fragment = getChildFragmentManager().findFragmentByTag(tag);

        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // Hiding rather than removing keeps earlier tab fragments alive in the container.
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }
        if (fragment == null) {

            // Type "0" gets a dedicated fragment and "4" the service list; every other type, "3"
            // (信号群) included, gets a MessageListFragment. bindTabFragment gives each its
            // listener or presenter.
            switch (type) {
                //全部
                case "0":
                    name = MessageAllListFragment.class.getName();
                    break;

                //服务通知
                case "4":
                    name = MessageServiceListFragment.class.getName();
                    break;
            }
            // The type goes into the arguments bundle, which the fragment keeps when it is
            // recreated.
            fragment = Fragment.instantiate(getActivity(), name, arguments);
            bindTabFragment(fragment, type);
            transaction.add(R.id.container_fl, fragment, tag);
        } else {
            transaction.show(fragment);
        }
        // commitAllowingStateLoss lets the switch go through even after state has been saved,
        // though the change may then be lost on restore.
        transaction.commitAllowingStateLoss();
        // When the chosen fragment was already current, it is hidden and then shown in the same
        // transaction, so it stays visible.
        currentFragment = fragment;
    }

    @Override
    public void onTitleChange(String type) {
        tabDelegate.setSelectedType(type);
        tabAdapter.notifyDataSetChanged();
        showTabFragment(type);
    }

    @Override
    public void onRetry() {
        loadIndex();
    }

    @Override
    public void onColumnSelected(MessageIndexInfo.ColumnsEntity entity) {

        // Type "8" opens customer service instead of a fragment, and the current tab stays shown.
        if (TextUtils.equals(entity.getType(), "8")) {
            productHelper.callCustomerService();
            return;
        }

        showTabFragment(entity.getType());
        // The strip is hidden for type "3" and whenever there are no groups: type "1" with two
        // groups shows it, and type "3" with two groups hides it.
        boolean showGroups = !TextUtils.equals(entity.getType(), "3") && !groups.isEmpty();
        groupRecyclerView.setVisibility(showGroups ? View.VISIBLE : View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        // Login events arriving while the login is not valid are ignored.
        if (AppHelper.isLoginValid()) {
            loadIndex();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgCountChanged(MsgCountChangeEvent event) {
        if (event != null) {
            // A chat count change only rebinds the group strip with the entities it already holds,
            // while a system change refetches the index, which rebuilds both tabs and groups.
            if (event.getMsgType() == MsgCountChangeEvent.TYPE_CHAT) {
                groupAdapter.notifyDataSetChanged();
            } else if (MsgCountChangeEvent.TYPE_SYS == event.getMsgType()) {
                loadIndex();
            }
        }
    }

    @Override
    public void onItemClick(final MessageGroupListInfo.ListEntity entity) {
        // With status "0" a dialog is shown instead of the chat; any other status opens the group
        // chat directly.
        if (TextUtils.equals(entity.getStatus(), "0")) {
            String tip = String.format("您当前还未进入该群聊，购买任意%s专家的推介，可以自动加入群聊哦！", entity.getExpertName());
            // A non-empty tip from the server replaces the built-in text.
            if (!TextUtils.isEmpty(entity.getJumpTips()))
                tip = entity.getJumpTips();
            new CommonTipsDialog.Builder(this)
                    .setContent(tip).setLeftButton("再想想", new CommonTipsDialog.TipsDialogListener() {
                        @Override
                        public void onButtonClick(int requestCode, CommonTipsDialog dialog) {
                            dialog.dismissAllowingStateLoss();
                        }
                    })
                    .setRightButton("现在购买", new CommonTipsDialog.TipsDialogListener() {
                        @Override
                        public void onButtonClick(int requestCode, CommonTipsDialog dialog) {
                            dialog.dismissAllowingStateLoss();
                            // The web page opens only for VIP entries that carry a URL; all other
                            // entries open the expert's detail screen.
                            if (entity.isVip() && !TextUtils.isEmpty(entity.getJumpUrl())) {
                                startActivity(CommonWebActivity.createIntent(getContext(), entity.getJumpUrl()));
                            } else {
                                startActivity(ExpertDetailActivity.createIntent(getContext(), entity.getExpertId()));
                            }
                        }
                    }).show();

        } else {
            startActivity(MessageChatGroupActivity.createIntent(getContext(), entity.getGroupId(), entity.getRoomId(), entity.getTitle()));
        }
    }
}
