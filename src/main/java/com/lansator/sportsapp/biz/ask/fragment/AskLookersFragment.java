/*
 * A fragment that shows a paged list of answered questions, filtered by expert and question type,
 * from which a user can pay to hear an answer, give a reward, comment or share. onLazyLoad creates
 * the loading dialog and wires the RecyclerView, endless-scroll pager and pull-to-refresh, then
 * loads the filter options, page 1 and the reward amounts. Picking a filter, pulling to refresh or
 * resuming with needRefresh set resets the pager to 1 and reloads, which clears the adapter;
 * scrolling loads later pages, which are appended. expertId and questionType feed every list
 * query, and the adapter holds both the items and the reward amounts. Adapter actions arrive
 * through adapterListener, which requires login before calling the network methods, and each of
 * those returns without a request when the activity is finishing.
 */
package com.lansator.sportsapp.biz.ask.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbViewUtil;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.ask.AskLookerAdapter;
import com.lansator.sportsapp.biz.ask.AskDetailActivity;
import com.lansator.sportsapp.biz.ask.AskHelper;
import com.lansator.sportsapp.biz.ask.CommonFilterPopWin;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.BaseModel;
import com.lansator.sportsapp.model.User;
import com.lansator.sportsapp.model.ask.AskAwardValues;
import com.lansator.sportsapp.model.ask.AskLookerList;
import com.lansator.sportsapp.model.ask.AskLookersFilter;
import com.lansator.sportsapp.model.ask.AskPayResult;
import com.lansator.sportsapp.model.ask.TipsResultModel;
import com.lansator.sportsapp.model.evbus.sendPlaySuccess;
import com.lansator.sportsapp.pull.EndlessRecyclerOnScrollListener;
import com.lansator.sportsapp.pull.MyPtrFrameLayout;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.LoadingDialog2;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 约问围观
 */
@Deprecated
public class AskLookersFragment extends BaseFragment {

	/**
	 * Public and static, so it can be set without a reference to this fragment; onResume reads it,
	 * clears it and reloads page 1 once, but only while the fragment is visible.
	 */
	public static boolean needRefresh = false;

	@BindView(R.id.ask_lookers_expert_tv)
	TextView mExpertTv;// 专家
	@BindView(R.id.ask_lookers_type_tv)
	TextView mTypeTv;// 问题类型
	@BindView(R.id.ask_lookers_category_layout)
	LinearLayout mCategoryLayout;
	@BindView(R.id.ask_lookers_filter_divider)
	View mFilterDivider;
	@BindView(R.id.ask_lookers_recycler_view)
	RecyclerView mRecyclerView;
	@BindView(R.id.ask_lookers_ptr_layout)
	MyPtrFrameLayout mPtrLayout;

	/**
	 * Created in onLazyLoad; every request handler shows or dismisses it, so no request may start
	 * before onLazyLoad has run.
	 */
	LoadingDialog2 loadingDialog;

	private AskLookerAdapter adapter;

	/**
	 * Both option lists start empty and are replaced as a whole when loadFilterConditions
	 * succeeds.
	 */
	private List<AskLookersFilter.ExpertsEntity> expertList = new ArrayList<>();
	private List<AskLookersFilter.QuestionTypeEntity> questionTypeList = new ArrayList<>();
	private CommonFilterPopWin<AskLookersFilter.ExpertsEntity> expertFilterPopWin;
	private CommonFilterPopWin<AskLookersFilter.QuestionTypeEntity> questionTypeFilterPopWin;

	/**
	 * Initial values sent as expertID and questionType in every list query until the user picks an
	 * entry from a filter popup.
	 */
	private String expertId = "0";
	private String questionType = "0";

	private EndlessRecyclerOnScrollListener scrollListener;// 分页监听器

	/**
	 * Needs the ButterKnife-bound views, so it runs from onLazyLoad, after onCreateView; it
	 * creates the adapter and scrollListener that the load methods use.
	 */
	private void initPageViews() {
		adapter = new AskLookerAdapter(getActivity());
		LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());

		// Each row is separated by a 12dp band in the divider colour.
		HorizontalDividerItemDecoration dividerDecoration = new HorizontalDividerItemDecoration.Builder(getActivity()).color(getActivity().getResources().getColor(R.color.diver)).size(AbViewUtil.dip2px(getActivity(), 12)).build();

		mRecyclerView.addItemDecoration(dividerDecoration);
		mRecyclerView.setLayoutManager(layoutManager);
		mRecyclerView.setAdapter(adapter);

