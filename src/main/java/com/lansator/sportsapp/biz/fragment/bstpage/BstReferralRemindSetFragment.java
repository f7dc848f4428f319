/*
 * Shows a pull-to-refresh expandable list of referral products and turns a tap on a product's
 * radio option into a settings POST to the server. loadProducts fetches the list using the member
 * id, node id and session certificate, stores it in UserSession.referalDatas, and refills the list
 * behind the adapter. This fragment is passed to the adapter, and onClick reads a BstProductInfo
 * from the tapped view's tag and hands it to handleRadioChange. fragmentNum picks the layout and
 * which setting a tap changes: SMS type, league, or confirm flag. When the session user has no
 * mobile number, a tap can first go through an SMS explanation dialog, a phone-binding dialog with
 * a 60-second code countdown, and bindMobile, which then posts the pending setting.
 */
package com.lansator.sportsapp.biz.fragment.bstpage;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbStrUtil;
import com.ab.view.listener.AbOnListViewListener;
import com.ab.view.pullview.AbPullExpandableListView;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.ReferralSquareAdapter2;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.ErrorToastUtil;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.core.ToastUtil;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.BstProductInfo;
import com.lansator.sportsapp.model.BstReferalDatas;
import com.lansator.sportsapp.model.BstReferalSetResultDatas;
import com.lansator.sportsapp.model.BstReferalSquareItem;
import com.lansator.sportsapp.model.Update;
import com.lansator.sportsapp.model.usercenter.UpdateUser;
import com.lansator.sportsapp.util.ToastHelper;
import com.lansator.sportsapp.widget.AlertDialogBuilder;
import com.lansator.sportsapp.widget.LoadingDialog2;
import com.lansator.sportsapp.widget.dialog.AlertDialog;

import java.util.ArrayList;
import java.util.List;

public class BstReferralRemindSetFragment extends BaseFragment implements AbPullExpandableListView.OnHeaderUpdateListener, View.OnClickListener {

    /**1 我的推介短信提醒设置  其他是 常规比赛推介提醒设置*/
    private int fragmentNum;
    /**
     * Inflated in onCreateView; initPageView finds the list inside it, so onCreateView must run
     * before any loading.
     */
    private View rootView;
    private AbPullExpandableListView listView;
    private ReferralSquareAdapter2 adapter;
    /**
     * Created once in initAdapter and handed to the adapter; updateListData clears and refills
     * this same instance instead of replacing it.
     */
    private List<BstReferalSquareItem> squareItems;
    /**
     * Last parsed list response; it is assigned on every parse, even when the status is not 1.
     */
    private BstReferalDatas referalDatas;

    protected String mobile = "";
    /**
     * Code button of the bind-phone dialog shown most recently; set in showBindPhoneDialog. The
     * countdown timer and updateCodeButton write to it, so that dialog must have been shown first.
     */
    private TextView codeButton;
    /**
     * True while the code countdown runs; it blocks new code requests and makes updateCodeButton
     * show the gray state.
     */
    private boolean isCounting = false;
    /**
     * 60,000 ms countdown length; it is already set when the countDownTimer initializer reads it,
     * because field initializers run in source order.
     */
    private long countDownDuration = 60 * 1000;
    /**
     * Created in initPageView; shown while the code or binding request runs and dismissed in their
     * onFinish callbacks.
     */
    LoadingDialog2 loadingDialog;

    /**
     * Enables pull-to-refresh but not load-more, and registers this fragment to supply the pinned
     * group header.
     */
    private void initPageView() {
        loadingDialog = new LoadingDialog2(getActivity());
        listView = (AbPullExpandableListView) rootView.findViewById(R.id.lv_referralmegset);
        listView.getHeaderView().setHeaderProgressBarDrawable(this.getActivity().getResources().getDrawable(R.drawable.progress_circular));
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(false);
        listView.setOnHeaderUpdateListener(this);
    }

    /**
     * Passes fragmentNum to the adapter here, so setFragmentNum must be called before onCreateView
     * for the adapter to get the right mode.
     */
    private void initAdapter() {
        squareItems = new ArrayList<>();
        adapter = new ReferralSquareAdapter2(getActivity(), squareItems, fragmentNum,this);
        listView.setAdapter(adapter);
    }

