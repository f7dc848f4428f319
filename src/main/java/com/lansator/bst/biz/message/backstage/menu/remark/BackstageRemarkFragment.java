/*
 * Edits the remark for one user: it loads that user's match and consume labels plus any stored
 * remark text, shows the labels in two grids, and on submit sends the selected label ids and the
 * remark to the server. The user id arrives through newInstance's arguments and is read in
 * onCreate. onCreateView inflates through the status view and binds the grids, and initView starts
 * the load, so the views and adapters exist before fillLabels runs. Label taps change each entry's
 * selected flag, and submit collects the flagged entries from the loaded data.
 */
package com.lansator.bst.biz.message.backstage.menu.remark;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.ActionResultApi;
import com.lansator.bst.api.backstage.BackstageServerApi;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.message.backstage.menu.Submittable;
import com.lansator.bst.model.message.backstage.BackstageRemarkLabel;
import com.lansator.bst.util.FilterNullMap;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.util.SpanUtil;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.RecycView.GridSpacingItemDecoration;
import com.lansator.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 备注
 */
public class BackstageRemarkFragment extends BaseFragment implements LoadStatusView.OnRetryListener, Submittable {

    /**
     * Argument key under which newInstance stores the user id.
     */
    private static final String ARG_USER = "user";

    private LoadStatusView stateView;
    private BackstageServerApi serverApi;
    private TextView userText;
    private RecyclerView matchRv;
    private RecyclerView consumeRv;
    private EditText remarkInput;

    /**
     * User id sent with both the load and the save; stays null if the fragment was created without
     * arguments.
     */
    private String uid;

    private LoadMoreDelegationAdapter matchAdapter, consumeAdapter;

    /**
     * Last loaded label data, which submit reads for the selected flags.
     */
    private BackstageRemarkLabel labels;

    /**
     * Requests the labels for uid; an error switches to the error state, whose retry calls this
     * again.
     */
    private void loadLabels() {

        Map<String, String> params = new FilterNullMap<>();

        params.put("uid", uid);

        serverApi.getRemarkLabel(params, new ResponseCallback<BackstageRemarkLabel>() {
            @Override
            public void onResult(ApiResponse<BackstageRemarkLabel> response) {
                if (response.hasError()) {
                    stateView.showError();
                } else {
                    stateView.showContent();
                    labels = response.getData();

                    fillLabels();
                }
            }
        });
    }

    /**
     * Fills both grids and pre-fills the input with the stored remark, so a save without edits
     * sends the same remark back.
     */
    private void fillLabels() {
        List<BackstageRemarkLabel.LabelEntity> match = labels.getMatch();

        matchAdapter.setItems(match);

        List<BackstageRemarkLabel.LabelEntity> consume = labels.getConsume();

        consumeAdapter.setItems(consume);

        remarkInput.setText(labels.getRemark());
    }

    /**
     * Passes the user id as a fragment argument, so it is kept when the fragment is recreated.
     */
    public static BackstageRemarkFragment newInstance(String uid) {

        Bundle bundle = new Bundle();

        bundle.putString(ARG_USER, uid);

        BackstageRemarkFragment fragment = new BackstageRemarkFragment();

        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void initView() {
        super.initView();

        loadLabels();
    }

    @Override
    public void onRetry() {
        loadLabels();
    }

    @Override
    public void submit() {

        // Nothing is sent if the labels never loaded, since labels is then null.
        if (labels == null) {
            return;
        }

        Map<String, String> params = new FilterNullMap<>();

        params.put("uid", uid);

        // Ids from both groups go into one list, match ones first, and are then passed to
        // SpanUtil.join with a comma separator.
        List<String> idList = new ArrayList<>();

        for (BackstageRemarkLabel.LabelEntity label : labels.getMatch()) {
            if (label.isSelected()) {
                idList.add(label.getId());
            }
        }

        for (BackstageRemarkLabel.LabelEntity label : labels.getConsume()) {
            if (label.isSelected()) {
                idList.add(label.getId());
            }
        }

        // The labels key is left out when nothing is selected, and the remark key when the input
        // is empty.
        if (!idList.isEmpty()) {
            params.put("labels", SpanUtil.join(idList.toArray(new String[idList.size()]), ","));
        }

        String remark = remarkInput.getText().toString();

        if (!TextUtils.isEmpty(remark)) {
            params.put("remark", remark);
        }

        // On success a toast confirms and the screen closes with RESULT_OK after a 2000 ms delay,
        // giving time to read it; on failure the server message is shown and the screen stays
        // open.
        serverApi.setRemark(params, new ResponseCallback<ActionResultApi.ActionResult>() {
            @Override
            public void onResult(ApiResponse<ActionResultApi.ActionResult> response) {
                if (response.hasError()) {
                    ToastUtil.getInstance(getContext()).show(response.getMessage());
                } else {
                    ToastUtil.getInstance(getContext()).show("\u4fee\u6539\u6210\u529f");

                    new Handler()
                            .postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // The fragment may have been detached during the delay, so the
                                    // activity is checked again before use.
                                    if (getActivity() != null) {
                                        getActivity().setResult(Activity.RESULT_OK);
                                        getActivity().finish();
                                    }
                                }
                            }, 2000);
                }
            }
        });

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        stateView = new LoadStatusView.Builder(getContext()).build();

        stateView.setOnRetryListener(this);

        serverApi = new BackstageServerApi(getContext());

        // Without arguments uid stays null.
        if (getArguments() != null) {
            uid = getArguments().getString(ARG_USER);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated through the status view, which returns the content view used to
        // bind the children.
        View view = stateView.setContentById(R.layout.fragment_backstage_remark);

        bindViews(view);

        return view;
    }


    /**
     * Both grids get five columns, 8dp spacing and their own delegation adapter with a separate
     * RemarkLabelAdapter, so the two label groups are shown and selected independently.
     */
    private void bindViews(View view) {
        userText = view.findViewById(R.id.user_tv);

        matchRv = view.findViewById(R.id.match_rv);

        consumeRv = view.findViewById(R.id.consume_rv);

        remarkInput = view.findViewById(R.id.remark_edt);

        matchRv.setLayoutManager(new GridLayoutManager(getContext(), 5));
        matchRv.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtil.dip2px(getContext(), 8.0F), false));
        matchAdapter = new LoadMoreDelegationAdapter(false, null);
        matchAdapter.delegatesManager.addDelegate(new RemarkLabelAdapter());
        matchRv.setAdapter(matchAdapter);


        consumeRv.setLayoutManager(new GridLayoutManager(getContext(), 5));
        consumeRv.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtil.dip2px(getContext(), 8.0F), false));
        consumeAdapter = new LoadMoreDelegationAdapter(false, null);
        consumeAdapter.delegatesManager.addDelegate(new RemarkLabelAdapter());
        consumeRv.setAdapter(consumeAdapter);
    }
}