		scrollListener = new EndlessRecyclerOnScrollListener(layoutManager) {

			@Override
			public void onLoadMore(int currentPage) {
				// Later pages go through the non-silent path, but loadQuestions only shows the
				// dialog for page 1, so scrolling never brings it up.
				loadQuestionsPage(currentPage);
			}

		};
		mRecyclerView.addOnScrollListener(scrollListener);// 增加分页监听器

		// Filters reload silently so no loading dialog covers the pull indicator; the pager goes
		// back to 1 before page 1 is fetched, and loadQuestions' onFinish calls refreshComplete to
		// end the pull.
		mPtrLayout.setPtrHandler(new PtrDefaultHandler() {
			@Override
			public void onRefreshBegin(PtrFrameLayout frame) {

				loadFilterConditions(true);
				scrollListener.resetPage(1);
				loadQuestions(1, true);

				loadRewardValues();
			}
		});

		adapter.setActionListener(adapterListener);

		((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);// 去除刷新闪烁
	}

	private void initFilters() {
		// Not silent, so the loading dialog shows during the first filter load.
		loadFilterConditions(false);
	}

	/**
	 * 加载所有打赏金额
	 */
	private void loadRewardValues() {
		// On code 0 with data, the amounts go to the adapter; on failure or any other code, the
		// adapter keeps whatever values it already had.
		String api = ApiUrls.ApiQaQueryAwardValuesUrl;

		LogUtil.logMessage("aaa", "查询打赏金额:" + api);
		// Returns early rather than start a request tied to a closing activity.
		if (getActivity().isFinishing()) {
			return;
		}
		new AbHttpUtil<>(getActivity()).get(api, new AbStringHttpResponseListener() {

			@Override
			public void onSuccess(int statusCode, String content) {
				super.onSuccess(statusCode, content);

				AskAwardValues awardValues = JsonHelper.parseObjectQuietly(content, AskAwardValues.class);
				if (awardValues != null && awardValues.getCode() == 0 && awardValues.getData() != null) {

					adapter.setAwardValues(awardValues.getData().getValues());
				}
			}

		});
	}

	private void showExpertFilter() {
		// Built once, on the first tap, from expertList as it stands at that moment; later taps
		// reuse the same popup.
		if (null == expertFilterPopWin) {
			expertFilterPopWin = new CommonFilterPopWin<>(getActivity(), expertList);
			expertFilterPopWin.setOnItemSelectListener(new CommonFilterPopWin.OnItemSelectListener<AskLookersFilter.ExpertsEntity>() {
				@Override
				public void onItemSelected(int position, AskLookersFilter.ExpertsEntity entity) {
					// Dismisses the popup, stores the chosen id and shows its name, then reloads
					// from page 1, which clears the adapter before adding the new results.
					expertFilterPopWin.dismiss();

					expertId = entity.getMemberId();
					mExpertTv.setText(entity.getName());

					scrollListener.resetPage(1);
					loadQuestionsPage(1);
				}
			});
		}

		expertFilterPopWin.show(mFilterDivider);
	}

	private void showQuestionTypeFilter() {
		// Same flow as the expert popup, storing the chosen type id in questionType.
		if (null == questionTypeFilterPopWin) {
			questionTypeFilterPopWin = new CommonFilterPopWin<>(getActivity(), questionTypeList);
			questionTypeFilterPopWin.setOnItemSelectListener(new CommonFilterPopWin.OnItemSelectListener<AskLookersFilter.QuestionTypeEntity>() {
				@Override
				public void onItemSelected(int position, AskLookersFilter.QuestionTypeEntity entity) {
					questionTypeFilterPopWin.dismiss();

					questionType = entity.getTypeID();
					mTypeTv.setText(entity.getName());

					scrollListener.resetPage(1);
					loadQuestionsPage(1);
				}
			});
		}

		questionTypeFilterPopWin.show(mFilterDivider);
	}

