/*
 * Shows a live chat room's messages in a RecyclerView and turns taps on them into popups, dialogs,
 * clipboard copies and media control. newInstance packs the ids into the arguments. onCreate reads
 * them back, builds the LoadStatusView page wrapper and creates a ChatRoomPresenter; initView then
 * sets up the adapter and starts that presenter. The presenter calls back through
 * ChatContract.ChatView to fill or extend the list and to show loading, error and red packet
 * results. The item delegates call back through ChatItemListener, and the fragment tracks one
 * playing video that it stops on a pause MediaPlayEvent.
 */
package com.lansator.bst.biz.dk.liveroom.chat;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.adapterDelegate.delegate.LoadMoreDelegate;
import com.lansator.adapterDelegate.widget.LoadMoreFooterView;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.dk.liveroom.ChatInfoActionPop;
import com.lansator.bst.biz.dk.liveroom.ReportUserDialog;
import com.lansator.bst.common.itemDelegate.AdListItemDelegate;
import com.lansator.bst.model.dkactvity.MediaPlayEvent;
import com.lansator.bst.widget.NormalAudioPlayButton;
import com.lansator.bst.widget.VideoPlayLayout;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.dklivechatpage.dialog.GrabRedPackageDialog;
import com.lansator.sportsapp.biz.dklivechatpage.other.ChatListener;
import com.lansator.sportsapp.biz.dklivechatpage.reddetail.RedDetailActivity;
import com.lansator.sportsapp.biz.usercenter.UserLoginActivity;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.model.dklive.DkGrabRedResult;
import com.lansator.sportsapp.model.dklive.GrabRedPackageExtra;
import com.lansator.sportsapp.model.socket.ExtData;
import com.lansator.sportsapp.model.socket.MessageData;
import com.lansator.sportsapp.service.UserManager;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.util.ViewSizeUtil;
import com.lansator.sportsapp.widget.LoadingDialog;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description :聊天室消息列表
 */
public class DkChatListFragment extends BaseFragment implements ChatContract.ChatView, LoadStatusView.OnRetryListener, LoadMoreDelegate.LoadMoreListener, ChatItemListener, View.OnClickListener {
    /**
     * Created in onCreate and used by onCreateView to wrap the content layout, so onCreate must
     * run first; it also switches the page between content and error states.
     */
    private LoadStatusView pageHelper;

    /**
     * Argument keys, written by newInstance and read back in onCreate.
     */
    private static final String PARAM_CHAT_ID = "params_chat_id";
    private static final String PARAM_MATCH_ID = "params_match_id";
    private static final String PARAM_LIVE_ID = "params_live_id";
    private static final String PARAM_TYPE = "params_type";


    /**
     * Chat type used when the arguments carry no PARAM_TYPE; it is passed on to the presenter.
     */
    public static final int TYPE_DEFAULT = 2;

    private RecyclerView recyclerView;
    private LoadMoreDelegationAdapter adapter;

    /**
     * Set in onCreate, but setPresenter can replace it; onDestroyView detaches whichever one is
     * held.
     */
    private ChatContract.ChatPresenter presenter;

    /**
     * Each id defaults to an empty string when missing. chatId and liveId go into the report
     * dialog, and matchId goes into the red packet dialog's extra.
     */
    private String chatId;
    private String matchId;
    private String liveId;

    private int chatType = TYPE_DEFAULT;

    /**
     * Footer from the latest load-more request, kept so appendMessages can update it later.
     */
    private LoadMoreFooterView footerView;
    /**
     * Starts true so that the first load-more request reaches the presenter; each appendMessages
     * call overwrites it.
     */
    private boolean hasMore = true;

    private LoadingDialog loadingDialog;

    /**
     * Optional; the reply and share popup actions do nothing while it is null.
     */
    private ChatListener actionListener;

    private View loginTipLayout;
    /**
     * The login screen is started from the activity, so the result with this code arrives in the
     * activity's onActivityResult, not in this fragment.
     */
    public static final int REQUEST_LOGIN = 1;

