/*
 * Runs a chat screen: a reversed message list built on the presenter's item list, an input bar
 * that can switch between text, an emoji panel, an "add" menu panel and audio recording, and
 * header areas for group details, online experts and a row of quick keys. A presenter must be
 * injected through setPresenter before initViews, because initViews builds the lists and then
 * calls mPresenter.start(). After that the presenter drives the screen through the ChatView
 * callbacks. Menu taps open picker activities with request codes, and onActivityResult passes each
 * picked result back to the presenter. The load-more state (mHasMore, mFooterView), panel flags
 * and mImagePath are shared between these paths.
 */
package com.lansator.bst.biz.message.chat;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.adapterDelegate.delegate.LoadMoreDelegate;
import com.lansator.adapterDelegate.widget.LoadMoreFooterView;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.homescore.chat.ConfirmSendDialog;
import com.lansator.bst.biz.message.backstage.menu.BackstageChatMenuActivity;
import com.lansator.bst.biz.message.chat.face.EmojiPanel;
import com.lansator.bst.biz.message.chat.group.ChatSelectGroupActivity;
import com.lansator.bst.biz.message.chat.item.AutoMsgDelegate;
import com.lansator.bst.biz.message.chat.item.ChatGroupExpertItemDelegate;
import com.lansator.bst.biz.message.chat.item.ChatSendListener;
import com.lansator.bst.biz.message.chat.item.ImageMsgDelegate;
import com.lansator.bst.biz.message.chat.item.KeyboardDelegate;
import com.lansator.bst.biz.message.chat.item.MessageChatAnalysisItemDelegate;
import com.lansator.bst.biz.message.chat.item.MessageChatAudioItemDelegate;
import com.lansator.bst.biz.message.chat.item.MessageChatPkgItemDelegate;
import com.lansator.bst.biz.message.chat.item.MessageChatSendProductID;
import com.lansator.bst.biz.message.chat.item.NewsDelegate;
import com.lansator.bst.biz.message.chat.item.NoticeDelegate;
import com.lansator.bst.biz.message.chat.item.FastReplyItemDelegate;
import com.lansator.bst.biz.message.chat.item.PayDiscountDelegate;
import com.lansator.bst.biz.message.chat.item.ProductDelegate;
import com.lansator.bst.biz.message.chat.item.ProductSendDelegate;
import com.lansator.bst.biz.message.chat.item.RedPacketDelegate;
import com.lansator.bst.biz.message.chat.item.TextDelegate;
import com.lansator.bst.biz.message.chat.item.TimeDelegate;
import com.lansator.bst.biz.message.chat.item.VideoItemDelegate;
import com.lansator.bst.biz.message.chat.menu.ChatMenuDelegate;
import com.lansator.bst.biz.message.chat.newTj.ChatSelectTjActivity;
import com.lansator.bst.biz.message.chat.product.ChatSelectProductActivity;
import com.lansator.bst.biz.product.service.CustomerServiceView;
import com.lansator.bst.common.selectMedia.bean.MediaBean;
import com.lansator.bst.common.selectMedia.ui.SelectMediaActivity;
import com.lansator.bst.common.ui.dialog.BottomMenuDialog;
import com.lansator.bst.model.backstage.BackstageChatFaqItem;
import com.lansator.bst.model.message.ChatNewsInfo;
import com.lansator.bst.model.message.ChatOnlineExpertsInfo;
import com.lansator.bst.model.message.ChatOperationItem;
import com.lansator.bst.model.message.ChatPayDiscountInfo;
import com.lansator.bst.model.message.MessageChatInfo;
import com.lansator.bst.model.message.MessageGroupDetail;
import com.lansator.bst.util.DividerUtil;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.bstapplib.R2;
import com.lansator.sportsapp.biz.usercenter.BindMobileDialog;
import com.lansator.sportsapp.core.FileUtils;
import com.lansator.sportsapp.model.home.TjListItem;
import com.lansator.sportsapp.model.product.QuickWinListInfo;
import com.lansator.sportsapp.model.socket.ExtData;
import com.lansator.sportsapp.model.socket.PushNewProduct;
import com.lansator.sportsapp.util.IntentUtils;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.util.SpanUtil;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.LoadingDialog;
import com.lansator.sportsapp.widget.RecycView.GridSpacingItemDecoration;
import com.lansator.sportsapp.widget.voice.AudioRecordButton;
import com.lansator.utils.AppVersion2;
import com.lansator.utils.DensityUtil;
import com.lansator.utils.permission.PermissionCallback;
import com.lansator.utils.permission.PermissionHelper;
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration;

import java.util.List;