	/**
	 * 加载所有筛选条件
	 */
	private void loadFilterConditions(final boolean silent) {

		// When silent is true, onStart skips showing the dialog, but onFinish dismisses it either
		// way; the stat params from AppHelper form the whole POST body.
		String api = ApiUrls.ApiQaQueryHomeFiltersUrl;
		HashMap<String, String> pMap = new HashMap<>();
		AppHelper.putStatParams(getActivity(), pMap);
		AbRequestParams params = new AbRequestParams(pMap);

		LogUtil.logMessage("aaa", "约问首页的筛选条件：" + api);
		LogUtil.logMessage("aaa", "约问首页的筛选条件：params=" + params.toString());
		if (getActivity().isFinishing()) {
			return;
		}
		new AbHttpUtil<>(getActivity()).post(api, params, new AbStringHttpResponseListener() {

			@Override
			public void onStart() {
				super.onStart();
				if (!silent){

					loadingDialog.show();
				}
			}

			@Override
			public void onFinish() {
				super.onFinish();
				loadingDialog.dismiss();
			}

			@Override
			public void onFailure(int statusCode, String content, Throwable error) {
				super.onFailure(statusCode, content, error);
			}

			@Override
			public void onSuccess(int statusCode, String content) {
				super.onSuccess(statusCode, content);

                AskLookersFilter filter = JsonHelper.parseObjectQuietly(content, AskLookersFilter.class);
                if (filter != null && filter.getCode() == 0 && filter.getData() != null) {

                    // Both lists are replaced only on code 0 with data; on failure or any other
                    // code, the previous lists stay.
                    expertList = filter.getData().getExperts();
                    questionTypeList = filter.getData().getQuestionType();
                }
            }

		});

	}

	private void loadQuestionsPage(int currentPage) {
		// Non-silent entry point used by the scroll listener, the filter popups, onLazyLoad and
		// onResume.
		loadQuestions(currentPage, false);
	}

	private void loadQuestions(final int pageIndex, final boolean silent) {
		// Built by string concatenation with a fixed page size of 20 and orderType 1; for example,
		// expertId "0", questionType "0" and page 2 give
		// "?expertID=0&questionType=0&pageIndex=2&pageSize=20&orderType=1".
		String api = ApiUrls.ApiQaQueryQuestionsUrl + "?expertID=" + expertId + "&questionType=" + questionType + "&pageIndex=" + pageIndex + "&pageSize=20&orderType=1";
		LogUtil.logMessage("aaa", "约问首页问题列表：" + api);
		if (getActivity().isFinishing()) {
			return;
		}
		new AbHttpUtil<>(getActivity()).get(api, new AbStringHttpResponseListener() {


			@Override
			public void onStart() {
				super.onStart();
				// Only a non-silent first page shows the dialog; pull-to-refresh and later pages
				// load without it.
				if (pageIndex == 1 && !silent){
					loadingDialog.show();
				}
			}

			@Override
			public void onFinish() {
				super.onFinish();
				// Ends both the dialog and any pull-to-refresh in progress.
				loadingDialog.dismiss();
				mPtrLayout.refreshComplete();
			}

			@Override
			public void onSuccess(int statusCode, String content) {
				super.onSuccess(statusCode, content);

                // Like the other handlers, this parse is the quiet variant. Malformed content
                // yields null here.
                AskLookerList list = JsonHelper.parseObjectQuietly(content, AskLookerList.class);

                if (list != null && list.getCode() == 0) {
                    // Code 0 with no data leaves the list and the load-more state as they were.
                    if (list.getData() == null){
                    	return;
                    }

                    List<AskLookerList.QuestionsEntity> events = list.getData().getQuestions();
                    // Page 1 replaces the items; any later page is appended to them.
                    if (pageIndex == 1) {
						adapter.clear();
                    }
					adapter.addItems(events);
					adapter.notifyDataSetChanged();

                    // The server's hasNext flag is passed as both arguments.
                    boolean loadMoreState = list.getData().getHasNext();
					adapter.setLoadMoreState(loadMoreState, loadMoreState);
                }
            }

        });
    }

    /**
	 * 打赏
	 */
	private void submitReward(final AskLookerList.QuestionsEntity question, final AskAwardValues.ValuesEntity reward) {
		// The POST carries the reply id, the chosen amount, the question user's member id as the
		// receiver, and the reward option id.
		String api = ApiUrls.ApiQaRewardAnswerUrl;
		HashMap<String, String> pMap = new HashMap<>();
		AppHelper.putStatParams(getActivity(), pMap);
		AbRequestParams params = new AbRequestParams(pMap);
		params.put("replyInfoID", question.getReplyInfo().getReplyId());
		params.put("amount", reward.getValue());
		params.put("rewardUserID", question.getUser().getMemberId());
		params.put("rewardId", reward.getId());

		LogUtil.logMessage("aaa", "提交打赏 url:" + api);
		LogUtil.logMessage("aaa", "提交打赏 params:" + params);
		if (getActivity().isFinishing()) {
			return;
		}
		new AbHttpUtil<>(getActivity()).post(api, params, new AbStringHttpResponseListener() {

			@Override
			public void onStart() {
				super.onStart();
				loadingDialog.show();
			}

			@Override
			public void onFinish() {
				super.onFinish();
				loadingDialog.dismiss();
			}

			@Override
			public void onSuccess(int statusCode, String content) {
				super.onSuccess(statusCode, content);
				LogUtil.logMessage("aaa", "提交打赏 返回:" + content);

				ABaseModel model = JsonHelper.parseObjectQuietly(content, TipsResultModel.class);
				if (model == null) {
					return;
				}

				// Code 0 posts sendPlaySuccess and shows the success dialog; -2 or -3 means too
				// little balance and opens the pay page; any other code shows the server's errMsg.
				// Content that can't be parsed is ignored.
				if (model.getCode() == 0) {
					EventBus.getDefault().post(new sendPlaySuccess());

					QuestionTipSuccessDialog.show(getActivity(), getChildFragmentManager());
				} else if (model.getCode() == -2 || model.getCode() == -3) {
					ToastUtil.with(getContext()).show("余额不足，请充值");
					AskHelper.openPayWebPage(getActivity());
				} else {
					ToastUtil.with(getContext()).show(model.getErrMsg());
				}
			}

		});
	}

