/*
 * A dialog where a logged-in user picks how many shares of a scheme to buy and then submits a
 * joint purchase. newInstance packs the scheme id and a parsed unit price into arguments, and
 * onCreate reads them. The four step buttons choose a step size, and the plus and minus buttons
 * change the count by that step. updateNumberViews shows the count and the count multiplied by the
 * price. Submitting sends the count to SchemeServerApi.jointBuy; for result codes 0 or 2 it opens
 * BuySuccessDialog with status 1 or 2.
 */
package com.lansator.bst.biz.scheme.list;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.scheme.SchemeServerApi;
import com.lansator.bst.biz.scheme.list.detail.BuySuccessDialog;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.BaseDialogFragment;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.service.UserManager;
import com.lansator.sportsapp.util.NumberUtils;
import com.lansator.sportsapp.util.ToastUtil;

/**
 * <b>功能描述：</b>参与方案
 */
public class SchemeFollowDialog extends BaseDialogFragment {


    public static final String ARG_ID = "id",ARG_PRICE="price";

    @BindView(R.id.magnification_tv)
    TextView mMagnificationTv;
    @BindView(R.id.magnification_two_tv)
    TextView mMagnificationTwoTv;
    @BindView(R.id.magnification_three_tv)
    TextView mMagnificationThreeTv;
    @BindView(R.id.magnification_four_tv)
    TextView mMagnificationFourTv;
    @BindView(R.id.bug_view)
    LinearLayout mBugView;
    @BindView(R.id.less_tv)
    ImageView mLessTv;
    @BindView(R.id.update_number_tv)
    TextView mUpdateNumberTv;
    @BindView(R.id.add_tv)
    ImageView mAddTv;
    @BindView(R.id.all_number_tv)
    TextView mAllNumberTv;
    @BindView(R.id.joint_buy_tv)
    TextView mJointBuyTv;
    @BindView(R.id.all_number_left_tv)
    TextView mAllNumberLeftTv;

    Unbinder unbinder;

    private SchemeServerApi schemeApi;
    private String schemeId;
    /**
     * multiple is the step used by plus and minus, count is the number of shares chosen, and price
     * is the unit price.
     */
    private int multiple=1,count=1,price=2;

    /**
     * 增加下注份数
     */
    private void increaseCount() {
        // Adds the current step with no upper bound; with step 50 and count 1, the count becomes
        // 51.
        count+=multiple;
        updateNumberViews();
    }

    private void followScheme() {
        // decreaseCount can bring the count to zero, so a zero purchase gets a toast instead of a
        // request.
        if (count<=0){
            ToastUtil.getInstance(getContext()).show("认购份数必须大于0");
            return;
        }

        // The current user's nickname is sent with the purchase; the fragment that opens this
        // dialog has already checked login.
        String userName= UserManager.getInstance().getUser(getContext()).getNickName();
        // Captured as a final value so the callback hands the submitted number to the result
        // dialog, even if count changes meanwhile.
        final String buyNum= String.valueOf(count);

        schemeApi.jointBuy(schemeId, buyNum, userName,new ResponseCallback<ABaseModel>() {
            @Override
            public void onResult(ApiResponse<ABaseModel> response) {
                if (response.hasError()){
                    ToastUtil.getInstance(getContext()).show(response.getMessage());
                }else {
                    ABaseModel item=response.getData();

                    // A response without error can still carry a business code: 0 is success, any
                    // other code shows its message, and code 2 also opens the result dialog with
                    // status 2.
                    if (item.getCode()!=0){
                        ToastUtil.getInstance(getContext()).show(item.getErrMsg());

                        if (item.getCode()==2){
                            showBuySuccess(2,buyNum);
                        }
                    }else {
                        showBuySuccess(1,buyNum);
                    }
                }
            }
        });
    }

    /**
     * 降低下注份数
     */
    private void decreaseCount() {
        // At zero, the count and the views are left unchanged.
        if (count<=0){
            return;
        }

        // Clamped at zero: a count of 30 with step 50 becomes 0, not -20.
        count=Math.max(count-multiple,0);
        updateNumberViews();
    }

    private void updateNumberViews() {
        // Example: a count of 10 at price 2 shows 10 shares and a total of 20.
        int number=count*price;
        mUpdateNumberTv.setText(String.valueOf(count));
        mAllNumberTv.setText(String.valueOf(number));
    }

    private void showBuySuccess(int buyStatus,String number) {
        BuySuccessDialog dialog = BuySuccessDialog.newInstance(buyStatus, number);
        getChildFragmentManager().beginTransaction()
                .add(dialog, "dialog")
                .commitAllowingStateLoss();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The first step button starts selected, matching the starting step of 1.
        mMagnificationTv.setSelected(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        schemeId=getArguments().getString(ARG_ID);
        // Falls back to 2 only when the argument is absent; newInstance always puts it.
        price=getArguments().getInt(ARG_PRICE,2);//默认2元

        schemeApi = new SchemeServerApi(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A window feature must be requested before the dialog's content is set, so this comes
        // before inflating.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        View view=inflater.inflate(R.layout.fragment_scheme_follow_dialog, container, false);
        unbinder= ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields bound in onCreateView.
        unbinder.unbind();
    }

    @OnClick({R.id.magnification_tv, R.id.magnification_two_tv, R.id.magnification_three_tv, R.id.magnification_four_tv, R.id.less_tv,R.id.add_tv, R.id.joint_buy_tv})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.magnification_tv) {
            // The four step buttons set steps of 1, 10, 50 and 100; choosing a step leaves the
            // count unchanged.
            multiple=1;
            selectMagnification(view);
        } else if (id == R.id.magnification_two_tv) {
            multiple=10;
            selectMagnification(view);
        } else if (id == R.id.magnification_three_tv) {
            multiple=50;
            selectMagnification(view);
        } else if (id == R.id.magnification_four_tv) {
            multiple=100;
            selectMagnification(view);
        } else if (id == R.id.less_tv) {
            decreaseCount();
        } else if (id == R.id.add_tv) {
            increaseCount();
        } else if (id == R.id.joint_buy_tv) {
            followScheme();
        }
    }

    public static SchemeFollowDialog newInstance(String id,String average) {
        Bundle args = new Bundle();
        args.putString(ARG_ID,id);
        // The average text becomes an int here; the result for text that cannot be parsed depends
        // on NumberUtils.
        args.putInt(ARG_PRICE,NumberUtils.parseInt(average));
        SchemeFollowDialog dialog=new SchemeFollowDialog();
        dialog.setArguments(args);
        return dialog;
    }

    private void selectMagnification(View view) {
        mMagnificationTv.setSelected(false);
        mMagnificationTwoTv.setSelected(false);
        mMagnificationThreeTv.setSelected(false);
        mMagnificationFourTv.setSelected(false);

        // All four step buttons are cleared first, so only the clicked one stays selected.
        view.setSelected(true);
    }
}
