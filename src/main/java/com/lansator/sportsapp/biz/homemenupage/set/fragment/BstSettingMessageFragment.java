/*
 * Lets a logged-in user manage referral text-message settings: per-product message and league
 * subscriptions, and per-group attention and receive switches. loadSettings fetches the settings
 * and flattens them into typeModels, product rows first and group rows after, for the RecyclerView
 * adapter. The adapter reports row clicks back through onClick. Expand toggles stay local, while
 * other toggles are posted to the server and the rows are redrawn. Turning on a product
 * subscription without a bound mobile leads through an explanation dialog, a bind-phone dialog
 * with a 60-second code countdown, and bindMobile, whose success posts the pending subscription.
 * The fragmentNum field, set on each product click, decides whether postSubscribeChange changes
 * the message type or the league.
 */
package com.lansator.sportsapp.biz.homemenupage.set.fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbStrUtil;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.settingmessage.BstSettingMessageAdapter;
import com.lansator.sportsapp.biz.usercenter.BindMobileDialog;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.ErrorToastUtil;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.core.ToastUtil;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.BaseModel;
import com.lansator.sportsapp.model.BstProductInfo;
import com.lansator.sportsapp.model.BstReferalSetResultDatas;
import com.lansator.sportsapp.model.BstReferalSquareItem;
import com.lansator.sportsapp.model.BstSetMSGGroupsModel;
import com.lansator.sportsapp.model.BstSetMSGModel;
import com.lansator.sportsapp.model.BstSetMSGTypeModel;
import com.lansator.sportsapp.model.Update;
import com.lansator.sportsapp.model.usercenter.UpdateUser;
import com.lansator.sportsapp.pull.AbPtrHander;
import com.lansator.sportsapp.util.ToastManager;
import com.lansator.sportsapp.widget.AlertDialogBuilder;
import com.lansator.sportsapp.widget.LoadingDialog2;
import com.lansator.sportsapp.widget.dialog.AlertDialog;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Passed as the click listener to the adapter and to BindMobileDialog, so every row control and
 * that dialog's callback land in this one object.
 */