	private void sendComment(final AskLookerList.QuestionsEntity question, String commentContent) {
		// A null or empty comment is rejected before any request is made.
		if (TextUtils.isEmpty(commentContent)) {
			ToastUtil.with(getActivity()).show("请输入要发送的内容");
			return;
		}
		String api = ApiUrls.ApiQaAddQuestionCommentUrl;
		User loginUserInfo = MyApplication.getLoginUserInfo();
		HashMap<String, String> pMap = new HashMap<>();
		AppHelper.putStatParams(getActivity(), pMap);
		AbRequestParams params = new AbRequestParams(pMap);
		params.put("questionID", question.getQuestionId());
		// userType is "1" when the logged-in user is an expert and "2" otherwise; callers reach
		// this method only after the login check in adapterListener.
		params.put("userType", loginUserInfo.isExpert() ? "1" : "2");
		params.put("content", commentContent);// 评论内容

		LogUtil.logMessage("aaa", "约问发送评论 url：" + api);
		LogUtil.logMessage("aaa", "约问发送评论 params：" + params);
		if (getActivity().isFinishing()) {
			return;
		}
		new AbHttpUtil<>(getActivity()).post(api, params, new AbStringHttpResponseListener() {

			@Override
			public void onStart() {
				super.onStart();

				loadingDialog.show();
			}

			@Override
			public void onFinish() {
				super.onFinish();
				loadingDialog.dismiss();
			}

			@Override
			public void onFailure(int statusCode, String content, Throwable error) {
				super.onFailure(statusCode, content, error);
				ToastUtil.with(getActivity()).show("发送失败");
			}

			@Override
			public void onSuccess(int statusCode, String content) {
				super.onSuccess(statusCode, content);

				LogUtil.logMessage("aaa", "约问发送评论响应:" + content);
				ABaseModel baseModel = JsonHelper.parseObjectQuietly(content, BaseModel.class);
				if (baseModel == null) {
					return;
				}

				if (baseModel.getCode() == 0) {
					ToastUtil.with(getActivity()).show("发送成功");
				} else {
					ToastUtil.with(getActivity()).show(baseModel.getMsg());
				}
				// After any parsed response, the local comment count goes up by one, the list
				// redraws, and the question's detail screen opens.
				question.setCommentCount(question.getCommentCountInt() + 1);
				adapter.notifyDataSetChanged();


				startActivity(AskDetailActivity.createIntent(getActivity(), question.getQuestionId()));
			}

		});
	}

