/*
 * Hosts a reversed chat RecyclerView whose rows are drawn by message delegates and whose content
 * is driven by a ChatListPresenter. onCreate builds a status layout with a login-tips state, and
 * onCreateView places the list inside it. setPresenter must run before initData, which builds the
 * adapter on the presenter's own item list and then calls presenter.start(). Actions raised by
 * delegates, such as sending text or products and opening red packets, go to the presenter. The
 * presenter answers through the ChatListView methods, while hasMore and the footer view together
 * govern paging.
 */
package com.lansator.bst.biz.message.chat.list;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.SparseArrayCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.adapterDelegate.delegate.LoadMoreDelegate;
import com.lansator.adapterDelegate.widget.LoadMoreFooterView;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.message.chat.ChatLoadMoreAdapter;
import com.lansator.bst.biz.message.chat.item.AutoMsgDelegate;
import com.lansator.bst.biz.message.chat.item.BaseMessageChatDelegate;
import com.lansator.bst.biz.message.chat.item.ChatSendListener;
import com.lansator.bst.biz.message.chat.item.FastReplyItemDelegate;
import com.lansator.bst.biz.message.chat.item.ImageMsgDelegate;
import com.lansator.bst.biz.message.chat.item.MessageChatAnalysisItemDelegate;
import com.lansator.bst.biz.message.chat.item.MessageChatAudioItemDelegate;
import com.lansator.bst.biz.message.chat.item.MessageChatPkgItemDelegate;
import com.lansator.bst.biz.message.chat.item.MessageChatSendProductID;
import com.lansator.bst.biz.message.chat.item.NewsDelegate;
import com.lansator.bst.biz.message.chat.item.NoticeDelegate;
import com.lansator.bst.biz.message.chat.item.PayDiscountDelegate;
import com.lansator.bst.biz.message.chat.item.ProductDelegate;
import com.lansator.bst.biz.message.chat.item.ProductSendDelegate;
import com.lansator.bst.biz.message.chat.item.RedPacketDelegate;
import com.lansator.bst.biz.message.chat.item.TextDelegate;
import com.lansator.bst.biz.message.chat.item.TimeDelegate;
import com.lansator.bst.biz.message.chat.item.VideoItemDelegate;
import com.lansator.bst.util.DividerUtil;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.dklivechatpage.dialog.GrabRedPackageDialog;
import com.lansator.sportsapp.biz.dklivechatpage.reddetail.RedDetailActivity;
import com.lansator.sportsapp.biz.usercenter.UserLoginActivity;
import com.lansator.sportsapp.model.dklive.DkGrabRedResult;
import com.lansator.sportsapp.model.dklive.GrabRedPackageExtra;
import com.lansator.sportsapp.model.home.TjListItem;
import com.lansator.sportsapp.model.socket.ExtData;
import com.lansator.sportsapp.model.socket.PushNewProduct;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.LoadingDialog;
import com.lansator.utils.DensityUtil;

import java.util.List;