public class BstSettingMessageFragment extends BaseFragment implements
		View.OnClickListener, BindMobileDialog.OnBindSuccessListener {
	@BindView(R.id.ptr)
	PtrFrameLayout mPtrFrameLayout;
	@BindView(R.id.recycler_view)
	RecyclerView mRecyclerView;

	BstSettingMessageAdapter adapter;
	/**
	 * loadSettings clears and refills this same list instead of replacing it, then notifies the
	 * adapter that was built with it.
	 */
	List<BstSetMSGTypeModel> typeModels = new ArrayList<>();

	/**
	 * Reassigned each time the bind-phone dialog is built. The countdown timer writes into
	 * whichever view was assigned last.
	 */
	private TextView obtainCodeView;
	BstSetMSGModel msgModel;
	LoadingDialog2 loadingDialog;
	/**
	 * 1 after a subscribe_box click, 2 after a promotion_box click. It is read again by
	 * postSubscribeChange, including from dialog buttons and bindMobile's success, so it holds
	 * whatever the most recent product click set.
	 */
	int fragmentNum;

	/**
	 * Must run before any request, because the request callbacks use loadingDialog, adapter and
	 * mPtrFrameLayout.
	 */
	private void initPageViews() {
		loadingDialog = new LoadingDialog2(getActivity());
		initRefreshHeader(mPtrFrameLayout);
		LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(),
				LinearLayoutManager.VERTICAL, false);
		mRecyclerView.setLayoutManager(layoutManager);
		adapter = new BstSettingMessageAdapter(getActivity(), typeModels,this);
		mRecyclerView.setAdapter(adapter);
		mPtrFrameLayout.setPtrHandler(new PtrDefaultHandler() {
			@Override
			public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View view, View view2) {
				// Allows a pull to refresh only when the list can't scroll further up. Otherwise
				// the gesture scrolls the list.
				return isRecyclerAtTop();
			}

			@Override
			public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
				loadSettings();

			}
		});
		// The first load runs without a pull. Its onFinish still calls refreshComplete, which
		// finishes the pull if one has started.
		loadSettings();
	}

	/**
	 * While sending, the label text is left alone, because the timer's onTick rewrites it every
	 * second. Only the idle state resets the text.
	 */
	private void updateCodeButton(){
		if (!codeSending) {
			obtainCodeView.setBackgroundResource(R.drawable.green_solid);
			obtainCodeView.setTextColor(getActivity().getResources().getColor(R.color.white));
			obtainCodeView.setText("获取验证码");
		}else{
			obtainCodeView.setBackgroundResource(R.drawable.gray_solid);
			obtainCodeView.setTextColor(getActivity().getResources().getColor(R.color.black));
		}
	}

	private void showBindPhoneDialog(final BstProductInfo productInfo, final AppCompatCheckBox appCompatCheckBox){
		View view = View.inflate(getActivity(), R.layout.dialog_phone, null);
		final EditText phoneView = (EditText) view.findViewById(R.id.et_phone);
		final EditText codeView = (EditText) view.findViewById(R.id.et_code);
		obtainCodeView=(TextView) view.findViewById(R.id.tv_obtain_code);

		updateCodeButton();

		obtainCodeView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Shows the error when the field is empty, or non-empty but not a mobile number,
				// and no code is pending. While a code is pending, any tap falls into the else
				// branch and returns at the codeSending check.
				if ((AbStrUtil.isEmpty(phoneView.getText().toString().trim()) && !codeSending)
						|| (!phoneView.getText().toString().equals("")
						&& !AbStrUtil.isMobileNo(phoneView.getText().toString()
						.trim()) && !codeSending)) {
					phoneView.setError(Html.fromHtml("<font color='#FF0000'>" + getActivity().getResources().getString(R.string.registermobile) + "</font>"));
					phoneView.requestFocus();
				} else {
					if (codeSending) {
						return;
					}
					// The flag is set before the timer starts, so a second tap during the 60
					// seconds is ignored. The number is saved in lastMobile here, so bindMobile
					// sends the number the code was requested for even if the field is edited
					// afterwards.
					codeSending = true;
					updateCodeButton();
					countDownTimer.start();
					lastMobile = phoneView.getText().toString();
					requestVerifyCode(phoneView.getText().toString());
				}
			}
		});

		final AlertDialogBuilder builder = new AlertDialogBuilder(getActivity());
		builder.builder().setTitle("为了你的账号安全和方便找回密码，请关联手机号码");
		builder.setContentViewMode(true);
		builder.setConfirmButton("确定关联", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Confirm needs both a valid mobile and a non-empty code, which bindMobile sends
				// with the mobile.
				if ((AbStrUtil.isEmpty(phoneView.getText().toString().trim()))
						|| (!phoneView.getText().toString().equals("")
						&& !AbStrUtil.isMobileNo(phoneView.getText().toString()
						.trim()))) {
					phoneView.setError(Html.fromHtml("<font color='#FF0000'>" + getActivity().getResources().getString(R.string.registermobile) + "</font>"));
					phoneView.requestFocus();
				} else if (AbStrUtil.isEmpty(codeView.getText()
						.toString().trim())) {
					codeView.setError(Html.fromHtml("<font color='#FF0000'>请输入验证码</font>"));
					codeView.requestFocus();
				} else {
					// The loading dialog is dismissed in bindMobile's onSuccess and onFinish.
					loadingDialog.show();
					bindMobile(productInfo, appCompatCheckBox, codeView.getText().toString());
					// The dialog closes before the bind result arrives. The result is reported
					// only by toasts in bindMobile.
					builder.dismiss();
				}
			}
		}, false).setNegativeButton("取消", null).setView(view).setCancelable(false).show();
	}

	/**
	 * Set when a code is requested and read by bindMobile. The empty start value stays until the
	 * first request.
	 */
	protected String lastMobile = "";

	@Override
	public void onBindSuccess(String mobile) {
	}

	/**
	 * True from a code request until the timer's onFinish. It blocks further requests and selects
	 * the gray button style.
	 */
	private boolean codeSending = false;

	/**
	 * Must stay declared above countDownTimer, because field initializers run in order. Below it,
	 * the timer would be built with 0.
	 */
	private long countDownMillis = 60 * 1000;

	/**
	 * One shared timer for the fragment, ticking once per second for countDownMillis.
	 */
	private CountDownTimer countDownTimer = new CountDownTimer(
			countDownMillis, 1000) {

		@Override
		public void onTick(long millisUntilFinished) {
			// Integer division shows whole seconds, for example 59400 ms shows as 59.
			obtainCodeView.setText((millisUntilFinished / 1000) + "秒");
		}

		@Override
		public void onFinish() {
			// Clearing the flag lets the next tap request a new code.
			codeSending = false;
			updateCodeButton();
		}
	};

	/**
	 * Posts the mobile captured in lastMobile, the entered code and the session credentials.
	 * Success needs code 0 and status "1". Then the session's mobile is updated, so later
	 * handleCheckChange calls see a bound number, and the toggle that started the flow is posted.
	 * A response that can't be parsed shows nothing.
	 */
	private void bindMobile(final BstProductInfo productInfo, final AppCompatCheckBox appCompatCheckBox, String code) {
		if (isDetached()) {
			return;
		}

		String url = ApiUrls.ApiAccountCheckAndBindMobileUrl;
		AbRequestParams params = new AbRequestParams();
		params.put("mobile", lastMobile);
		params.put("code", code);
		params.put("source", AppConfig.source);
		params.put("serial", AppHelper.getDeviceId(getActivity()));
		params.put("node", UserSession.currentUser.getNode());
		params.put("cer", UserSession.currentUser.getCryptoCer());
		params.put("memberId", String.valueOf(UserSession.getMemberId()));
		params.put("version",
				String.valueOf(MyApplication.getInstance().getVersionString(getActivity())));

		new AbHttpUtil<>(getActivity()).post(url, params,
				new AbStringHttpResponseListener() {
					@Override
					public void onFailure(int statusCode, String content,
										   Throwable error) {
						super.onFailure(statusCode, content, error);
					}

					@Override
					public void onFinish() {
						super.onFinish();
						// Also runs on the failure path, where onSuccess is not called, so the
						// loading dialog is always closed.
						loadingDialog.dismiss();
					}

					@Override
					public void onSuccess(int statusCode, String content) {
						super.onSuccess(statusCode, content);

						LogUtil.d("aaaa", "关联手机返回数据" + content);

						UpdateUser updateUser = JsonHelper.parseObjectQuietly(content,
								UpdateUser.class);
						loadingDialog.dismiss();
						// 操作成功
						if (updateUser != null && updateUser.getCode() == 0
								&& "1".equals(updateUser.getStatus())) {
							System.out.println("data="+updateUser.toString());
							// 修改个人中心手机号
							UserSession.currentUser.setMobile(lastMobile);
							ToastManager.with(getActivity()).show(updateUser.getMsg());
							ToastUtil.show(getActivity(), R.string.PhoneNumAddSuccess, Toast.LENGTH_SHORT);
							// Resumes the interrupted toggle with the same product and checkbox.
							// The current fragmentNum picks which field changes.
							postSubscribeChange(productInfo,appCompatCheckBox);
						} else if (updateUser != null) {
							ToastManager.with(getActivity()).show(updateUser.getErrMsg());
						}
					}
				});
	}

	/**
	 * Its confirm button leads to the bind-phone dialog. Its cancel button only redraws the rows,
	 * since nothing on this path has changed the product model.
	 */
	private void showReceiveMessageDialog(final BstProductInfo productInfo, final AppCompatCheckBox appCompatCheckBox) {

		final AlertDialog dialog = AlertDialog.newInstance(new AlertDialog.Builder()
				.setTitle("开启推介短信接收功能")
				.setTextSize(15)
				.setNegativeButton("取消", android.R.color.holo_blue_dark)
				.setPositiveButton("确定", android.R.color.holo_blue_dark)
				.setMessage("系统将自动发送该产品最新推介到您手机号,成功收到推介短信后将自动扣除推介费用"));
		dialog.setPositiveListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				showBindPhoneDialog(productInfo, appCompatCheckBox);

			}
		});
		dialog.setNegativeListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				adapter.notifyDataSetChanged();

			}
		});
		dialog.show(getChildFragmentManager(), null);
	}

	/**
	 * Requests a code by GET, with the mobile in the query string. Success here is code 1, unlike
	 * bindMobile's code 0. The countdown keeps running whatever the reply.
	 */
	private void requestVerifyCode(String mobileNo) {
		if (isDetached()) {
			return;
		}
			String url = ApiUrls.ApiMobileVerifyGetVerifyCodeUrl + "?mobile=" + mobileNo
					+ "&way=bst&verifyType=1&key=1";
			AbHttpUtil mAbHttpUtil = new AbHttpUtil(getActivity());
			mAbHttpUtil.get(url, new AbStringHttpResponseListener() {

				@Override
				public void onFailure(int statusCode, String content,
									   Throwable error) {
					super.onFailure(statusCode, content, error);
					ToastUtil.show(getActivity(), "获取失败", Toast.LENGTH_SHORT);
				}

				@Override
				public void onFinish() {
					super.onFinish();
					loadingDialog.dismiss();
				}

				@Override
				public void onStart() {
					super.onStart();
					// Shown in onStart and dismissed in onFinish, so it covers exactly the
					// request's lifetime.
					loadingDialog.show();

				}

				@Override
				public void onSuccess(int statusCode, String content) {
					super.onSuccess(statusCode, content);

					Update update = JsonHelper.parseObjectQuietly(content,
							Update.class);

					if (update.getCode() == 1) {
						ToastUtil.show(getActivity(), "已发送验证码请注意查收", Toast.LENGTH_SHORT);
					} else {
						ToastUtil.show(getActivity(), update.getMessage(), Toast.LENGTH_SHORT);
					}
				}
			});

	}


	/**
	 * Does nothing when detached or when no user is logged in. This also covers pull-to-refresh,
	 * and in that case onFinish is never reached to end the pull.
	 */
	public void loadSettings() {
		if (isDetached()) {
			return;
		}
		if (UserSession.currentUser == null) {
			return;
		}
		String url = ApiUrls.ApiUserCenterGetSetInfoUrl + "?nodeId="
				+ AppConfig.getNodeId() + "&memberId="
				+ UserSession.getMemberId() + "&cer="
				+ UserSession.currentUser.getCryptoCer();

		LogUtil.d("aaa", ApiUrls.ApiUserCenterGetSetInfoUrl);
		AbHttpUtil mAbHttpUtil = new AbHttpUtil(getActivity());
		mAbHttpUtil.get(url, new AbStringHttpResponseListener() {
			@Override
			public void onFailure(int statusCode, String content,
								   Throwable error) {
				ErrorToastUtil
						.showErrorToast(getActivity(), error);

			}

			@Override
			public void onFinish() {
				super.onFinish();
				mPtrFrameLayout.refreshComplete();
			}

			@Override
			public void onSuccess(int statusCode, String content) {

				// Also called in onFinish. Both calls end the same pull.
				mPtrFrameLayout.refreshComplete();
				msgModel = JsonHelper.parseObjectQuietly(content, BstSetMSGModel.class);
				// A null parse shows the no-data toast. A status other than 1, or null data,
				// leaves the current rows untouched.
				if (msgModel == null) {
					ToastUtil.show(getActivity(), R.string.nodata, Toast.LENGTH_SHORT);
				} else {
					if (msgModel.getStatus() == 1) {
						if (msgModel.getData() == null) {
							return;
						}
						// Cleared only after non-null data arrives, so a failed reply keeps the
						// previous rows.
						typeModels.clear();
						if (msgModel.getData().getProducts() != null) {
							for (BstReferalSquareItem item :
									msgModel.getData().getProducts()) {
								// Products go in first with type 0 and groups after with type 1.
								// For example, 2 products and 3 groups give positions 0–1 as type
								// 0 and 2–4 as type 1. onClick reads typeModels by the integer tag
								// of the clicked view, so tags must follow this order.
								typeModels.add(new BstSetMSGTypeModel(0, item));
							}
						}
						if (msgModel.getData().getGroups() != null) {
							for (BstSetMSGGroupsModel item :
									msgModel.getData().getGroups()) {
								typeModels.add(new BstSetMSGTypeModel(1, item));
							}
						}
						adapter.notifyDataSetChanged();
					}
				}
			}
		});
	}

	/**
	 * 判断是否滚动到顶部
	 */
	public boolean isRecyclerAtTop() {
		if (mRecyclerView != null) {
			// A direction of -1 asks whether the list can still scroll up. False means it is at
			// the top. A null view also counts as the top.
			return !ViewCompat.canScrollVertically(mRecyclerView, -1);
		}
		return true;
	}

	/**
	 * The views, adapter and first load are set up here, not in onCreateView.
	 */
	@Override
	public void onLazyLoad() {
		super.onLazyLoad();
		initPageViews();
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.open_clos_ll) {
			// The tag is the row position in typeModels. The expand state changes only locally and
			// is redrawn without a request.
			int mPosition = (int) v.getTag();
			BstReferalSquareItem item = typeModels.get(mPosition).getmBstReferalSquareItem();

			item.setOpenState(!item.isOpenState());
			adapter.notifyDataSetChanged();
		} else if (id == R.id.open_clos_ll_two) {
			int mPosition = (int) v.getTag();
			BstSetMSGGroupsModel item = typeModels.get(mPosition).getmBstSetMSGGroupsModel();

			item.setOpenState(!item.isOpenState());
			adapter.notifyDataSetChanged();
		} else if (id == R.id.promotion_box_two) {
			// The tag is the group bean. Type 0 cancels a current attention and type 1 sets one.
			BstSetMSGGroupsModel.ListGroupBean item =(BstSetMSGGroupsModel.ListGroupBean) v.getTag();
			if (item.isIsAttention()) {
				postAttentionChange(0, item);
			} else {
				postAttentionChange(1, item);
			}
		} else if (id == R.id.subscribe_box) {
			// Recorded before handleCheckChange so that it and any dialog that follows use the
			// same mode.
			fragmentNum=1;
			handleCheckChange((BstProductInfo) v.getTag(), (AppCompatCheckBox) v);
		} else if (id == R.id.promotion_box) {
			fragmentNum=2;
			handleCheckChange((BstProductInfo) v.getTag(), (AppCompatCheckBox) v);
		} else if (id == R.id.subscribe_box_two) {
			// Receiving requires a bound mobile. Without one, BindMobileDialog is shown and no
			// receive change is posted on this path. If there is no current user, nothing happens.
			BstSetMSGGroupsModel.ListGroupBean item =(BstSetMSGGroupsModel.ListGroupBean) v.getTag();
			if (UserSession.currentUser != null) {
				if (UserSession.currentUser.getMobile() != null && !""
						.equals(UserSession.currentUser.getMobile())) {
					if (item.isIsReceive()) {
						postReceiveChange(0, item);
					} else {
						postReceiveChange(1, item);
					}
				} else {
					FragmentTransaction ft = getChildFragmentManager().beginTransaction();
					BindMobileDialog mDialog = new BindMobileDialog();
					mDialog.setCallback(this);
					ft.add(mDialog,BstSettingMessageFragment.class.getSimpleName());
					mDialog.setCancelable(true);
					// Commits even after the activity has saved its state, so the dialog may not
					// be restored.
					ft.commitAllowingStateLoss();
				}
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_settingmessage, container, false);
		ButterKnife.bind(this, view);
		return view;
	}

	/**
	 * When onClick runs, the checkbox already shows the new state after the tap. Mode 1 posts at
	 * once when unchecking or when isFromCancel is set. Checking with a bound mobile asks for
	 * confirmation, and checking without one opens the receive dialog. Mode 2 opens that dialog
	 * only when checking without a mobile. Every other case posts directly.
	 */
	private void handleCheckChange(final BstProductInfo productInfo, final AppCompatCheckBox appCompatCheckBox){
		LogUtil.d("aaaa","mFragmentNum>>>"+fragmentNum);
		if (fragmentNum== 1) {
			if (((UserSession.currentUser.getMobile() != null && !""
					.equals(UserSession.currentUser.getMobile())) || !appCompatCheckBox.isChecked())) {
				if (productInfo.isFromCancel() || !appCompatCheckBox.isChecked()) {
					postSubscribeChange(productInfo, appCompatCheckBox);
				} else {
					LogUtil.d("aaaa","affirmReceiverMessagerRemind>>>");
					affirmReceiverMessagerRemind(productInfo, appCompatCheckBox);
				}
			} else {
				LogUtil.d("aaaa","showReceiveMsgDialog>>>");
				showReceiveMessageDialog(productInfo, appCompatCheckBox);
			}
		} else if (fragmentNum == 2 && appCompatCheckBox.isChecked()) {
			if (UserSession.currentUser != null && (UserSession.currentUser.getMobile() == null || ""
					.equals(UserSession.currentUser.getMobile()))) {
				LogUtil.d("aaaa","showReceiveMsgDialog2222222222>>>");
				showReceiveMessageDialog(productInfo, appCompatCheckBox);
			} else {
				LogUtil.d("aaaa","postCheckChanged22222>>>");
				postSubscribeChange(productInfo, appCompatCheckBox);
			}
		} else {
			LogUtil.d("aaaa","postCheckChanged11111111111>>>");
			postSubscribeChange(productInfo, appCompatCheckBox);
		}
	}

	private void affirmReceiverMessagerRemind(final BstProductInfo productInfo, final AppCompatCheckBox appCompatCheckBox){

		new AlertDialogBuilder(getActivity()).builder().setTitle("短信接收")
				.setMessage("开启推介短信提醒功能？").setPositiveButton("确定", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				postSubscribeChange(productInfo, appCompatCheckBox);
			}
		}).setNegativeButton("取消", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// isFromCancel is true only around the redraw call, then reset, so
				// handleCheckChange sees it only during that redraw.
				productInfo.setIsFromCancel(true);
				adapter.notifyDataSetChanged();
				productInfo.setIsFromCancel(false);
			}
		}).show();
	}

	/**
	 * 切换某个产品 短信接收
	 */
	private void postSubscribeChange(final BstProductInfo productInfo, final AppCompatCheckBox appCompatCheckBox){
		// Mode 1 maps checked to sms type 0 and unchecked to -1. Mode 2 maps checked to league 1
		// and unchecked to 0. AppConfig.appType 1 uses the GoodBall fields and any other value
		// uses the DFW fields. If the new value equals the stored one, nothing is sent. For
		// example, checked with stored -1 stores and sends 0, while stored 0 returns early. The
		// new value is written to the model before the request.
		AbRequestParams params = new AbRequestParams();
		params.put("memberId", String.valueOf(UserSession.getMemberId()));
		params.put("nodeId", String.valueOf(AppConfig.getNodeId()));
		params.put("productId", String.valueOf(productInfo.getProductId()));
		params.put("cer", UserSession.currentUser.getCryptoCer());

		if (fragmentNum==1) {
			int resultCustomSmsType = appCompatCheckBox.isChecked() ? 0 : -1;

			if (AppConfig.appType == 1) {
				if (resultCustomSmsType == productInfo.getCustomSmsType_GoodBall()) {
					return;
				}
				productInfo.setCustomSmsType_GoodBall(resultCustomSmsType);
			} else {
				if (resultCustomSmsType == productInfo.getCustomSmsType_DFW()) {
					return;
				}
				productInfo.setCustomSmsType_DFW(resultCustomSmsType);
			}

			if (AppConfig.appType == 1) {
				productInfo.setCustomLeague_GoodBall(productInfo
						.getCustomLeague_GoodBall());
			} else {
				productInfo.setCustomLeague_DFW(productInfo.getCustomLeague_DFW());
			}
			params.put("smsType", productInfo.getCustomSmsType());
			params.put("league", productInfo.getCustomLeague());

		} else if (fragmentNum== 2) {
			int resultCustomLeague = appCompatCheckBox.isChecked() ? 1 : 0;

			if (AppConfig.appType == 1) {
				if (resultCustomLeague == productInfo.getCustomLeague_GoodBall()) {
					return;
				}
				productInfo.setCustomLeague_GoodBall(resultCustomLeague);
			} else {
				if (resultCustomLeague == productInfo.getCustomLeague_DFW()) {
					return;
				}
				productInfo.setCustomLeague_DFW(resultCustomLeague);
			}

			if (AppConfig.appType == 1) {
				productInfo.setCustomSmsType_GoodBall(productInfo
						.getCustomSmsType_GoodBall());
			} else {
				productInfo.setCustomSmsType_DFW(productInfo.getCustomSmsType_DFW());
			}

			params.put("league", productInfo.getCustomLeague());
			params.put("smsType", productInfo.getCustomSmsType());
		}

		String url = ApiUrls.ApiReferralSubscribeUrl;
		LogUtil.d("aaaa", url);
		AbHttpUtil mAbHttpUtil = new AbHttpUtil(getActivity());
		mAbHttpUtil.post(url, params,
				new AbStringHttpResponseListener() {
					@Override
					public void onFailure(int statusCode, String content,
										   Throwable error) {
						super.onFailure(statusCode, content, error);
						ErrorToastUtil
								.showErrorToast(getActivity(), error);
					}


					@Override
					public void onSuccess(int statusCode, String content) {
						super.onSuccess(statusCode, content);
						BstReferalSetResultDatas result = JsonHelper
								.parseObjectQuietly(content, BstReferalSetResultDatas.class);
						// A null parse shows the no-data toast. Status 1 redraws the rows. Any
						// other status shows the server message, and the model keeps the value
						// written before the request.
						if (result == null) {
							ToastUtil.show(getActivity(), R.string.nodata, Toast.LENGTH_SHORT);
						} else if (result.getStatus() == 1) {
							adapter.notifyDataSetChanged();
						} else {
							ToastUtil.show(getActivity(), result.getMsg(), Toast.LENGTH_LONG);
						}
					}
				});

	}

	/**
	 * 设置关注某个数据组
	 */
	private void postAttentionChange(final int type,final BstSetMSGGroupsModel.ListGroupBean item) {
		// Sends the type, member and group. The local flag flips only when both code is 0 and
		// status is 1. The rows are redrawn either way, so a refused change shows the old state.
		if (isDetached()) {
			return;
		}
		String url = ApiUrls.ApiTjGroupSetAttentionUrl;
		AbRequestParams params = new AbRequestParams();
		params.put("type", type);
		params.put("memberId", UserSession.getMemberId());
		params.put("groupId", item.getGroupId());
		LogUtil.d("aaaa", params.toString());

		new AbHttpUtil<>(getActivity()).post(url, params,
				new AbStringHttpResponseListener() {

					@Override
					public void onFinish() {
						super.onFinish();
					}

					@Override
					public void onSuccess(int statusCode, String content) {
						super.onSuccess(statusCode, content);

						BaseModel baseModel = JsonHelper.parseObjectQuietly(content,
								BaseModel.class);
						if (baseModel != null && baseModel.getCode() == 0 && baseModel.getStatus() == 1) {
							item.setIsAttention(!item.isIsAttention());
						}
						adapter.notifyDataSetChanged();
					}
				});
	}


	/**
	 * 设置数据接收通知开关
	 */
	private void postReceiveChange(final int type,final BstSetMSGGroupsModel.ListGroupBean item) {
		// Sends only the type and the group id. Success needs only code 0, unlike
		// postAttentionChange, which also checks status. The rows are redrawn either way.
		if (isDetached()) {
			return;
		}
		String url = ApiUrls.ApiTjGroupSetAndCancelReceiveUrl;
		AbRequestParams params = new AbRequestParams();
		params.put("type", type);
		params.put("groupId", item.getGroupId());
		LogUtil.d("aaaa","Params>>>"+params.toString());

		new AbHttpUtil<>(getActivity()).post(url, params,
				new AbStringHttpResponseListener() {
					@Override
					public void onFinish() {
						super.onFinish();
					}

					@Override
					public void onSuccess(int statusCode, String content) {
						super.onSuccess(statusCode, content);
						BaseModel baseModel = JsonHelper.parseObjectQuietly(content,
								BaseModel.class);
						LogUtil.d("aaaa",content);
						if (baseModel != null && baseModel.getCode() == 0) {
							item.setIsReceive(!item.isIsReceive());
						}
						adapter.notifyDataSetChanged();
					}
				});
	}

	protected void initRefreshHeader(PtrFrameLayout ptrLayout) {
		if (ptrLayout != null) {
			// The header view is also registered as a UI handler, so it receives the layout's pull
			// and refresh callbacks. A null layout is skipped.
			AbPtrHander ptrHander = new AbPtrHander(getActivity());
			ptrLayout.setHeaderView(ptrHander);
			ptrLayout.addPtrUIHandler(ptrHander);
		}
	}

}