	private void payForAnswer(final AskLookerList.QuestionsEntity question) {
		MyApplication.getLoginUserInfo();
		// The reply id is passed in the query string of a GET request.
		String api = ApiUrls.ApiQaBuyReplyUrl + "?replyId=" + question.getReplyInfo().getReplyId();
		LogUtil.logMessage("aaa", "约问支付url：" + api);
		if (getActivity().isFinishing()) {
			return;
		}
		new AbHttpUtil<>(getActivity()).get(api, new AbStringHttpResponseListener() {

			@Override
			public void onStart() {
				super.onStart();
				loadingDialog.show();
			}

			@Override
			public void onFinish() {
				super.onFinish();
				loadingDialog.dismiss();
			}

			@Override
			public void onSuccess(int statusCode, String content) {
				super.onSuccess(statusCode, content);
				AskPayResult payResult = JsonHelper.parseObjectQuietly(content, AskPayResult.class);
				// Content that can't be parsed shows a connection-error toast.
				if (payResult == null) {
					ToastUtil.with(getActivity()).show("连接出错");
					return;
				}

				// Codes -2 and -3 mean too little balance, as in submitReward.
				if (payResult.getCode() == -2 || payResult.getCode() == -3) {
					ToastUtil.with(getActivity()).show("余额不足，请充值");
					AskHelper.openPayWebPage(getActivity());
				} else {
					if (payResult.getCode() == 0 && payResult.getData() != null) {
						String mediaUrl = payResult.getData().getMediaUrl();
						// With code 0 but an empty media URL, nothing changes and nothing plays.
						if (TextUtils.isEmpty(mediaUrl)) {
							return;
						}
						// Marks the reply as paid ("1") and stores the URL so the redraw reflects
						// the purchase before playback starts.
						question.getReplyInfo().setiHasPayed("1");
						question.getReplyInfo().setMediaUrl(mediaUrl);
						adapter.notifyDataSetChanged();

						EventBus.getDefault().post(new sendPlaySuccess());

						AskHelper.playReplyMedia(getActivity(), question, mediaUrl);
					} else {
						ToastUtil.with(getActivity()).show(payResult.getErrMsg());
					}
				}
			}

		});
	}

	@Override
	public void onLazyLoad() {
		super.onLazyLoad();

		loadingDialog = new LoadingDialog2(getActivity());

		initPageViews();
		initFilters();

		scrollListener.resetPage(1);
		loadQuestionsPage(1);

		loadRewardValues();
	}

	public void onClick(View view) {
		// Dispatches on view id to the matching filter popup; any other id is ignored.
		int id = view.getId();
		if (id == R.id.ask_lookers_expert_tv) {
			showExpertFilter();
		} else if (id == R.id.ask_lookers_type_tv) {
			showQuestionTypeFilter();
		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Binding here fills the view fields that onLazyLoad and the handlers use later.
		View view = inflater.inflate(R.layout.fragment_ask_lookers, container, false);
		ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public void onResume() {
		super.onResume();

		// The flag is cleared before the reload, so one request to refresh triggers exactly one
		// page-1 load.
		if (isVisible() && needRefresh) {
			needRefresh = false;

			scrollListener.resetPage(1);
			loadQuestionsPage(1);
		}
	}

	/**
	 * Each action first calls checkLoginOrRedirect and stops if it returns false.
	 */
	private AskLookerAdapter.QuestionActionListener adapterListener = new AskLookerAdapter.QuestionActionListener() {
		@Override
		public void onAwardGiven(AskLookerList.QuestionsEntity entity, AskAwardValues.ValuesEntity values) {
			if (!AppHelper.checkLoginOrRedirect(getActivity())) {
				return;
			}

			submitReward(entity, values);
		}

		@Override
		public void onQuestionLiked(final AskLookerList.QuestionsEntity question) {
			if (!AppHelper.checkLoginOrRedirect(getActivity())) {
				return;
			}

			// The reply's single price fills the confirmation text; a price of "5" gives "本次扣除5V".
			// Only Confirm calls payForAnswer, and Cancel does nothing.
			String tipsMessage = String.format("本次扣除%sV", question.getReplyInfo().getSinglePrice());
			ShowTipsDialog
					.show(getActivity(), getChildFragmentManager(), "注意", tipsMessage).
					setOnTipsActionListener(new ShowTipsDialog.PayTipsListener() {
						@Override
						public void onConfirm() {
							payForAnswer(question);
						}

						@Override
						public void onCancel() {
						}
					});
		}

		@Override
		public void onQuestionShared(final AskLookerList.QuestionsEntity question) {
			if (!AppHelper.checkLoginOrRedirect(getActivity())) {
				return;
			}

			// Plays the question's answer video through AskHelper.
			AskHelper.playAnswerVideo(getActivity(), question);
		}

		@Override
		public void onReplySubmitted(AskLookerList.QuestionsEntity entity, String content) {
			if (!AppHelper.checkLoginOrRedirect(getActivity())) {
				return;
			}
			sendComment(entity, content);
		}

		@Override
		public void onQuestionClicked(AskLookerList.QuestionsEntity entity) {
			if (!AppHelper.checkLoginOrRedirect(getActivity())) {
				return;
			}

			// Checked after the login check, because the share call needs a live activity for its
			// new AbHttpUtil.
			if (getActivity().isFinishing()) {
				return;
			}
			AskHelper.shareQuestion(getActivity(), entity, new AbHttpUtil(getActivity()));
		}
	};
}