public class CommonChatListFragment extends BaseFragment implements
        LoadStatusView.OnRetryListener
        , ChatListContract.ChatListView
        , LoadMoreDelegate.LoadMoreListener
        , MessageChatSendProductID.SendListener
        , ProductSendDelegate.ProductSendListener
        , ChatSendListener
        , RedPacketDelegate.RedPacketListener
        , View.OnClickListener {

    // Custom state id of the login tips view
    private static final int REQUEST_LOGIN = 546;

    /**
     * Looked up in onCreateView and configured in initData.
     */
    private RecyclerView listView;

    private LoadStatusView stateLayout;

    /**
     * Its data is the presenter's item list itself, so refreshing only needs a notify call.
     */
    private ChatLoadMoreAdapter adapter;

    private ChatListContract.ChatListPresenter presenter;

    private LoadingDialog loadingDialog;

    /**
     * The footer handed over by the last load request; it stays null until the first one, which is
     * why callers check it.
     */
    private LoadMoreFooterView footerView;

    /**
     * Set by showItems; updateLoadMore reads it to decide between fetching a page and dropping the
     * footer.
     */
    private boolean hasMore;

    private LinearLayoutManager layoutManager;

    /**
     * Optional observer that is told about every touch the list intercepts.
     */
    private ChatTouchListener touchListener;

    @Override
    public void initData() {
        super.initData();
        // reverseLayout is true, so position 0 sits at the bottom and older items stack upward.
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, true);
        listView.setLayoutManager(layoutManager);
        int dpToPx = DensityUtil.dip2px(getContext(), 56);
        int p = DensityUtil.dip2px(getContext(), 12);
        // 12dp of top padding and 56dp of bottom padding; with clipping off, rows still draw while
        // they scroll through the padded area.
        listView.setPadding(0, p, 0, dpToPx);
        listView.setClipToPadding(false);
        if (getContext() != null) {
            listView.addItemDecoration(DividerUtil.createDivider(getContext(),
                    DensityUtil.dip2px(getContext(), 8), 0));
        }
        // presenter.getItems() is read here, so setPresenter must already have run or this throws
        // a NullPointerException.
        adapter = new ChatLoadMoreAdapter(true, this, presenter.getItems());
        // Most delegate types are registered twice, for isItemMine true and false, so both sides
        // of the conversation get their own row layout.
        adapter.delegatesManager.addDelegate(new TextDelegate(true));
        adapter.delegatesManager.addDelegate(new TextDelegate(false));

        adapter.delegatesManager.addDelegate(new ImageMsgDelegate(true));
        adapter.delegatesManager.addDelegate(new ImageMsgDelegate(false));

        adapter.delegatesManager.addDelegate(new ProductDelegate(true));
        adapter.delegatesManager.addDelegate(new ProductDelegate(false));

        adapter.delegatesManager.addDelegate(new MessageChatAnalysisItemDelegate(true));
        adapter.delegatesManager.addDelegate(new MessageChatAnalysisItemDelegate(false));

        adapter.delegatesManager.addDelegate(new FastReplyItemDelegate(true));
        adapter.delegatesManager.addDelegate(new FastReplyItemDelegate(false));

        adapter.delegatesManager.addDelegate(new MessageChatAudioItemDelegate(true));
        adapter.delegatesManager.addDelegate(new MessageChatAudioItemDelegate(false));

        adapter.delegatesManager.addDelegate(new VideoItemDelegate(true));
        adapter.delegatesManager.addDelegate(new VideoItemDelegate(false));

        adapter.delegatesManager.addDelegate(new PayDiscountDelegate(true));
        adapter.delegatesManager.addDelegate(new PayDiscountDelegate(false));

        adapter.delegatesManager.addDelegate(new NewsDelegate(true));
        adapter.delegatesManager.addDelegate(new NewsDelegate(false));

        adapter.delegatesManager.addDelegate(new MessageChatPkgItemDelegate(true));
        adapter.delegatesManager.addDelegate(new MessageChatPkgItemDelegate(false));

        adapter.delegatesManager.addDelegate(new TimeDelegate());

        adapter.delegatesManager.addDelegate(new NoticeDelegate());

        // Delegates that raise user actions get this fragment as their listener; each callback
        // below forwards to the presenter.
        MessageChatSendProductID sendProductDelegate = new MessageChatSendProductID();
        sendProductDelegate.setListener(this);
        adapter.delegatesManager.addDelegate(sendProductDelegate);
        ProductSendDelegate productSendDelegate = new ProductSendDelegate();
        productSendDelegate.setListener(this);
        adapter.delegatesManager.addDelegate(productSendDelegate);
        AutoMsgDelegate autoMsgDelegate = new AutoMsgDelegate(false);
        autoMsgDelegate.setListener(this);
        adapter.delegatesManager.addDelegate(autoMsgDelegate);
        AutoMsgDelegate autoMsgDelegate2 = new AutoMsgDelegate(true);
        autoMsgDelegate2.setListener(this);
        adapter.delegatesManager.addDelegate(autoMsgDelegate2);
        RedPacketDelegate itemDelegate = new RedPacketDelegate(false);
        itemDelegate.setListener(this);
        adapter.delegatesManager.addDelegate(itemDelegate);

        RedPacketDelegate itemDelegate2 = new RedPacketDelegate(true);
        itemDelegate2.setListener(this);
        adapter.delegatesManager.addDelegate(itemDelegate2);

        listView.setAdapter(adapter);
        // The list starts with no load-more row; showItems adds one once the presenter reports
        // more pages.
        hasMore = false;
        adapter.notifyDataSetChanged();
        adapter.removeLoadMoreItem();
        // Touches are only observed: onInterceptTouchEvent returns false, so rows and scrolling
        // still get every event.
        listView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                onListTouched();
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            }
        });

        // Started last, because the presenter's results call back into the adapter built above.
        presenter.start();
    }


    @Override
    public void showLoginTips() {
        stateLayout.showCustomState(REQUEST_LOGIN);
    }

    @Override
    public void resetItemStates() {
        // The SparseArrayCompat is walked by index, and keyAt turns each index into the key used
        // for get.
        SparseArrayCompat<AdapterDelegate> delegates = adapter.delegatesManager.getDelegates();
        for (int i = 0; i < delegates.size(); i++) {
            AdapterDelegate delegate = delegates.get(delegates.keyAt(i));
            if (delegate instanceof BaseMessageChatDelegate) {
                ((BaseMessageChatDelegate) delegate).setShowTime(true);
            }
        }
    }

    @Override
    public void onRetry() {
        // A retry from the error state reruns the same first load.
        presenter.start();
    }

    @Override
    public void updateItems(List<Object> dataSet) {
        // The dataSet argument is not used, because the adapter already shares the presenter's
        // list.
        adapter.notifyDataSetChanged();
        // The layout is reversed, so position 0 holds the newest message
        if (layoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
            // Scrolling happens only when the newest item is fully in view, so a user reading
            // older history is not pulled away.
            scrollToTop();
        }
    }

    @Override
    public void showToast(String gag) {
        ToastUtil.with(getContext()).show(gag);
    }

    @Override
    public void onClick(View view) {
        // Only the login button of the login-tips view has this fragment as its click listener.
        if (view.getId() == R.id.dk_chat_room_login_btn) {
            Intent loginIntent = new Intent(getContext(), UserLoginActivity.class);
            startActivity(loginIntent);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The login-tips layout is inflated without a parent and registered as the custom state
        // REQUEST_LOGIN, which showLoginTips displays.
        View customView = View.inflate(getContext(), R.layout.view_login_tips, null);
        customView.findViewById(R.id.dk_chat_room_login_btn).setOnClickListener(this);
        stateLayout = new LoadStatusView.Builder(getContext()).setStateView(customView, REQUEST_LOGIN).build();
        stateLayout.setOnRetryListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The content layout goes through stateLayout, and list_rv is looked up in the view it
        // returns.
        View view = stateLayout.setContentById(R.layout.fragment_list_only);
        listView = view.findViewById(R.id.list_rv);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter can still be null here if setPresenter was never called.
        if (null != presenter) {
            presenter.detach();
        }
    }

    @Override
    public void sendMessage(String text) {
        presenter.sendText(text);
    }

    @Override
    public void showContent() {
        stateLayout.showContent();
    }

    @Override
    public void showLoadMoreError() {
        // Nothing happens if no load request has supplied a footer yet.
        if (null != footerView)
            footerView.setStatus(LoadMoreFooterView.LoadState.ERROR);
    }

    @Override
    public void hideLoading() {
        if (null != loadingDialog) {
            // dismissAllowingStateLoss avoids the exception a plain dismiss throws after the state
            // has been saved.
            loadingDialog.dismissAllowingStateLoss();
        }
    }

    @Override
    public void showErrorMessage(String msg) {
        stateLayout.showError(msg);
    }

    @Override
    public void showItems(List<Object> dataSet, boolean hasMore) {
        adapter.notifyDataSetChanged();
        // Kept so a later onLoadRequested knows whether to fetch another page.
        this.hasMore = hasMore;

        if (hasMore) {
            adapter.refreshLoadMoreItem();
            if (null != footerView) {
                // With more pages, the footer stays idle until the next load request switches it
                // to LOADING; otherwise it shows THE_END.
                footerView.setStatus(LoadMoreFooterView.LoadState.GONE);
            }
        } else {
            adapter.removeLoadMoreItem();
            if (null != footerView) {
                footerView.setStatus(LoadMoreFooterView.LoadState.THE_END);
            }
        }
    }

    @Override
    public void onSend(TjListItem item) {
        presenter.sendTjItem(item);
    }

    @Override
    public void showLoading() {
        if (null == loadingDialog) {
            // One dialog is created lazily and reused for later calls.
            loadingDialog = new LoadingDialog();
        }
        loadingDialog.show(getChildFragmentManager(), "loading");
    }

    @Override
    public void showGrabResult(boolean grabSuccess, ExtData extData, DkGrabRedResult grabRedResult) {

        // A finishing or detached activity gets no dialog, because adding a fragment to it would
        // fail or be lost.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        GrabRedPackageExtra packageExtra = new GrabRedPackageExtra();
        extData.getRedPacket();
        packageExtra.setGrabResult(grabSuccess);
        packageExtra.setDesc1(extData.getRedDesc3());
        packageExtra.setDesc2(extData.getRedDesc4());
        packageExtra.setMatchId("matchId");
        packageExtra.setRedId(extData.getRedid());
        // The kind is passed to the dialog extra as a string.
        packageExtra.setKind(String.valueOf(extData.getKind()));
        packageExtra.setFreeRecommend(grabRedResult.getData());
        packageExtra.setMsg(grabRedResult.getLMsg());
        GrabRedPackageDialog dialog = GrabRedPackageDialog.newInstance(packageExtra);
        // commitAllowingStateLoss lets the dialog be added even when this result arrives after the
        // state was saved; its tag is the dialog's class name.
        getChildFragmentManager().beginTransaction().add(dialog, dialog.getClass().getName()).commitAllowingStateLoss();
    }

    @Override
    public void openRedDetail(DkGrabRedResult.DataEntity redDetailData) {
        startActivity(RedDetailActivity.createIntentWithBagTitle(getContext(), redDetailData.getMoney(),
                redDetailData.getBagUrl(), redDetailData.getFreeImg(), redDetailData.getFreeUrl(),redDetailData.getBagTitle()));
    }

    @Override
    public void setPresenter(ChatListContract.ChatListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onLoadRequested(RecyclerView rv, LoadMoreFooterView footerView) {
        this.footerView = footerView;
        updateLoadMore();
    }

    @Override
    public void onLoadRequested(LoadMoreFooterView footerView) {
        this.footerView = footerView;
        updateLoadMore();
    }

    private void updateLoadMore() {
        // With more pages, the footer shows LOADING and the presenter fetches; the outcome arrives
        // later through showItems or showLoadMoreError. Without more pages, the footer row is
        // removed.
        if (hasMore) {
            adapter.refreshLoadMoreItem();
            footerView.setStatus(LoadMoreFooterView.LoadState.LOADING);
            presenter.loadMore();
        } else {
            adapter.removeLoadMoreItem();
        }
    }

    @Override
    public void onSend(PushNewProduct product) {
        presenter.sendProduct(product);
    }

    private void scrollToTop() {
        // Posted so the scroll runs after the layout pass that follows notifyDataSetChanged; in
        // the reversed layout, position 0 is the newest item.
        listView.post(new Runnable() {
            @Override
            public void run() {
                listView.smoothScrollToPosition(0);
            }
        });
    }

    public void setTouchListener(ChatTouchListener touchListener) {
        this.touchListener = touchListener;
    }

    @Override
    public void onOpen(ExtData data) {
        presenter.openRedPacket(data);
    }

    private void onListTouched() {
        // The touch is ignored when no listener has been set.
        if (null != touchListener) {
            touchListener.onTouch();
        }
    }

    /**
     * Notified on each touch the list intercepts; it is registered through setTouchListener.
     */
    public interface ChatTouchListener {
        void onTouch();
    }
}
