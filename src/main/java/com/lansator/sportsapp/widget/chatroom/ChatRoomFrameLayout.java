/*
 * Hosts a chat message list with pull-to-refresh and a face/keyboard input bar, built from the
 * activity_chat_room layout once the view has been inflated from XML. The messages list is shared
 * with ChatRoomMsgAdapter, so clearMessages empties it in place and notifies the adapter instead
 * of replacing it. loadGroup stores the current group and starts the first refresh. reset restores
 * the default group id, runs the onReset hook and clears the list.
 */
package com.lansator.sportsapp.widget.chatroom;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.util.AbStrUtil;
import com.ab.view.listener.AbOnListViewListener;
import com.ab.view.pullview.AbPullListView;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.ChatRoomMsgAdapter;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.model.socket.MessageData;
import com.lansator.sportsapp.widget.FaceLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatRoomFrameLayout extends FrameLayout {

	/**
	 * Default group id, restored by reset; it is non-empty text, not null.
	 */
	private String groupId = "nulldata_init_group_id_all";

	/**
	 * Same list object handed to the adapter in initPullView; mutate it in place so the adapter
	 * keeps seeing it.
	 */
	private List<MessageData> messages = new ArrayList<>();

	@BindView(R.id.m_pull_view)
	AbPullListView mPullView;

	private ChatRoomMsgAdapter adapter;
	@BindView(R.id.send_face_layout)
	FaceLayout sendFaceLayout;

	private LiveRoomNumberListener liveRoomNumberListener;

	private String roomName;

	public ChatRoomFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public ChatRoomFrameLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ChatRoomFrameLayout(Context context) {
		super(context);
	}

	/**
	 * Runs only from onFinishInflate. A ChatRoomFrameLayout built with new in code never inflates
	 * its children, so mPullView, sendFaceLayout and adapter stay null.
	 */
	private void initViews() {

		inflate(getContext(), R.layout.activity_chat_room, this);

		// Binding must follow the inflate call, since it looks up m_pull_view and send_face_layout
		// among the children just added.
		ButterKnife.bind(this);

		initPullView();

	}

	private void initPullView() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			sendFaceLayout.setFitsSystemWindows(true);
			// The cast requires sendFaceLayout's parent in activity_chat_room to be a
			// RelativeLayout; any other parent throws ClassCastException.
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) sendFaceLayout.getLayoutParams();
			sendFaceLayout.setLayoutParams(params);
		}

		//下拉刷新
		mPullView.setPullRefreshEnable(true);
		mPullView.setPullLoadEnable(false);
		//设置进度条的样式
		mPullView.getHeaderView().setHeaderProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
		mPullView.getFooterView().setFooterProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
		adapter = new ChatRoomMsgAdapter(getContext(), messages);
		mPullView.setAdapter(adapter);

		mPullView.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				sendFaceLayout.hideKeyboard();
				// Returning false leaves the touch to the list, so scrolling and pull-to-refresh
				// still work while the keyboard is hidden on each touch.
				return false;
			}
		});
	}

	public void reset() {
		groupId = "nulldata_init_group_id_all";

		// Subclass hook runs after groupId is restored but before the messages are cleared.
		onReset();

		//清除数据
		clearMessages();
	}

	protected void onReset() {
	}

	public void clearMessages() {
		messages.clear();
		// The adapter exists only after initViews, so clearing before inflation just empties the
		// list.
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}

	public boolean hasGroupId() {
		return !AbStrUtil.isEmpty(groupId);
	}


	public void stopLoadMore() {
		mPullView.stopLoadMore();
	}

	public View getInpuBarLayout() {
		return sendFaceLayout.getInpuBarLayout();
	}


	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		//全部的view 加载完毕了
		initViews();
	}

	private void releaseResources() {

	}

	public void setLiveRoomNumberListener(LiveRoomNumberListener liveRoomNumberListener) {
		this.liveRoomNumberListener = liveRoomNumberListener;
	}

	public void setSendFaceLayoutVisibility(boolean visibility) {
		if (visibility){
			sendFaceLayout.setVisibility(VISIBLE);
			sendFaceLayout.showKeyboard();
		} else {
			// INVISIBLE keeps the input bar's space in the layout, unlike GONE.
			sendFaceLayout.setVisibility(INVISIBLE);
			sendFaceLayout.hideKeyboard();
		}
	}

	public void loadGroup(String groupId) {
		this.groupId = groupId;

		//刷新的时候，去加载
		mPullView.onFirstRefersh();

		mPullView.setAbOnListViewListener(new AbOnListViewListener() {

			@Override
			public void onRefresh() {

			}

			@Override
			public void onLoadMore() {

			}
		});
		sendFaceLayout.setOnSendTextInterface(new FaceLayout.OnSendTextListener() {
			@Override
			public void onSendText(String text) {
			}
		});
	}

	/**
	 * 构造param参数
	 */
	private Map<String, Object> buildParams(String groupId, int uid) {
		Map<String, Object> params = new HashMap<>();
		// Device and version entries are added first and the groupid and uid puts follow, so those
		// two keys always hold the arguments.
		AppHelper.putDeviceAndVersion(getContext(), params);
		params.put("groupid", groupId);
		params.put("uid", uid);
		return params;
	}

	public interface LiveRoomNumberListener {
		void onNumberChanged(int number);
		void onGroupChanged(String groupId);
		void onTitleChanged(String title);

		void onClear();
	}
}
