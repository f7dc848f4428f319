/*
 * A bottom sheet for sending a prop in a live room, showing props in pages of six on a horizontal
 * list with a page indicator, plus the account, a recharge link and a quantity picker. newInstance
 * packs the media id, room id and a copy of the prop list into arguments; onCreate reads them back
 * and creates the API client; onCreateView inflates and binds the views; onActivityCreated fills
 * the account line and builds the pages. Send takes the selected prop from the group delegate and
 * calls buyLive with the chosen count, posting a success event and closing the sheet when the call
 * succeeds.
 */
package com.lansator.bst.biz.dk.liveroom;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.api.ResponseCallback;
import com.lansator.api.ApiResponse;
import com.lansator.bst.api.AttentionApiFactory;
import com.lansator.bst.api.dkactivity.liveroom.DkChatRoomApi;
import com.lansator.bst.model.dkactvity.PropItemEntity;
import com.lansator.bst.widget.webview.CommonWebActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.ballkingpage.other.PayManager;
import com.lansator.sportsapp.model.User;
import com.lansator.sportsapp.model.evbus.sendPlaySuccess;
import com.lansator.sportsapp.service.UserManager;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.autoRecyclerView.RecyclerViewCircleIndicator;
import com.lansator.sportsapp.widget.looperRecyclerView.LooperPageRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Des:道具列表
 */
public class PropListFragment extends BottomSheetDialogFragment {

    private static final String PARAMS_MEDIA_ID = "params_media_id";
    private static final String PARAMS_ROOM_ID = "params_ROOM_id";
    private static final String PARAMS_PROP = "params_prop";
    @BindView(R.id.prop_list_rv)
    LooperPageRecyclerView mPropListRv;
    @BindView(R.id.indicator_rv)
    RecyclerViewCircleIndicator mIndicatorRv;
    @BindView(R.id.account_tv)
    TextView mAccountTv;
    @BindView(R.id.recharge_tv)
    TextView mRechargeTv;
    @BindView(R.id.send_btn)
    Button mSendBtn;
    @BindView(R.id.count_tv)
    TextView mCountTv;
    @BindView(R.id.count_layout)
    LinearLayout mCountLayout;


    private View rootView;

    private String mediaId = "";
    private String roomId = "";
    /**
     * Read from arguments in onCreate and padded in place by setupPropList.
     */
    private List<PropItemEntity> props;
    private PropGroupDelegate propAdapter;
    private DkChatRoomApi api;
    /**
     * Quantity sent with the purchase, kept as text; it starts at one and changes only through the
     * count menu.
     */
    private String count = "1";

    private void setupPropList() {

        mPropListRv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        LoadMoreDelegationAdapter adapter =
                new LoadMoreDelegationAdapter(false, null);
        propAdapter = new PropGroupDelegate(getActivity());
        adapter.delegatesManager.addDelegate(propAdapter);
        mPropListRv.setAdapter(adapter);

        // pad the list with empty items so every page holds six props
        int residue = props.size() % 6;
        if (residue > 0) {
            for (int i = 0; i < 6 - residue; i++) {
                props.add(PropItemEntity.createEmptyProp());
            }
        }

        List<List<PropItemEntity>> groups = new ArrayList<>();
        // After padding the size is an exact multiple of six, so the integer division drops
        // nothing.
        int group = props.size() / 6;
        List<PropItemEntity> propItemEntities;
        for (int i = 0; i < group; i++) {
            int start = i * 6;
            int end = start + 6;
            // subList returns a view over props, so each page shares storage with the padded list
            // rather than copying it.
            propItemEntities = props.subList(start, end);
            groups.add(propItemEntities);
        }

        // The indicator shows only when there are two or more pages.
        mIndicatorRv.setVisibility(groups.size() > 1 ? View.VISIBLE : View.GONE);
        mIndicatorRv.setupWithRecyclerView(groups.size(), mPropListRv);

        adapter.setItems(groups);

    }

