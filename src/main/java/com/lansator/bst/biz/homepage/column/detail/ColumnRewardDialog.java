/*
 * Shows a dialog for choosing a reward amount from a list passed in its arguments, and reports the
 * chosen id to a listener. newInstance stores the list in a Bundle, and onCreate copies it into
 * priceList. onCreateView inflates the layout and hooks up both buttons, and onActivityCreated
 * attaches a horizontal ColumnRewardPriceAdapter to the list. The confirm button checks the
 * adapter's selected id and passes it to the listener, while the cancel button dismisses the
 * dialog.
 */
package com.lansator.bst.biz.homepage.column.detail;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.lansator.bst.model.home.column.ColumnDetailProductInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ColumnRewardDialog extends DialogFragment implements View.OnClickListener {

    /**
     * The same key is used for writing in newInstance and for reading in onCreate.
     */
    private static final String PARAMS_KEY = "params_price";

    private List<ColumnDetailProductInfo.ListEntity> priceList;

    private ColumnRewardPriceAdapter priceAdapter;
    private OnRewardConfirmListener listener;

    private View rootView;
    private RecyclerView priceRv;

    /**
     * Passing the list through arguments lets it be restored when the system recreates the
     * fragment; the entries must be Parcelable for putParcelableArrayList.
     */
    public static ColumnRewardDialog newInstance(ArrayList<ColumnDetailProductInfo.ListEntity> priceList) {
        ColumnRewardDialog fragment = new ColumnRewardDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(PARAMS_KEY, priceList);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initViews() {
        priceRv = (RecyclerView) rootView.findViewById(R.id.price_rv);
        rootView.findViewById(R.id.negative_btn).setOnClickListener(this);
        rootView.findViewById(R.id.positive_btn).setOnClickListener(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        priceRv.setLayoutManager(layoutManager);
        priceAdapter = new ColumnRewardPriceAdapter(getActivity(), priceList);
        priceRv.setAdapter(priceAdapter);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.negative_btn) {
            dismissAllowingStateLoss();
        } else if (id == R.id.positive_btn) {
            // The adapter starts with an empty selection, so confirming before tapping a price
            // shows a toast and leaves the dialog open.
            if (TextUtils.isEmpty(priceAdapter.getSelectedId())) {
                ToastUtil.getInstance(getActivity()).show("请选择金额");
                return;
            }
            // Without a listener the confirm tap has no effect, and this branch never dismisses
            // the dialog.
            if (listener != null) {
                listener.onConfirm(priceAdapter.getSelectedId());
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts as a fresh list so priceList is never null, even when the arguments hold no list.
        priceList = new ArrayList<>();
        ArrayList<ColumnDetailProductInfo.ListEntity> sourceList = getArguments().getParcelableArrayList(PARAMS_KEY);
        if (sourceList != null) {
            priceList.addAll(sourceList);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // requestFeature has to run before the dialog's content is set, which is why it happens
        // here before inflation.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        rootView = inflater.inflate(R.layout.fragment_column_reward_dialog, container, false);
        initViews();

        return rootView;
    }

    /**
     * The listener is a plain field and is not saved in the arguments, so a recreated dialog has
     * none until it is set again.
     */
    public void setListener(OnRewardConfirmListener listener) {
        this.listener = listener;
    }

    public interface OnRewardConfirmListener {
        void onConfirm(String id);
    }
}