    /**
     * 播放中的视频
     */
    private VideoPlayLayout playingLayout;

    /**
     * Storing the values in the arguments bundle lets them survive fragment recreation, where a
     * constructor argument would be lost.
     */
    public static DkChatListFragment newInstance(String chatId, String matchId, String liveId, int type) {
        Bundle args = new Bundle();

        args.putString(PARAM_CHAT_ID, chatId);
        args.putString(PARAM_MATCH_ID, matchId);
        args.putString(PARAM_LIVE_ID, liveId);
        args.putInt(PARAM_TYPE, type);
        DkChatListFragment fragment = new DkChatListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setPresenter(ChatContract.ChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return pageHelper.setContentById(R.layout.fragment_dk_chat_list_new);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching the presenter when the views go away stops its callbacks from reaching views
        // that are now gone.
        presenter.onDetach();
        if (playingLayout != null) {
            // Stops the tracked video so it does not keep playing after the list is torn down.
            playingLayout.stopPlayback();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView = view.findViewById(R.id.list_rv);

        loginTipLayout = view.findViewById(R.id.login_tip_layout);
        // onClick handles only the login action, since this button is the only view the fragment
        // registers itself on.
        view.findViewById(R.id.login_btn).setOnClickListener(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // getArguments is dereferenced without a check, so the fragment must be created through
        // newInstance or given arguments some other way.
        chatId = arguments.getString(PARAM_CHAT_ID, "");
        matchId = arguments.getString(PARAM_MATCH_ID, "");
        liveId = arguments.getString(PARAM_LIVE_ID, "");
        chatType = arguments.getInt(PARAM_TYPE, TYPE_DEFAULT);
        pageHelper = new LoadStatusView.Builder(getContext()).build();
        pageHelper.setOnRetryListener(this);

        presenter = new ChatRoomPresenter(this, chatId, matchId, chatType);
    }

    @Override
    public void initView() {
        super.initView();
        // Runs after onViewCreated, because it uses the recyclerView found there.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity()).size(1).color(ContextCompat.getColor(getContext(), R.color.light_gray)).build());
        // Passing this makes the fragment receive the adapter's load-more requests through
        // onLoadRequested.
        adapter = new LoadMoreDelegationAdapter(true, this);
        NormalChatItemDelegate normalChatItemDelegate = new NormalChatItemDelegate(getContext());
        normalChatItemDelegate.setListener(this);
        AdminChatItemDelegate adminChatItemDelegate = new AdminChatItemDelegate(getContext());
        adminChatItemDelegate.setListener(this);

        MyChatItemDelegate myChatItemDelegate = new MyChatItemDelegate(getContext());
        myChatItemDelegate.setListener(this);

        ExpertChatItemDelegate expertChatItemDelegate = new ExpertChatItemDelegate(getContext());
        expertChatItemDelegate.setListener(this);

        // The adapter picks a delegate per item through isForViewType; for example, the expert
        // delegate claims MessageData whose view type is TYPE_EXPERT.
        adapter.delegatesManager.addDelegate(normalChatItemDelegate);
        adapter.delegatesManager.addDelegate(adminChatItemDelegate);
        adapter.delegatesManager.addDelegate(myChatItemDelegate);
        adapter.delegatesManager.addDelegate(expertChatItemDelegate);

        adapter.delegatesManager.addDelegate(new AdListItemDelegate());

        adapter.delegatesManager.addDelegate(new ChatAnalysisItemDelegate());
        recyclerView.setAdapter(adapter);

        // Started only after the adapter is attached, because the presenter's callbacks insert
        // items into it.
        presenter.start();

        pageHelper.showContent();

        // The login tip is shown when no valid login exists; nothing in this class hides it again.
        if (!AppHelper.isLoginValid()) {
            loginTipLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRetry() {
        presenter.start();
    }

    @Override
    public void setMessages(List list) {
        // History goes in at the top, and its size is remembered as the insert point for live
        // messages. With 20 messages, they fill positions 0 to 19 and itemCount becomes 20.
        itemCount = list.size();
        adapter.addItems(0, list);
    }

    @Override
    public void appendMessages(List<MessageData> list, boolean hasMore) {
        // Older pages are appended at the end. The footer is hidden while more pages exist and
        // shows THE_END once hasMore is false.
        adapter.addItems(list);
        this.hasMore = hasMore;
        if (footerView != null) {
            footerView.setStatus(hasMore ? LoadMoreFooterView.LoadState.GONE : LoadMoreFooterView.LoadState.THE_END);
        }
    }

    @Override
    public void onClick(View v) {
        getActivity().startActivityForResult(new Intent(getActivity(), UserLoginActivity.class), REQUEST_LOGIN);
    }

    @Override
    public void addMessage(MessageData message) {
        // A live message is inserted at index itemCount, which only setMessages assigns. After a
        // 20-message history, each new message goes to index 20, and the list then scrolls there.
        adapter.addItem(itemCount, message);
        scrollToBottom();
    }

    @Override
    public void clearMessages() {
        // Switches the page to the error state; the retry button calls onRetry, which restarts the
        // presenter.
        pageHelper.showError();
    }

    @Override
    public void showLoading() {
        // The dialog is created once and reused on later calls.
        if (null == loadingDialog) {
            loadingDialog = new LoadingDialog();

        }
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        // An already added dialog is shown again rather than added a second time.
        // commitAllowingStateLoss lets this run even after the activity has saved its state.
        if (loadingDialog.isAdded()) {
            fragmentTransaction.show(loadingDialog);
        } else {
            fragmentTransaction.add(loadingDialog, "loading");
        }
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public void hideLoading() {
        // Uses the dialog created by showLoading, so showLoading must have run at least once
        // before this is called.
        loadingDialog.dismissAllowingStateLoss();
    }

    @Override
    public void onLoadRequested(RecyclerView recyclerView, LoadMoreFooterView footerView) {
        this.footerView = footerView;
        // Only this overload checks hasMore before asking the presenter; the overload below always
        // forwards the request.
        if (hasMore) {
            presenter.onStart();
        } else {
            this.footerView.setStatus(LoadMoreFooterView.LoadState.THE_END);
        }
    }

    @Override
    public void onLoadRequested(LoadMoreFooterView footerView) {
        this.footerView = footerView;
        presenter.onStart();
    }

    /**
     * 滚动到新消息插入的位置
     */
    private void scrollToBottom() {
        // Posting defers the scroll until after the insert has been laid out, so the target
        // position exists.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                recyclerView.smoothScrollToPosition(itemCount);
            }
        });
    }

    @Override
    public void onVideoClick(VideoPlayLayout layout) {
        if (playingLayout != null) {
            playingLayout.stopPlayback();
        }

        // The pause event is posted before playingLayout is reassigned, so a pause handler in this
        // fragment would stop the old layout, not the new one.
        EventBus.getDefault().post(new MediaPlayEvent(MediaPlayEvent.EVENT_PAUSE));

        playingLayout = layout;
    }

    @Override
    public void onAudioClick(NormalAudioPlayButton playButton) {
        // Audio stops any video and broadcasts a pause, but the audio button itself is not
        // tracked.
        if (playingLayout != null) {
            playingLayout.stopPlayback();
        }

        EventBus.getDefault().post(new MediaPlayEvent(MediaPlayEvent.EVENT_PAUSE));
    }

    @Override
    public void onMessageClick(View view, final MessageData message) {
        ChatInfoActionPop chatInfoActionPop = new ChatInfoActionPop(getContext());
        int xOff = (int) ViewSizeUtil.dipToPx(getContext(), 12);
        int yOff = (int) ViewSizeUtil.dipToPx(getContext(), 24);
        // Both dp offsets are converted to pixels, and the negative y places the popup above the
        // anchor. If 24 dp becomes 48 px and the view is 100 px tall, the y offset is -148.
        chatInfoActionPop.showAtAnchor(view, xOff, -view.getHeight() - yOff);
        chatInfoActionPop.setActionListener(new ChatInfoActionPop.OnActionListener() {
            @Override
            public void onActionSelected(int type) {
                switch (type) {
                    case ChatInfoActionPop.ACTION_REPLY:
                        if (actionListener != null) {
                            actionListener.onMessageSent(message);
                        }
                        break;
                    case ChatInfoActionPop.ACTION_COPY:
                        ClipboardManager manager = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                        // The message text is copied with a null label.
                        manager.setPrimaryClip(ClipData.newPlainText(null, message.getMsg()));

                        ToastUtil.create(getContext()).show("复制成功");
                        break;
                    case ChatInfoActionPop.ACTION_REPORT:
                        // The report carries the current user's nickname plus the reported
                        // sender's uid and nickname. A message without ExtData cannot be reported,
                        // so the return simply leaves the action handler.
                        String userTitle = UserManager.getInstance().getUser(getContext()).getNickName();
                        ExtData extData = message.getExtData();
                        if (extData == null) {
                            return;
                        }
                        ReportUserDialog reportUserDialog = ReportUserDialog.newInstance(userTitle, extData.getUid(),
                                extData.getNickname(), liveId, message.getMsg_id(), chatId);
                        reportUserDialog.show(getChildFragmentManager(), null);

                        break;
                    case ChatInfoActionPop.ACTION_SHARE:
                        if (actionListener != null) {
                            // The share action calls onReload on the listener.
                            actionListener.onReload();
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void onGrabRedPacket(boolean result, ExtData extData, DkGrabRedResult resultData) {
        // Skips the dialog when the host activity is gone or finishing, since a fragment
        // transaction cannot be shown there.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }


        GrabRedPackageExtra arg = new GrabRedPackageExtra();
        arg.setGrabResult(result);
        // The dialog's first and second descriptions come from the message's third and fourth red
        // descriptions.
        arg.setDesc1(extData.getRedDesc3());
        arg.setDesc2(extData.getRedDesc4());
        arg.setMatchId(matchId);

        arg.setRedId(extData.getRedid());
        arg.setKind(String.valueOf(extData.getKind()));
        // resultData is dereferenced without a check, so callers must pass a non-null result.
        arg.setFreeRecommend(resultData.getData());
        arg.setMsg(resultData.getLMsg());

        GrabRedPackageDialog df = GrabRedPackageDialog.newInstance(arg);
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // The dialog's class name serves as its tag in the child fragment manager.
        transaction.add(df, df.getClass().getName()).commitAllowingStateLoss();
    }

    @Override
    public void showRedPacketResult(DkGrabRedResult.DataEntity data) {
        // Opens the red packet detail screen with the amount, bag URL and free-recommendation
        // image and URL.
        startActivity(RedDetailActivity.createIntent(getContext(), data.getMoney(), data.getBagUrl(), data.getFreeImg(), data.getFreeUrl()));
    }

    public void setActionListener(ChatListener actionListener) {
        this.actionListener = actionListener;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMediaPlayEvent(MediaPlayEvent event) {
        // Only EVENT_PAUSE is handled; playingLayout is kept after stopping, so later stops hit
        // the same layout again.
        if (event.getEvent() == MediaPlayEvent.EVENT_PAUSE) {
            if (playingLayout != null) {
                playingLayout.stopPlayback();
            }
        }
    }

    @Override
    public void onMessageAction(MessageData message) {
        // Red packet taps from the item delegates go straight to the presenter.
        presenter.onMessage(message);
    }

    /**
     * Insert point for live messages; only setMessages assigns it, using the size of the list
     * passed there.
     */
    private int itemCount = 0;

}