    private void sendProp() {
        String propId = propAdapter.getSelectedProp();
        // An empty id means nothing is selected; the toast asks the user to choose a prop and no
        // request is sent.
        if (TextUtils.isEmpty(propId)) {
            ToastUtil.getInstance(getActivity()).showToast("请选择道具");
            return;
        }
        api.buyLive(mediaId, propId, count, roomId, new ResponseCallback<AttentionApiFactory.ActionResult>() {
            @Override
            public void onResult(ApiResponse<AttentionApiFactory.ActionResult> response) {
                // On error the sheet stays open and shows the server message; on success a
                // sendPlaySuccess event goes out before the sheet closes.
                if (response.hasError()) {
                    ToastUtil.getInstance(getContext()).showToast(response.getMessage());
                } else {
                    EventBus.getDefault().post(new sendPlaySuccess());
                    // dismissAllowingStateLoss lets the close go through even if the callback
                    // arrives after the fragment's state was saved.
                    dismissAllowingStateLoss();
                }
            }
        });
    }

    private void openRecharge() {
        // Opens the recharge page as a web page, appending a fixed webServiceId=0 query to
        // PayManager's base URL.
        Intent intent = CommonWebActivity.createIntentWithTitle(getActivity(), PayManager.defaultApiUrl + "?webServiceId=0", PayManager.webTitle);
        getActivity().startActivity(intent);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        SpannableString spannableString = new SpannableString("充值");
        UnderlineSpan underlineSpan = new UnderlineSpan();
        // The span covers characters 0 to 2, the whole two-character label.
        spannableString.setSpan(underlineSpan, 0, 2, 0);
        mRechargeTv.setText(spannableString);
        User user = UserManager.getInstance().getUser(getContext());
        mAccountTv.setText(user.getSportsAccount());
        // Runs here because both the bound views from onCreateView and the props from onCreate are
        // available by now.
        setupPropList();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        mediaId = bundle.getString(PARAMS_MEDIA_ID);
        roomId = bundle.getString(PARAMS_ROOM_ID);
        // Comes back as the ArrayList built in newInstance, so the padding setupPropList adds
        // lands on that list and not on the caller's.
        props = bundle.getParcelableArrayList(PARAMS_PROP);
        api = new DkChatRoomApi(getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_dk_prop_list, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        api.disposeAll();
    }

    /**
     * One handler for the three clickable views, chosen by id; the binding class routes their
     * clicks here.
     */
    @OnClick({R.id.recharge_tv, R.id.send_btn, R.id.count_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.recharge_tv:
                openRecharge();
                break;
            case R.id.send_btn:
                sendProp();
                break;
            case R.id.count_tv:
                showCountMenu(view);
                break;
        }
    }


    public static PropListFragment newInstance(String mediaId, String roomId, List<PropItemEntity> props) {

        // Copied into an ArrayList because the bundle stores parcelable lists only as ArrayList,
        // which also keeps later padding off the caller's list.
        ArrayList<PropItemEntity> params = new ArrayList<>();
        params.addAll(props);

        PropListFragment fragment = new PropListFragment();
        Bundle args = new Bundle();
        args.putString(PARAMS_MEDIA_ID, mediaId);
        args.putString(PARAMS_ROOM_ID, roomId);
        args.putParcelableArrayList(PARAMS_PROP, params);
        fragment.setArguments(args);
        return fragment;
    }

    private void showCountMenu(View view) {

        // A new popup is built for each tap; choosing a number updates the label and count, then
        // closes the popup.
        NumSelectPopup popup = new NumSelectPopup(getActivity());
        popup.setListener(new NumSelectPopup.OnNumSelectListener() {
            @Override
            public void onNumSelected(String num) {
                mCountTv.setText(num);
                count = num;
                popup.dismiss();
            }
        });
        popup.show(view);
    }
}