public class MessageChatFragment extends BaseFragment implements View.OnFocusChangeListener, LoadMoreDelegate.LoadMoreListener
        , ChatContract.ChatView
        , MessageChatSendProductID.SendListener, LoadStatusView.OnRetryListener, ChatSendListener
        , AudioRecordButton.AudioRecordFinishListener, ChatGroupExpertItemDelegate.OnExpertClickListener,
        ChatMenuDelegate.OnMenuClickListener, RedPacketDelegate.RedPacketListener, ProductSendDelegate.ProductSendListener {

    /**
     * Request codes tell onActivityResult which launched activity a result belongs to, so each
     * value must stay distinct from the others.
     */
    private static final int REQUEST_PICK_IMAGE = 0x111;
    private static final int REQUEST_CAMERA = 0x112;
    private static final int REQUEST_PRODUCT = 0x113;
    private static final int REQUEST_TJ = 0x114;
    private static final int REQUEST_GROUP = 0x115;
    private static final int REQUEST_FAQ = 0x116;
    private static final int REQUEST_PAY_DISCOUNT = 0x117;
    private static final int REQUEST_BENEFIT = 0x118;
    private static final int REQUEST_NEWS = 0x119;

    private static final int REQUEST_REMARK_USER = 0x120;
    /**
     * Footer handed in by the adapter on a load request; it stays null until the first request, so
     * every use outside loadMore checks it first.
     */
    private LoadMoreFooterView mFooterView;
    @BindView(R2.id.list_rv)
    RecyclerView mListRv;
    @BindView(R2.id.input_edt)
    EditText mInputEdt;
    @BindView(R2.id.face_ll)
    LinearLayout mFaceLl;
    @BindView(R2.id.add_ll)
    LinearLayout mAddLl;
    @BindView(R2.id.audio_record_iv)
    ImageView mAudioRecordIv;
    @BindView(R2.id.audio_record_btn)
    AudioRecordButton mAudioRecordBtn;

    @BindView(R2.id.content_fl)
    FrameLayout mContentFl;

    @BindView(R2.id.group_detail_ll)
    LinearLayout mGroupDetailLl;
    @BindView(R2.id.online_tips_tv)
    TextView mOnlineTipsTv;
    @BindView(R2.id.online_expert_fl)
    FrameLayout mOnlineExpertFl;
    @BindView(R2.id.I_want_ll)
    LinearLayout mIWantLl;
    @BindView(R2.id.key_rv)
    RecyclerView mKeyRv;
    @BindView(R2.id.online_expert_rv)
    RecyclerView mOnlineExpertRv;
    @BindView(R2.id.group_title_tv)
    TextView mGroupTitleTv;
    @BindView(R2.id.group_desc_tv)
    TextView mGroupDescTv;
    @BindView(R2.id.group_content_tv)
    TextView mGroupContentTv;
    @BindView(R2.id.group_icon_iv)
    ImageView mGroupIconIv;
    @BindView(R2.id.menu_rv)
    RecyclerView mMenuRv;
    @BindView(R2.id.act_ll)
    LinearLayout mActLl;
    @BindView(R2.id.act_icon_iv)
    ImageView mActIconIv;
    @BindView(R2.id.act_desc_tv)
    TextView mActDescTv;

    /**
     * Injected through setPresenter and dereferenced without checks in initViews, the click
     * handlers and onDestroyView.
     */
    private ChatContract.ChatPresenter mPresenter;
    private LoadingDialog mLoadingDialog;
    private Handler mHandler;
    private EmojiPanel mFaceKeyboard;
    /**
     * True while the record button replaces the text input; it flips only in toggleAudioMode.
     */
    private boolean mAudioMode = false;
    /**
     * Becomes true only inside the delayed runnable in onViewClicked, not at the moment the tap is
     * handled.
     */
    private boolean mAddPanelShown = false;
    private LoadStatusView mStatusLayout;
    private ChatLoadMoreAdapter mChatAdapter;
    private LoadMoreDelegationAdapter mKeyAdapter, mMenuAdapter;
    private LinearLayoutManager mLayoutManager;
    /**
     * Set by showMessages from the presenter's hasMore flag; loadMore reads it to decide whether
     * to fetch or drop the footer.
     */
    private boolean mHasMore;

    /**
     * Last info from showChatInfo; onMenuClick reads the customer uid from it and falls back to an
     * empty uid while it is null.
     */
    private MessageChatInfo mChatInfo;
    /**
     * Kept so updateOnlineExpertView can switch between the expert list and the tip text after
     * showOnlineExperts has run.
     */
    private ChatOnlineExpertsInfo mOnlineExperts;
    private CustomerServiceView mProductHelper;

    /**
     * Builds the message list and its touch and keyboard hooks, then the menu grid; it must run
     * before the presenter starts delivering messages.
     */
    private void initChatList() {
        // The third argument reverses the layout, so adapter position 0 is drawn at the bottom;
        // scrolling to position 0 therefore shows the newest item.
        mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, true);
        mListRv.setLayoutManager(mLayoutManager);
        if(getContext() != null) {
            mListRv.addItemDecoration(DividerUtil.createDivider(getContext(), DensityUtil.dip2px(getContext(), 20.0F), 0));
        }

        // The adapter reads the presenter's item list directly, so this fragment never adds items
        // itself and only calls notify methods after the presenter has changed the list.
        mChatAdapter = new ChatLoadMoreAdapter(true, this, mPresenter.getItems());
        // Each message kind is registered twice, once constructed with true and once with false;
        // the delegates manager picks the matching delegate per item.
        mChatAdapter.delegatesManager.addDelegate(new TextDelegate(true));
        mChatAdapter.delegatesManager.addDelegate(new TextDelegate(false));

        mChatAdapter.delegatesManager.addDelegate(new ImageMsgDelegate(true));
        mChatAdapter.delegatesManager.addDelegate(new ImageMsgDelegate(false));

        mChatAdapter.delegatesManager.addDelegate(new ProductDelegate(true));
        mChatAdapter.delegatesManager.addDelegate(new ProductDelegate(false));

        mChatAdapter.delegatesManager.addDelegate(new MessageChatAnalysisItemDelegate(true));
        mChatAdapter.delegatesManager.addDelegate(new MessageChatAnalysisItemDelegate(false));

        mChatAdapter.delegatesManager.addDelegate(new FastReplyItemDelegate(true));
        mChatAdapter.delegatesManager.addDelegate(new FastReplyItemDelegate(false));

        mChatAdapter.delegatesManager.addDelegate(new MessageChatAudioItemDelegate(true));
        mChatAdapter.delegatesManager.addDelegate(new MessageChatAudioItemDelegate(false));

        mChatAdapter.delegatesManager.addDelegate(new VideoItemDelegate(true));
        mChatAdapter.delegatesManager.addDelegate(new VideoItemDelegate(false));

        mChatAdapter.delegatesManager.addDelegate(new PayDiscountDelegate(true));
        mChatAdapter.delegatesManager.addDelegate(new PayDiscountDelegate(false));

        mChatAdapter.delegatesManager.addDelegate(new NewsDelegate(true));
        mChatAdapter.delegatesManager.addDelegate(new NewsDelegate(false));

        mChatAdapter.delegatesManager.addDelegate(new MessageChatPkgItemDelegate(true));
        mChatAdapter.delegatesManager.addDelegate(new MessageChatPkgItemDelegate(false));

        mChatAdapter.delegatesManager.addDelegate(new TimeDelegate());
        mChatAdapter.delegatesManager.addDelegate(new NoticeDelegate());

        // Delegates with interactive content get this fragment as listener, so their callbacks
        // come back through onSend, sendMessage and onOpen below.
        MessageChatSendProductID sendProduct = new MessageChatSendProductID();
        sendProduct.setListener(this);
        mChatAdapter.delegatesManager.addDelegate(sendProduct);

        ProductSendDelegate productSendDelegate = new ProductSendDelegate();
        productSendDelegate.setListener(this);
        mChatAdapter.delegatesManager.addDelegate(productSendDelegate);

        AutoMsgDelegate autoMsgDelegate = new AutoMsgDelegate(false);
        autoMsgDelegate.setListener(this);
        mChatAdapter.delegatesManager.addDelegate(autoMsgDelegate);

        AutoMsgDelegate autoMsgMeDelegate = new AutoMsgDelegate(true);
        autoMsgMeDelegate.setListener(this);
        mChatAdapter.delegatesManager.addDelegate(autoMsgMeDelegate);

        RedPacketDelegate redPacketDelegate = new RedPacketDelegate(false);
        redPacketDelegate.setListener(this);
        mChatAdapter.delegatesManager.addDelegate(redPacketDelegate);

        RedPacketDelegate redPacketMeDelegate = new RedPacketDelegate(true);
        redPacketMeDelegate.setListener(this);
        mChatAdapter.delegatesManager.addDelegate(redPacketMeDelegate);


        mListRv.setAdapter(mChatAdapter);

        // The list starts with no further pages and no load-more footer; showMessages turns the
        // footer on once the presenter reports hasMore.
        mHasMore = false;
        mChatAdapter.notifyDataSetChanged();
        mChatAdapter.removeLoadMoreItem();

        // Any touch on the message list closes the keyboard and both panels. It returns false so
        // that scrolling and item clicks still reach the list.
        mListRv.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                hideAllPanels();
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });
        // Listens for layout changes on the whole window. While the soft keyboard is up, each
        // layout pass jumps to position 0, so the newest message stays visible above the keyboard.
        final View rootView = mInputEdt.getRootView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if(AppVersion2.isSoftInputShown(rootView)) {
                    mListRv.scrollToPosition(0);
                }
            }
        });

        mAudioRecordBtn.setAudioRecordFinishListener(this);

        // The menu grid belongs to the add panel and is set up here together with the rest of the
        // list setup.
        initMenuList();
    }

    /**
     * Sets up the horizontal row of quick keys; its items arrive later through showChatInfo.
     */
    private void initKeyList() {
        mKeyRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        if(getContext() != null) {
            // Divider colour 0 is fully transparent, so the 12dp divider only acts as spacing
            // between keys.
            mKeyRv.addItemDecoration(new VerticalDividerItemDecoration.Builder(getContext())
                    .size(DensityUtil.dip2px(getContext(), 12.0F)).color(0)
                    .build());
        }
        mKeyAdapter = new LoadMoreDelegationAdapter(false, null);
        KeyboardDelegate keyboardDelegate = new KeyboardDelegate();
        // Key taps come back through this fragment's ChatSendListener callback, sendMessage.
        keyboardDelegate.setListener(this);
        mKeyAdapter.delegatesManager.addDelegate(keyboardDelegate);
        mKeyRv.setAdapter(mKeyAdapter);
    }

    private void initMenuList() {
        // A four-column grid of menu operations, with 10dp spacing; taps go to onMenuClick.
        mMenuRv.setLayoutManager(new GridLayoutManager(getContext(), 4));
        mMenuRv.addItemDecoration(new GridSpacingItemDecoration(4, DensityUtil.dip2px(getContext(), 10.0F), false));
        mMenuAdapter = new LoadMoreDelegationAdapter(false, null);
        ChatMenuDelegate delegate = new ChatMenuDelegate();
        delegate.setOnMenuClickListener(this);
        mMenuAdapter.delegatesManager.addDelegate(delegate);
        mMenuRv.setAdapter(mMenuAdapter);
    }

    /**
     * Fetches the next page only while mHasMore is set. Otherwise it drops the footer instead.
     * Callers store mFooterView first, because the fetch branch uses it without a null check.
     */
    private void loadMore() {
        if (mHasMore) {
            mChatAdapter.refreshLoadMoreItem();
            mFooterView.setStatus(LoadMoreFooterView.LoadState.LOADING);
            mPresenter.loadMore();
        } else {
            mChatAdapter.removeLoadMoreItem();
        }
    }

    /**
     * Posted so the smooth scroll runs after the pending adapter change has been laid out.
     */
    private void scrollToLatest() {
        mListRv.post(new Runnable() {
            @Override
            public void run() {
                mListRv.smoothScrollToPosition(0);
            }
        });

    }

    /**
     * Switches between the online expert list and the tips text, if there is anything to show.
     */
    private void updateOnlineExpertView(boolean showExperts) {
        // Does nothing when no expert info has arrived, or when both the list and the tip are
        // empty. The list is shown only if asked for and non-empty. Example: an empty list with a
        // tip and showExperts true shows the tip.
        ChatOnlineExpertsInfo experts = mOnlineExperts;
        if (experts != null && (!experts.getList().isEmpty() || !TextUtils.isEmpty(experts.getTip()))) {
            if (showExperts && !experts.getList().isEmpty()) {
                mOnlineExpertFl.setVisibility(View.VISIBLE);
                mOnlineTipsTv.setVisibility(View.GONE);
            } else {
                mOnlineExpertFl.setVisibility(View.GONE);
                mOnlineTipsTv.setVisibility(View.VISIBLE);
            }
        }
    }

    @OnClick({R2.id.face_iv, R2.id.add_iv, R2.id.send_tv, R2.id.input_edt, R2.id.audio_record_iv, R2.id.expert_close_iv
    ,R2.id.online_tips_tv, R2.id.group_close_tv, R2.id.act_ll})
    public void onViewClicked(View view) {
        // View ids are compared in an if-chain against R.id while the annotation uses R2.id. In a
        // library module, R ids are not compile-time constants, so a switch statement can't use
        // them.
        int i = view.getId();
        if (i == R.id.face_iv) {
            // A second tap on the face icon closes the emoji panel. Otherwise the add panel and
            // keyboard close first, and the emoji panel opens 100ms later, after the posted
            // keyboard hide has run.
            if(mFaceKeyboard.isShowing()) {
                mFaceKeyboard.hide();
            }else {
                mAddLl.setVisibility(View.GONE);
                hideSoftInput();
                mFaceKeyboard.hide();

                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mFaceKeyboard.show();

                    }
                }, 100);
            }

        } else if (i == R.id.add_iv) {
            // The add icon always closes the emoji panel and keyboard. It then closes the add
            // panel, or opens it after the same 100ms delay used for the emoji panel.
            mFaceKeyboard.hide();
            hideSoftInput();

            if(mAddPanelShown) {
                mAddLl.setVisibility(View.GONE);
                mAddPanelShown = false;
            }else {
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mAddLl.setVisibility(View.VISIBLE);

                        mAddPanelShown = true;
                    }
                }, 100);
            }

        } else if (i == R.id.send_tv) {
            sendInputText();

        } else if (i == R.id.input_edt) {
            // Tapping the input closes the emoji and add panels but leaves the keyboard alone.
            hideAddPanel();

        } else if (i == R.id.audio_record_iv) {
            toggleAudioMode();

        } else if (i == R.id.online_tips_tv) {
            // The tip text and the close icon switch the header between expert list and tip
            // through updateOnlineExpertView.
            updateOnlineExpertView(true);

        }else if(i == R.id.expert_close_iv) {
            updateOnlineExpertView(false);

        }else if (i == R.id.group_close_tv) {
            mGroupDetailLl.setVisibility(View.GONE);

        }else if(i == R.id.act_ll) {
            // Tapping the activity banner asks the presenter to refresh.
            mPresenter.onRefresh();
        }
    }

    /**
     * Text coming from a list delegate (such as a quick key) goes to the presenter's
     * onTextReceived rather than into the input field.
     */
    @Override
    public void sendMessage(String text) {
        mPresenter.onTextReceived(text);
    }

    /**
     * Marks the footer as failed. The null check covers the case where no load request has been
     * made yet.
     */
    @Override
    public void finishRefresh() {
        if(mFooterView != null) {
            mFooterView.setStatus(LoadMoreFooterView.LoadState.ERROR);
        }
    }

    /**
     * Shows the given text in the status layout's error state.
     */
    @Override
    public void showTitle(String title) {
        mStatusLayout.showError(title);
    }

    /**
     * Rebuilds the whole list, then scrolls to the newest item only if position 0 is the first
     * fully visible item. Example: if the first fully visible position is 5 because the user is
     * reading history, the view stays where it is.
     */
    @Override
    public void appendMessages(List<Object> items) {
        int startPos = 0;
        mChatAdapter.notifyDataSetChanged();
        if (mLayoutManager.findFirstCompletelyVisibleItemPosition() == startPos) {
            scrollToLatest();
        }
    }

    /**
     * The status layout's retry restarts the presenter from the beginning.
     */
    @Override
    public void onRetry() {
        mPresenter.start();
    }

    /**
     * Both load-request overloads store the footer they receive before loadMore, which may set its
     * status.
     */
    @Override
    public void onLoadRequested(RecyclerView recyclerView, LoadMoreFooterView footerView) {
        mFooterView = footerView;
        loadMore();
    }

    /**
     * Shows or hides the audio record icon according to the flag.
     */
    @Override
    public void setLoadMoreEnabled(boolean enable) {
        mAudioRecordIv.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onSend(TjListItem item) {
        mPresenter.showTjItem(item);
    }

    /**
     * A null product is ignored; anything else goes to the presenter.
     */
    @Override
    public void onSend(PushNewProduct item) {
        if(item != null) {
            mPresenter.showProduct(item);
        }
    }

    @Override
    public void onLoadRequested(LoadMoreFooterView footerView) {
        mFooterView = footerView;
        loadMore();

    }

    /**
     * After a page arrives, the footer goes idle (GONE) when more pages exist, so the next load
     * request can fire, or shows THE_END when none remain. Before the first load request there is
     * no footer to update.
     */
    @Override
    public void showMessages(List<Object> items, boolean hasMore) {
        mChatAdapter.notifyDataSetChanged();
        mHasMore = hasMore;
        if (mHasMore) {
            mChatAdapter.refreshLoadMoreItem();
            if(mFooterView != null) {
                mFooterView.setStatus(LoadMoreFooterView.LoadState.GONE);
            }
        } else {
            mChatAdapter.removeLoadMoreItem();
            if(mFooterView != null) {
                mFooterView.setStatus(LoadMoreFooterView.LoadState.THE_END);
            }
        }
    }

    @Override
    public void setPresenter(ChatContract.ChatPresenter presenter) {
        // Must be called before initViews, which dereferences the presenter.
        mPresenter = presenter;
    }

    @Override
    public void onGroupNotify() {
    }

    /**
     * Creates one LoadingDialog on first use and reuses it, showing it under the tag "loading".
     */
    @Override
    public void showEmptyView() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog();
        }
        mLoadingDialog.show(getChildFragmentManager(), "loading");

    }

    /**
     * Dismisses with state loss allowed, so the call does not throw after the fragment's state has
     * been saved.
     */
    @Override
    public void hideRefresh() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismissAllowingStateLoss();
        }
    }

    /**
     * Expects non-null info with a non-null keyboard list. An empty list hides the quick-key bar.
     * The customer is forwarded only when both it and the listener exist, and the menu items are
     * always replaced.
     */
    @Override
    public void showChatInfo(MessageChatInfo chatInfo) {
        mChatInfo = chatInfo;
        mStatusLayout.showContent();
        List<MessageChatInfo.KeyboardEntity> keyboardEntityList = chatInfo.getKeyboard();
        if(keyboardEntityList.isEmpty()) {
            mIWantLl.setVisibility(View.GONE);
        }else {
            mIWantLl.setVisibility(View.VISIBLE);
            mKeyAdapter.setItems(keyboardEntityList);
        }
        MessageChatInfo.CustomerEntity customerEntity = chatInfo.getCustomer();
        if (mCustomerListener != null && customerEntity != null) {
            mCustomerListener.onCustomerChanged(customerEntity);
        }
        List<ChatOperationItem> operationItemList = chatInfo.getOperate();
        mMenuAdapter.setItems(operationItemList);
    }

    /**
     * Expects non-null info with a non-null list. An empty list shows the tip if there is one, or
     * hides both areas. Otherwise the experts show, and the tip text is set ahead of time for a
     * later switch. A new adapter and layout manager are built on each call.
     */
    @Override
    public void showOnlineExperts(ChatOnlineExpertsInfo experts) {
        mOnlineExperts = experts;
        if (experts.getList().isEmpty()) {
            mOnlineExpertFl.setVisibility(View.GONE);
            if(TextUtils.isEmpty(experts.getTip())) {
                mOnlineTipsTv.setVisibility(View.GONE);
            }else {
                mOnlineTipsTv.setVisibility(View.VISIBLE);
                mOnlineTipsTv.setText(experts.getTip());
            }
        } else {
            mOnlineTipsTv.setVisibility(View.GONE);
            mOnlineExpertFl.setVisibility(View.VISIBLE);
            mOnlineTipsTv.setText(experts.getTip());

            mOnlineExpertRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            LoadMoreDelegationAdapter adapter = new LoadMoreDelegationAdapter(false, null);
            ChatGroupExpertItemDelegate itemDelegate = new ChatGroupExpertItemDelegate();
            itemDelegate.setListener(this);
            adapter.delegatesManager.addDelegate(itemDelegate);
            mOnlineExpertRv.setAdapter(adapter);
            adapter.setItems(experts.getList());
        }
    }

    /**
     * Always reveals the group panel, which stays until its close button is tapped. The activity
     * row is hidden when there is no activity or its description is empty; otherwise the
     * description is coloured with the main colour.
     */
    @Override
    public void showGroupDetail(MessageGroupDetail detail) {
        mGroupDetailLl.setVisibility(View.VISIBLE);
        mGroupTitleTv.setText(detail.getTitle());
        mGroupDescTv.setText(detail.getDesc());
        mGroupContentTv.setText(detail.getContent());
        ImageLoader.displayTransformed(detail.getIcon(), mGroupIconIv, 2, R.drawable.shape_solid_gray);

        MessageGroupDetail.ActEntity actEntity = detail.getAct();
        if(actEntity == null || TextUtils.isEmpty(actEntity.getDesc())) {
            mActLl.setVisibility(View.GONE);
        }else {
            mActLl.setVisibility(View.VISIBLE);
            ImageLoader.display(actEntity.getIcon(), mActIconIv, R.drawable.shape_solid_gray);
            Spanned desc = SpanUtil.colorize(actEntity.getDesc(), new int[]{ContextCompat.getColor(getContext(), R.color.main_color)  });
            mActDescTv.setText(desc);
        }
    }


    /**
     * Shows a BindMobileDialog carrying the given tip text, under the tag "bindMobileDialog".
     */
    @Override
    public void hideLoading() {
        BindMobileDialog dialog = BindMobileDialog.newInstanceWithTips("应国家法律要求，使用互联网服务需要进行账号实名，请尽快完成手机号码验证", false);
        dialog.show(getChildFragmentManager(), "bindMobileDialog");
    }

    @Override
    public void showCustomerName(String name) {
        // Shows the given name as a toast.
        ToastUtil.with(getContext()).show(name);
    }

    @Override
    public void scrollToBottom() {
        // Posted to the input view. It clears the typed text and closes the keyboard and both
        // panels.
        mInputEdt.post(new Runnable() {
            @Override
            public void run() {
                mInputEdt.setText("");
                hideAllPanels();
            }
        });
    }


    @Override
    public void initViews() {
        super.initViews();

        // The handler must exist before any click or focus handling, because the panel toggles and
        // hideSoftInput post to it.
        mHandler = new Handler();

        mFaceKeyboard = new EmojiPanel(mFaceLl, mInputEdt);

        // Focus is cleared before the listener is attached, so this initial clear does not fire
        // onFocusChange.
        mInputEdt.clearFocus();
        mInputEdt.setOnFocusChangeListener(this);

        // The lists and adapters are built before start(), because presenter callbacks update
        // them.
        initChatList();

        initKeyList();

        mPresenter.start();
        mProductHelper = new CustomerServiceView(getActivity(), getChildFragmentManager());
    }

    /**
     * Closes both the emoji panel and the add panel and resets the add-panel flag, so the next add
     * tap opens it again.
     */
    private void hideAddPanel() {
        mFaceKeyboard.hide();
        mAddLl.setVisibility(View.GONE);

        mAddPanelShown = false;
    }

    public void hideSoftInput() {
        // Posted rather than run at once so it runs after the current event. It skips the call if
        // the fragment has lost its context by then.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if(getContext() != null) {
                    AppVersion2.hideSoftInput(getContext());
                }
            }
        });
    }
    public void hideAllPanels() {
        hideSoftInput();
        hideAddPanel();

    }

    /**
     * Empty input shows a toast and is not sent. The input is not cleared here; the text goes to
     * the presenter as is.
     */
    private void sendInputText() {
        String text = mInputEdt.getText().toString();
        if (TextUtils.isEmpty(text)) {
            ToastUtil.with(getContext()).show("请输入内容");
            return;
        }
        mPresenter.sendText(text);
    }

    private void toggleAudioMode() {
        // Leaving audio mode needs no permission. Entering it asks for storage and record-audio
        // permissions, and the views and flag change only if they are granted, so a denial leaves
        // text mode in place.
        if (mAudioMode) {
            mAudioRecordIv.setImageResource(R.drawable.icon_dk_input_btn);
            mAudioRecordBtn.setVisibility(View.GONE);
            mInputEdt.setVisibility(View.VISIBLE);
            mAudioMode = false;

        } else {
            new PermissionHelper.PermissionRequestBuilder(this)
                    .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)
                    .deniedMessage("您已拒绝授予权限，请到设置页面打开所需权限")
                    .callback(new PermissionCallback() {
                        @Override
                        public void onResult(List<String> permissionsList, boolean isPassed) {
                            if (isPassed) {
                                mAudioRecordIv.setImageResource(R.drawable.icon_dk_recorder_btn);
                                mAudioRecordBtn.setVisibility(View.VISIBLE);
                                mInputEdt.setVisibility(View.GONE);
                                mAudioMode = true;
                            }
                        }
                    }).request();
        }
    }

    /**
     * Path of the image waiting to be confirmed. It is reset to empty when a picker or the camera
     * launches and filled in by onActivityResult; empty means the image could not be obtained.
     */
    private String mImagePath;

    /**
     * Shows a failure toast when no path was obtained. Otherwise it opens a confirm dialog and, on
     * confirm, passes mImagePath to the presenter's onRoomChanged. The field is read when the user
     * confirms, not when the dialog is created.
     */
    private void confirmSendImage() {
        if(TextUtils.isEmpty(mImagePath)) {
            ToastUtil.with(getContext()).show("选择图片失败");
        }else {
            ConfirmSendDialog confirmSendDialog = ConfirmSendDialog.newInstance(mImagePath);
            confirmSendDialog.setOnConfirmListener(new ConfirmSendDialog.OnConfirmListener() {
                @Override
                public void onConfirm(boolean isSend) {
                    if(isSend) {
                        mPresenter.onRoomChanged(mImagePath);
                    }

                }
            });
            // The tag adds the path to the class name, so dialogs for different images get
            // different tags. State loss is allowed because this runs from onActivityResult.
            getChildFragmentManager().beginTransaction().add(confirmSendDialog, confirmSendDialog.getClass().getName() + mImagePath).commitAllowingStateLoss();
        }
    }
    private void pickImage() {
        // The picker opens only after read-storage permission is granted; a denial does nothing.
        new PermissionHelper.PermissionRequestBuilder(this)
                .permissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE})
                .deniedMessage("您已拒绝授予读取储存权限，请到设置页面打开所需权限")
                .callback(new PermissionCallback() {
                    @Override
                    public void onResult(List<String> permissionsList, boolean isPassed) {
                        if (!isPassed) {
                            return;
                        }
                        Intent intent = SelectMediaActivity.createIntent(getContext(), SelectMediaActivity.TYPE_IMAGE);
                        startActivityForResult(intent, REQUEST_PICK_IMAGE);
                        mImagePath = "";
                    }
                }).request();
    }

    private void takePhoto() {
        new PermissionHelper.PermissionRequestBuilder(this)
                .permissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE})
                .deniedMessage("您已拒绝授予拍照权限，请到设置页面打开所需权限")
                .callback(new PermissionCallback() {
                    @Override
                    public void onResult(List<String> permissionsList, boolean isPassed) {
                        if(isPassed) {
                            // Without an output URI, the camera returns only a small thumbnail
                            // bitmap under the "data" extra, which onActivityResult reads.
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);// 调用照相机
                            startActivityForResult(intent, REQUEST_CAMERA);

                            mImagePath = "";
                        }

                    }
                }).request();
    }


    /**
     * A cancelable bottom menu with two choices, pick from the gallery or take a photo; menu id
     * "6" opens it.
     */
    private void showPicker() {
        new BottomMenuDialog.BottomMenuBuilder(getActivity()).setCancelable(true)
                .addItem("选择图片", new BottomMenuDialog.OnMenuItemClickListener() {
                    @Override
                    public void onItemClick(View v, BottomMenuDialog.MenuItem item) {
                            pickImage();

                    }
                })
                .addItem("拍照", new BottomMenuDialog.OnMenuItemClickListener() {
                    @Override
                    public void onItemClick(View v, BottomMenuDialog.MenuItem item) {
                            takePhoto();

                    }
                }).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled; a cancelled or failed picker is ignored without any
        // message.
        if(resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_PICK_IMAGE:
                    // The selected media's path becomes the pending image. A missing extra shows a
                    // toast asking the user to check storage permission.
                    if (data != null && data.hasExtra(SelectMediaActivity.RESULT_MEDIA)) {
                        MediaBean mediaBean = data.getParcelableExtra(SelectMediaActivity.RESULT_MEDIA);
                        mImagePath = mediaBean.getPath();
                        confirmSendImage();
                    }else {
                        ToastUtil.with(getContext()).show("图片获取失败, 请检查设备储存权限");

                    }
                    break;

                case REQUEST_CAMERA:
                    // The thumbnail is saved to a file named "avatar" under FileUtils.ROOT_DIR. If
                    // the bitmap is null, mImagePath stays empty and confirmSendImage shows its
                    // failure toast.
                    if (data != null && data.getExtras() != null) {
                        Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                        if(bitmap != null) {
                            mImagePath = FileUtils.saveBitmapFile(bitmap, FileUtils.ROOT_DIR, "avatar").getAbsolutePath();
                        }
                        confirmSendImage();

                    }else {
                        ToastUtil.with(getContext()).show("图片获取失败, 请重试");
                        return;
                    }

                    break;

                case REQUEST_PRODUCT:
                    // Product, tip and group pickers each return one parcelable under their own
                    // key, which is passed straight to the presenter.
                    if(data != null && data.hasExtra(ChatSelectProductActivity.EXTRA_KEY_PRODUCT)) {
                        PushNewProduct product = data.getParcelableExtra(ChatSelectProductActivity.EXTRA_KEY_PRODUCT);
                        mPresenter.showProduct(product);
                    }

                    break;

                case REQUEST_TJ:
                    if(data != null && data.hasExtra(ChatSelectTjActivity.EXTRA_KEY_TJ)) {
                        TjListItem tjListItem = data.getParcelableExtra(ChatSelectTjActivity.EXTRA_KEY_TJ);
                        mPresenter.showTjItem(tjListItem);
                    }
                    break;

                case REQUEST_GROUP:
                    if(data != null && data.hasExtra(ChatSelectGroupActivity.EXTRA_GROUP)) {
                        QuickWinListInfo.GroupItem item = data.getParcelableExtra(ChatSelectGroupActivity.EXTRA_GROUP);
                        mPresenter.showQuickWinGroup(item);
                    }
                    break;

                case REQUEST_FAQ:
                    // These three cases read the same EXTRA_DATA key as different types. The type
                    // follows the request code, so each code must match the menu type it was
                    // launched with in onMenuClick: FAQ, recharge or review.
                    if(data != null && data.hasExtra(BackstageChatMenuActivity.EXTRA_DATA)) {
                        BackstageChatFaqItem item = data.getParcelableExtra(BackstageChatMenuActivity.EXTRA_DATA);
                        mPresenter.showFaqItem(item);
                    }
                    break;

                case REQUEST_PAY_DISCOUNT:
                    if(data != null && data.hasExtra(BackstageChatMenuActivity.EXTRA_DATA)) {
                        ChatPayDiscountInfo info = data.getParcelableExtra(BackstageChatMenuActivity.EXTRA_DATA);
                        mPresenter.showPayDiscount(info);
                    }
                    break;

                case REQUEST_NEWS:
                    if(data != null && data.hasExtra(BackstageChatMenuActivity.EXTRA_DATA)) {
                        ChatNewsInfo info = data.getParcelableExtra(BackstageChatMenuActivity.EXTRA_DATA);
                        mPresenter.showNews(info);
                    }
                    break;
            }
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status layout is built in onCreate because onCreateView inflates the content into
        // it. Its retry callback comes back through onRetry.
        mStatusLayout = new LoadStatusView.Builder(getContext()).build();
        // The retry callback comes back through onRetry.
        mStatusLayout.setOnRetryListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The fragment layout is inflated into the status view, so showContent and showError can
        // swap it for the status display; views are bound to that result.
        View view = mStatusLayout.setContentById(R.layout.fragment_customer_service);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Detaches the presenter and drops pending runnables, such as the delayed panel openings,
        // so they don't touch views that no longer exist.
        super.onDestroyView();
        mPresenter.detach();
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Skips focus handling while the activity is finishing.
        if(getActivity() != null && getActivity().isFinishing()) {
            return;
        }
        // Gaining focus closes both panels and opens the keyboard; losing focus closes the
        // keyboard and both panels.
        if(hasFocus) {
            hideAddPanel();
            AppVersion2.showSoftInput(mInputEdt);
        }else {
            hideAllPanels();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the keyboard whenever the screen pauses, if the fragment is still attached.
        if(getActivity() != null) {
            AppVersion2.hideSoftInput(getActivity());
        }
    }

    @Override
    public void onAudioRecordFinish(float duration, String filePath) {
        // The recorded file's path goes to the presenter's onCustomerChanged.
        mPresenter.onCustomerChanged(filePath);
    }

    @Override
    public void onExpertClick(ChatOnlineExpertsInfo.ExpertEntity entity) {
        // Inserts "@name " at the cursor. When there is no valid cursor, such as a selection start
        // of -1, it appends instead. Example: text "hi" with the cursor at 2 and name "X" gives
        // "hi@X ".
        String name = String.format("@%s ", entity.getName());
        int index = mInputEdt.getSelectionStart();
        Editable editable = mInputEdt.getEditableText();
        if (index < 0 || index > editable.length()) {
            editable.append(name);
        } else {
            editable.insert(index, name);
        }
    }

    @Override
    public void onMenuClick(ChatOperationItem item) {
        // A menu item with a URL always opens the URL. Otherwise its string id picks the action,
        // and ids not listed below do nothing.
        if(!TextUtils.isEmpty(item.getUrl())) {
            IntentUtils.openUrl(getContext(), item.getUrl());
        }else {
            // The customer uid is passed to the backstage menus and stays empty until showChatInfo
            // has supplied a customer.
            String uid = "";
            if(mChatInfo != null && mChatInfo.getCustomer() != null) {
                uid = mChatInfo.getCustomer().getUid();
            }
            switch (item.getId()) {
                case "6":
                    showPicker();
                    break;

                case "4":
                    // Menu id "4" hands off to the product helper's customer-service call.
                    mProductHelper.callCustomerService();

                    break;

                case "1":
                    Intent intent = new Intent(getContext(), ChatSelectTjActivity.class);
                    startActivityForResult(intent, REQUEST_TJ);
                    break;

                case "2":
                    Intent product = new Intent(getContext(), ChatSelectProductActivity.class);
                    startActivityForResult(product, REQUEST_PRODUCT);
                    break;

                case "3":
                    Intent group = new Intent(getContext(), ChatSelectGroupActivity.class);
                    startActivityForResult(group, REQUEST_GROUP);
                    break;

                // Each backstage menu gets its own type, title and request code; the request code
                // decides how onActivityResult reads the returned data.
                case "8":
                    {
                        Intent intent2 = BackstageChatMenuActivity.createIntent(getContext(), BackstageChatMenuActivity.TYPE_FAQ, "快捷回复", uid);
                        startActivityForResult(intent2, REQUEST_FAQ);
                    }
                    break;

                case "7":
                    {
                        Intent intent2 = BackstageChatMenuActivity.createIntent(getContext(), BackstageChatMenuActivity.TYPE_RECHARGE, "发送充值", uid);
                        startActivityForResult(intent2, REQUEST_PAY_DISCOUNT);
                    }
                    break;

                case "10":
                    {
                        Intent intent2 = BackstageChatMenuActivity.createIntent(getContext(), BackstageChatMenuActivity.TYPE_ACT, "选择福利", uid);
                        startActivityForResult(intent2, REQUEST_BENEFIT);
                    }
                    break;

                case "11":
                    {
                        Intent intent2 = BackstageChatMenuActivity.createIntent(getContext(), BackstageChatMenuActivity.TYPE_REVIEW, "发送专家复盘", uid);
                        startActivityForResult(intent2, REQUEST_NEWS);
                    }
                    break;

                case "9":
                    {
                        Intent intent2 = BackstageChatMenuActivity.createIntent(getContext(), BackstageChatMenuActivity.TYPE_REMARK, "备注用户", uid);
                        startActivityForResult(intent2, REQUEST_REMARK_USER);
                    }
                    break;
            }
        }
    }

    @Override
    public void onOpen(ExtData data) {
        // Extra data opened from a red-packet or product-send item is passed to the presenter's
        // showExtData.
        mPresenter.showExtData(data);
    }

    /**
     * Can be set at any time; showChatInfo notifies it only when it is set.
     */
    public void setCustomerListener(CustomerListener customerListener) {
        mCustomerListener = customerListener;
    }

    private CustomerListener mCustomerListener;

    /**
     * Receives the customer from each showChatInfo call that includes one.
     */
    public interface CustomerListener {
        void onCustomerChanged(MessageChatInfo.CustomerEntity customerEntity);
    }
}
