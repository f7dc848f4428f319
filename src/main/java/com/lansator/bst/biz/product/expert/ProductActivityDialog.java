/*
 * Shows a day activity's value and its gift list in a full-width dialog that closes through its
 * close button. newInstance, also used by show, stores the DayActivityInfo in the arguments, and
 * onCreateView inflates the layout and keeps it in rootView. onViewCreated then reads the info
 * back, fills the price and a list backed by ProductActivityAdapter, and onStart sizes the window
 * once the dialog exists.
 */
package com.lansator.bst.biz.product.expert;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.lansator.bst.model.product.DayActivityInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.BaseDialogFragment;
import com.lansator.sportsapp.util.ViewSizeUtil;

public class ProductActivityDialog extends BaseDialogFragment {

    /**
     * Arguments key shared by newInstance and onViewCreated.
     */
    private static final String PARAMS_KEY = "params_info";
    private View rootView;

    public static ProductActivityDialog newInstance(DayActivityInfo info) {
        ProductActivityDialog dialog = new ProductActivityDialog();
        Bundle args = new Bundle();
        args.putSerializable(PARAMS_KEY, info);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setOutsideCancelable(false);
        // setCancelable(false) blocks dismissal by back press, leaving the close button as the way
        // out.
        setCancelable(false);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The no-title feature has to be requested before the dialog's content is set, which is
        // why this is done here and not in onStart.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        rootView = inflater.inflate(R.layout.fragment_product_day_activity, container, false);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        // getWindow can return null, and then the default background and size are kept.
        if (window == null) {
            return;
        }

        window.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.transparent)));

        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Only the width is set to the screen width; the height stays as the window already had
        // it.
        layoutParams.width = ViewSizeUtil.getAppScreenWidth(getActivity());
        window.setAttributes(layoutParams);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Read from the arguments, so the info is still available when the fragment is recreated.
        DayActivityInfo info = (DayActivityInfo) getArguments().getSerializable(PARAMS_KEY);

        RecyclerView giftRv = (RecyclerView) rootView.findViewById(R.id.gift_rv);
        TextView priceTv = (TextView) rootView.findViewById(R.id.price_tv);

        priceTv.setText(info.getVal());

        giftRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        giftRv.setAdapter(new ProductActivityAdapter(getActivity(), info.getGiftList()));

        rootView.findViewById(R.id.close_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
    }

    public static void show(FragmentManager fm, DayActivityInfo info) {
        String tag = ProductActivityDialog.class.getName();
        // The class name is the fragment tag. commitAllowingStateLoss does not throw after the
        // host has saved its state, though the add may then be lost on restore.
        fm.beginTransaction().add(newInstance(info), tag).commitAllowingStateLoss();
    }
}
