/*
 * Shows a full-screen list of payment ways with the current way marked, reports the tapped way to
 * a callback and closes. newInstance packs the list and the selected way into the arguments.
 * onCreate unpacks them, onCreateView inflates the layout and binds the views, and
 * onActivityCreated builds the list. The back button closes the dialog without calling the
 * callback.
 */
package com.lansator.bst.biz.product.analysis.pay;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.bst.model.product.PayWayItem;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.BaseDialogFragment;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择支付方式
 */

public class SelectPayWayDialog extends BaseDialogFragment implements PayWayItemDelegate.OnWayClickListener {

    private static final String WAY_ARG = "params_way";
    private static final String LIST_ARG = "params_list";
    /**
     * DEFAULT_PAY_WAY is used whenever no selected way comes in through the arguments.
     */
    public static final String DEFAULT_PAY_WAY = "25";
    public static final String ALT_PAY_WAY = "23";

    /**
     * Passed to PayWayItemDelegate so the matching row can be marked as chosen.
     */
    private String selectedWay = DEFAULT_PAY_WAY;

    @BindView(R.id.list_rv)
    RecyclerView mListRv;

    private PayWayItemDelegate wayDelegate;

    private SelectPayWayCallback callback;

    public interface SelectPayWayCallback {

        void onPayWaySelected(PayWayItem item);
    }

    private List<PayWayItem> wayItems = new ArrayList<>();

    public static SelectPayWayDialog newInstance(List<PayWayItem> wayItems, String selectedWay) {

        // The items are copied into an ArrayList because putParcelableArrayList only accepts one,
        // so PayWayItem must be Parcelable.
        ArrayList<PayWayItem> lists = new ArrayList<>();
        lists.addAll(wayItems);

        Bundle args = new Bundle();
        args.putParcelableArrayList(LIST_ARG, lists);
        args.putString(WAY_ARG, selectedWay);

        SelectPayWayDialog fragment = new SelectPayWayDialog();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mListRv.setLayoutManager(new LinearLayoutManager(getContext()));
        HorizontalDividerItemDecoration dividerItemDecoration = new HorizontalDividerItemDecoration
                .Builder(getContext())
                .size(1)
                .color(ContextCompat.getColor(getContext(), R.color.gray_line))
                .showLastDivider()
                .build();

        mListRv.addItemDecoration(dividerItemDecoration);

        LoadMoreDelegationAdapter loadMoreDelegationAdapter = new LoadMoreDelegationAdapter(false, null);
        // The delegate gets the selected way and this dialog as its click listener, so tapping a
        // row calls onWayClick.
        wayDelegate = new PayWayItemDelegate(selectedWay, this);
        loadMoreDelegationAdapter.delegatesManager.addDelegate(wayDelegate);
        mListRv.setAdapter(loadMoreDelegationAdapter);

        // The items are set last, after the delegate is registered, so every row has a delegate to
        // draw it.
        loadMoreDelegationAdapter.setItems(wayItems);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // getString with a default also replaces a stored null; for example, newInstance(list,
            // null) leaves "25" selected.
            selectedWay = getArguments().getString(WAY_ARG, DEFAULT_PAY_WAY);
            wayItems = getArguments().getParcelableArrayList(LIST_ARG);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title feature must be requested before the content view is set, so this call comes
        // first.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        View view = inflater.inflate(R.layout.fragment_select_pay_way, container, false);
        // Binding assigns mListRv, which onActivityCreated needs, and hooks up the back-button
        // click.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            // The animation is set in onStart because the dialog window exists by then.
            window.setWindowAnimations(R.style.base_right_in_out_animation);
        }
    }

    @OnClick(R.id.go_back_iv)
    public void onViewClicked(View view) {

        if (view.getId() == R.id.go_back_iv) {
            // Dismissing only while visible prevents a repeated tap from dismissing again.
            if (isVisible()) {
                dismissAllowingStateLoss();
            }
        }
    }


    public void setCallback(SelectPayWayCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onWayClick(PayWayItem item) {

        // The callback is optional; the dialog closes after a tap whether or not one is set.
        if (callback != null) {

            callback.onPayWaySelected(item);
        }

        dismissAllowingStateLoss();
    }
}