    /**
     * Copies referalDatas.getData() into the backing list, invalidates the adapter, ends the
     * refresh animation and expands the groups. It is called only after a status-1 response, so
     * referalDatas is non-null here.
     */
    private void updateListData() {
        if (squareItems != null)
            squareItems.clear();
        if (squareItems != null)
            squareItems.addAll(referalDatas.getData());
        adapter.notifyDataSetInvalidated();
        listView.stopRefresh();
        int len = squareItems.size();
        // Expands every group so all products show at once; with 3 groups, indexes 0, 1 and 2 are
        // expanded.
        for (int i = 0; i < len; ++i) {
            listView.expandGroup(i);
        }
    }

    /**
     * Calls the list's onFirstRefersh, then makes each pull-down call loadProducts; the load-more
     * callback is empty because load-more is disabled in initPageView.
     */
    private void setupRefresh() {
        listView.onFirstRefersh();
        listView.setAbOnListViewListener(new AbOnListViewListener() {

            @Override
            public void onRefresh() {
                loadProducts();
            }

            @Override
            public void onLoadMore() {
            }
        });
    }

    @Override
    public void reloadData() {
        super.reloadData();
        loadProducts();
    }

    /**
     * Does nothing when no user is logged in. On status 1 it publishes the data to UserSession and
     * refreshes the list. On any other status it stops the spinner and shows the server message,
     * and a null parse shows the no-data toast instead.
     */
    public void loadProducts() {
        if (UserSession.currentUser != null) {
            String BSTREFERALTOTALSQUARE_URL = ApiUrls.BST_REFERAL_TOTAL_SQUARE + "?nodeId=" + AppConfig.getNodeId() + "&memberId=" + UserSession.getMemberId();
            LogUtil.logMessage("aaa", "产品列表" + BSTREFERALTOTALSQUARE_URL);
            // The certificate is appended after the log call, so the logged URL leaves it out.
            BSTREFERALTOTALSQUARE_URL += "&cer=" + UserSession.currentUser.getCryptoCer();
            AbHttpUtil httpUtil = new AbHttpUtil(getActivity());
            httpUtil.get(BSTREFERALTOTALSQUARE_URL, new AbStringHttpResponseListener() {

                @Override
                public void onFailure(int statusCode, String content, Throwable error) {
                    listView.stopRefresh();
                    ErrorToastUtil.showErrorToast(getActivity(), error);
                }

                @Override
                public void onSuccess(int statusCode, String content) {
                    referalDatas = JsonHelper.parseObjectQuietly(content, BstReferalDatas.class);
                    if (referalDatas != null) {
                        if (referalDatas.getStatus() == 1) {
                            UserSession.referalDatas = referalDatas;
                            updateListData();
                        } else {
                            listView.stopRefresh();
                            ToastUtil.show(getActivity(), referalDatas.getMsg(), Toast.LENGTH_SHORT);
                            if (referalDatas.getStatus() == -1) {
                                // Clearing the session user makes later loadProducts,
                                // handleRadioChange and postProductSetting calls return early
                                // until a user is set again.
                                UserSession.currentUser = null;
                            }
                        }
                    } else {
                        listView.stopRefresh();
                        ToastUtil.show(getActivity(), R.string.nodata, Toast.LENGTH_SHORT);
                    }
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        // Stops the timer so onTick and onFinish no longer write to codeButton once the fragment
        // is destroyed.
        countDownTimer.cancel();
        isCounting = false;
        super.onDestroy();
    }

    @Override
    public View getPinnedHeader() {
        View headerView = View.inflate(this.getActivity(), R.layout.activity_bst_referralsquare_group, null);
        headerView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        return headerView;
    }

    @Override
    public void updatePinnedHeader(View headerView, int firstVisibleGroupPos) {
        if ((adapter) != null && headerView != null) {
            BstReferalSquareItem squareItem = ((BstReferalSquareItem) adapter.getGroup(firstVisibleGroupPos));
            TextView textView = (TextView) headerView.findViewById(R.id.tv_group);
            if (textView != null && squareItem != null) {
                textView.setText(squareItem.getTitle() + squareItem.getDesc());
            }
        }
    }

    /**
     * Must be called before onCreateView, because the value picks the layout, the adapter's mode
     * and the setting that postProductSetting changes.
     */
    public void setFragmentNum(int i) {
        fragmentNum = i;
    }

    @Override
    public void onClick(View view) {
        BstProductInfo productInfo = (BstProductInfo) view.getTag();
        int id = view.getId();
        if (id == R.id.radio1) {
            handleRadioChange(productInfo, view.getId());
        } else if (id == R.id.radio2) {
            handleRadioChange(productInfo, view.getId());
        } else if (id == R.id.radio3) {
            handleRadioChange(productInfo, view.getId());
        } else if (id == R.id.radio4) {
            handleRadioChange(productInfo, view.getId());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (fragmentNum == 1) {
            rootView = inflater.inflate(R.layout.activity_bst_referral_message_set_fragment, null);
        } else {
            rootView = inflater.inflate(R.layout.activity_bst_referral_publish_set_fragment, null);
        }
        // Order matters: the list must be found before the adapter is attached, and the adapter
        // must exist before refresh is set up.
        initPageView();
        initAdapter();
        setupRefresh();
        return rootView;
    }

    /**
     * Maps the tapped radio to a numeric state for the setting chosen by fragmentNum. If that
     * state equals the product's current value for the active channel, it returns without sending
     * anything. Otherwise it writes the state onto the product and POSTs it with memberId, nodeId,
     * productId and cer. The local value is set before the request goes out.
     */
    private void postProductSetting(BstProductInfo productInfo, final int changedId) {
        if (UserSession.currentUser == null)
            return;
        AbRequestParams params = new AbRequestParams();
        params.put("memberId", String.valueOf(UserSession.getMemberId()));
        params.put("nodeId", String.valueOf(AppConfig.getNodeId()));
        params.put("productId", String.valueOf(productInfo.getProductId()));
        params.put("cer", UserSession.currentUser.getCryptoCer());
        final String url;
        // radio1 maps to -1, radio2 to 1 and radio3 to 3; any other id, such as radio4, leaves 0.
        if (fragmentNum == 1) {
            int nCheckState = 0;
            if (changedId == R.id.radio1) {
                nCheckState = -1;
            } else if (changedId == R.id.radio2) {
                nCheckState = 1;
            } else if (changedId == R.id.radio3) {
                nCheckState = 3;
            }
            // channelType 1 stores the state in the GoodBall field and any other channel in the
            // DFW field; the value sent is then read back through getCustomSmsType.
            if (AppConfig.channelType == 1) {
                if (nCheckState == productInfo.getCustomSmsType_GoodBall())
                    return;
                productInfo.setCustomSmsType_GoodBall(nCheckState);
            } else {
                if (nCheckState == productInfo.getCustomSmsType_DFW())
                    return;
                productInfo.setCustomSmsType_DFW(nCheckState);
            }
            params.put("smsType", productInfo.getCustomSmsType());
        } else if (fragmentNum == 2) {
            int nCheckState = 0;
            if (changedId == R.id.radio1) {
                nCheckState = 1;
            }
            if (AppConfig.channelType == 1) {
                if (nCheckState == productInfo.getCustomLeague_GoodBall())
                    return;
                productInfo.setCustomLeague_GoodBall(nCheckState);
            } else {
                if (nCheckState == productInfo.getCustomLeague_DFW())
                    return;
                productInfo.setCustomLeague_DFW(nCheckState);
            }
            params.put("league", productInfo.getCustomLeague());
        } else {
            int nCheckState = 1;
            if (changedId == R.id.radio2) {
                nCheckState = 0;
            }
            if (AppConfig.channelType == 1) {
                if (nCheckState == productInfo.getCustomIsComfirm_GoodBall())
                    return;
                productInfo.setCustomIsComfirm_GoodBall(nCheckState);
            } else {
                if (nCheckState == productInfo.getCustomIsComfirm_DFW())
                    return;
                productInfo.setCustomIsComfirm_DFW(nCheckState);
            }
            params.put("isConfirm", productInfo.getCustomIsComfirm());
        }
        url = ApiUrls.BST_REFERAL_SET;

        AbHttpUtil httpUtil = new AbHttpUtil(getActivity());
        httpUtil.post(url, params, new AbStringHttpResponseListener() {

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
                ErrorToastUtil.showErrorToast(getActivity(), error);
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                BstReferalSetResultDatas resultDatas = JsonHelper.parseObjectQuietly(content, BstReferalSetResultDatas.class);
                if (resultDatas != null) {
                    if (resultDatas.getStatus() == 1) {
                        // Invalidating the adapter redraws the rows from the product's updated
                        // fields.
                        adapter.notifyDataSetInvalidated();
                    } else {
                        ToastUtil.show(getActivity(), resultDatas.getMsg(), Toast.LENGTH_LONG);
                    }
                } else {
                    ToastUtil.show(getActivity(), R.string.nodata, Toast.LENGTH_SHORT);
                }
            }
        });
    }

    /**
     * One timer shared by every bind-phone dialog that ticks each second. Each tick writes the
     * remaining whole seconds, for example 45,300 ms left shows 45 with the suffix. onFinish
     * clears isCounting and restores the button.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(countDownDuration, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            String timeStrings = millisUntilFinished / 1000 + "秒";
            codeButton.setText(timeStrings);
        }

        @Override
        public void onFinish() {
            isCounting = false;
            updateCodeButton();
        }
    };

    /**
     * Builds a dialog with phone and code fields. The code button requests an SMS code and starts
     * the countdown. The confirm button validates both fields, returns early on bad input, and
     * otherwise shows the loading dialog, calls bindMobile with the pending product and radio id,
     * then dismisses itself.
     */
    private void showBindPhoneDialog(final BstProductInfo info, final int changedId) {
        View view = View.inflate(getActivity(), R.layout.dialog_phone, null);
        final EditText phoneEdit = (EditText) view.findViewById(R.id.et_phone);
        final EditText codeEdit = (EditText) view.findViewById(R.id.et_code);
        codeButton = (TextView) view.findViewById(R.id.tv_obtain_code);
        // Sets the button from isCounting, so a countdown still running from an earlier dialog
        // shows as gray.
        updateCodeButton();
        codeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Flags the phone when the trimmed number is empty or fails AbStrUtil.isMobileNo,
                // but only while no countdown runs; during a countdown, taps match neither branch
                // and do nothing.
                if ((AbStrUtil.isEmpty(phoneEdit.getText().toString().trim())
                        || (!phoneEdit
                        .getText().toString()
                        .equals("") && !AbStrUtil
                        .isMobileNo(phoneEdit
                                .getText().toString()
                                .trim()))) && !isCounting) {
                    phoneEdit.setError(Html.fromHtml("<font color='#FF0000'>"
                            + getActivity().getResources().getString(
                            R.string.registermobile) + "</font>"));
                    phoneEdit.requestFocus();
                } else if (!isCounting) {
                    // The flag is set before the timer starts, so repeat taps are ignored at once.
                    isCounting = true;
                    updateCodeButton();
                    countDownTimer.start();
                    requestVerifyCode(phoneEdit.getText().toString());
                }
            }
        });
        final AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(getActivity());
        dialogBuilder.withTitle().setTitle("为了你的账号安全和方便找回密码，请关联手机号码");
        dialogBuilder.setCancelable(true);
        dialogBuilder.setPositiveButton("确定关联", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same phone check as the code button but without the countdown condition; after
                // it, the code field must also be non-empty.
                if ((AbStrUtil.isEmpty(phoneEdit.getText().toString().trim()) || (!phoneEdit.getText().toString().equals("") && !AbStrUtil.isMobileNo(phoneEdit.getText().toString().trim())))) {
                    phoneEdit.setError(Html.fromHtml("<font color='#FF0000'>" + getActivity().getResources().getString(R.string.registermobile) + "</font>"));
                    phoneEdit.requestFocus();
                    return;
                } else if (AbStrUtil.isEmpty(codeEdit.getText().toString().trim())) {
                    codeEdit.setError(Html.fromHtml("<font color='#FF0000'>" + "请输入验证码" + "</font>"));
                    codeEdit.requestFocus();
                    return;
                }
                loadingDialog.show();
                bindMobile(info, changedId, phoneEdit.getText().toString(), codeEdit.getText().toString());
                dialogBuilder.dismiss();
            }
        }, false).setNegativeButton("取消", null).setView(view).setCanceledOnTouchOutside(false).show();

    }

    /**
     * Asks the user to turn on referral SMS receiving. Confirming opens the bind-phone dialog with
     * the same product and radio id. Cancelling invalidates the adapter so the rows redraw from
     * the product's stored state.
     */
    private void showReceiveSmsDialog(final BstProductInfo info, final int changedId) {
        final AlertDialog dialog;
        AlertDialog.Builder builder = new AlertDialog.Builder().setTitle("开启推介短信接收功能").setTitleTextSize(15)
                .setNegativeButton("取消", android.R.color.holo_blue_dark)
                .setPositiveButton("确定", android.R.color.holo_blue_dark)
                .setMessage("系统将自动发送该产品最新推介到您手机号,成功收到推介短信后将自动扣除推介费用");
        dialog = AlertDialog.create(builder);
        dialog.setPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                showBindPhoneDialog(info, changedId);
            }
        });

        dialog.setNegativeListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                adapter.notifyDataSetInvalidated();
            }
        });
        dialog.show(getChildFragmentManager(), null);
    }

    private void showRemindConfirmDialog(final BstProductInfo info, final int changedId) {
        // The confirm-labelled action is set through setNegativeButton and posts the setting; the
        // cancel-labelled action is set through setPositiveButton.
        new AlertDialogBuilder(getActivity()).withTitle().setTitle("短信接收").setMessage("开启推介短信提醒功能？").setNegativeButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postProductSetting(info, changedId);
            }
        }).setPositiveButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isFromCancel is true only around this invalidate call, so a handleRadioChange
                // run while it is set skips the confirm dialog.
                info.setIsFromCancel(true);
                adapter.notifyDataSetInvalidated();
                info.setIsFromCancel(false);
            }
        }).show();
    }

    /**
     * Decides whether a tap posts directly or first needs a dialog. For fragmentNum 1, a user with
     * a mobile number, or a tap on radio1, posts directly. The exception is moving off radio1,
     * which asks for confirmation, or does nothing when isFromCancel is set. A user without a
     * mobile tapping another radio gets the SMS dialog. For example, with a bound mobile and
     * previous state radio1, tapping radio2 shows the confirm dialog. For fragmentNum 2, only
     * radio1 without a mobile gets the SMS dialog. Any other fragmentNum always posts.
     */
    private void handleRadioChange(BstProductInfo info, int changedId) {
        LogUtil.logMessage("aaaa", "mFragmentNum>>>" + fragmentNum);
        if (UserSession.currentUser == null)
            return;
        if (fragmentNum == 1) {
            if (!(UserSession.currentUser.getMobile() == null || "".equals(UserSession.currentUser.getMobile())) || changedId == R.id.radio1) {
                if (changedId != R.id.radio1 && info.getPreviousStateId() == R.id.radio1) {
                    //如果是从第一个选项切换到其他选项，并且不是由取消导致的切换，则需要提醒用户扣费
                    if (!info.isFromCancel()) {
                        LogUtil.logMessage("aaaa", "affirmReceiverMessagerRemind>>>");
                        showRemindConfirmDialog(info, changedId);
                    }
                } else {
                    LogUtil.logMessage("aaaa", "postCheckChanged>>>");
                    postProductSetting(info, changedId);
                }
            } else {
                LogUtil.logMessage("aaaa", "showReceiveMsgDialog>>>");
                showReceiveSmsDialog(info, changedId);
            }
        } else if (fragmentNum == 2) {
            if (changedId == R.id.radio1 && UserSession.currentUser != null &&
                    (UserSession.currentUser.getMobile() == null || "".equals(UserSession.currentUser.getMobile()))) {
                LogUtil.logMessage("aaaa", "showReceiveMsgDialog2222222222>>>");
                showReceiveSmsDialog(info, changedId);
            } else {
                LogUtil.logMessage("aaaa", "postCheckChanged22222>>>");
                postProductSetting(info, changedId);
            }
        } else {
            postProductSetting(info, changedId);
        }
    }

    /**
     * Idle state is a green background, white text and the get-code label. Counting state is a
     * gray background and black text, leaving the text to onTick.
     */
    private void updateCodeButton() {
        if (!isCounting) {
            codeButton.setBackgroundResource(R.drawable.green_solid);
            codeButton.setTextColor(getActivity().getResources().getColor(R.color.white));
            codeButton.setText("获取验证码");
        } else {
            codeButton
                    .setBackgroundResource(R.drawable.gray_solid);
            codeButton.setTextColor(getActivity().getResources().getColor(R.color.black));
        }
    }

    /**
     * GETs a verification code for the phone as typed, with fixed way, verifyType and key
     * parameters. The loading dialog covers the request. Response code 1 shows a sent toast and
     * any other code shows the server message; a body that fails to parse is ignored.
     */
    private void requestVerifyCode(String phone) {
        String url = ApiUrls.ApiMobileVerifyGetVerifyCodeUrl + "?mobile=" + phone + "&way=bst&verifyType=1&key=1";
        AbHttpUtil httpUtil = new AbHttpUtil(getActivity());
        httpUtil.get(url, new AbStringHttpResponseListener() {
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
                ToastUtil.show(getActivity(), "获取失败", Toast.LENGTH_SHORT);
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                Update up = JsonHelper.parseObjectQuietly(content, Update.class);
                if (up == null) {
                    return;
                }
                if (up.getCode() == 1) {
                    ToastUtil.show(getActivity(), "已发送验证码请注意查收", Toast.LENGTH_SHORT);
                } else {
                    ToastUtil.show(getActivity(), up.getMessage(), Toast.LENGTH_SHORT);
                }
            }
        });
    }

    /**
     * POSTs the phone, code, source, device serial, node, certificate, member id and app version.
     * Success needs both code 0 and status "1". Then the session user's mobile is set, so later
     * handleRadioChange calls treat the user as bound, and the pending setting is posted. Any
     * other result only shows the error message, and the setting is not sent.
     */
    private void bindMobile(final BstProductInfo info, final int changedId, final String phone, String code) {
        LogUtil.logMessage("aaaa", phone);
        String url = ApiUrls.ApiAccountCheckAndBindMobileUrl;
        AbRequestParams params = new AbRequestParams();
        params.put("mobile", phone);
        params.put("code", code);
        params.put("source", AppConfig.sourceId);
        params.put("serial", AppHelper.getDeviceId(getActivity()));
        params.put("node", UserSession.currentUser.getNode());
        params.put("cer", UserSession.currentUser.getCryptoCer());
        params.put("memberId", String.valueOf(UserSession.getMemberId()));
        params.put("version", String.valueOf(MyApplication.getInstance()
                .getVersionString(getActivity())));
        AbHttpUtil httpUtil = new AbHttpUtil(getActivity());
        httpUtil.post(url, params, new AbStringHttpResponseListener() {

            @Override
            public void onFinish() {
                super.onFinish();
                // Closes the loading dialog that the confirm button showed before calling
                // bindMobile.
                loadingDialog.dismiss();
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                LogUtil.logMessage("aaaa", "关联手机返回数据" + content);
                UpdateUser data = JsonHelper.parseObjectQuietly(content, UpdateUser.class);
                if (data != null) {
                    if (data.getCode() == 0
                            && "1".equals(data.getStatus())) {
                        System.out.println("data=" + data.toString());
                        UserSession.currentUser.setMobile(phone);
                        ToastHelper.getInstance(getActivity()).show(data.getMsg());
                        ToastUtil.show(getActivity(), R.string.PhoneNumAddSuccess, Toast.LENGTH_SHORT);
                        postProductSetting(info, changedId);
                    } else {
                        ToastHelper.getInstance(getActivity()).show(data.getErrMsg());
                    }

                }
            }
        });
    }
}
