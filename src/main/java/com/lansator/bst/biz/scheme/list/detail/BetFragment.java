/*
 * Shows a dialog anchored to the bottom of the screen with four options, of which exactly one is
 * selected at a time. onCreateView inflates the layout and binds the four TextViews.
 * onActivityCreated then sets up the window and selects the first option. Each click clears all
 * four options and then selects the clicked one. The window setup runs after the view exists,
 * because the height cap reads the content view's measured height through a layout listener that
 * fires once.
 */
package com.lansator.bst.biz.scheme.list.detail;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.bstapplib.R;
import com.lansator.bstapplib.R2;

public class BetFragment extends DialogFragment {

    @BindView(R2.id.magnification_tv)
    TextView magnification_tv;

    @BindView(R2.id.magnification_two_tv)
    TextView magnification_two_tv;

    @BindView(R2.id.magnification_three_tv)
    TextView magnification_three_tv;

    @BindView(R2.id.magnification_four_tv)
    TextView magnification_four_tv;


    /**
     * Creates the fragment with an empty argument Bundle; onCreate reads no values from it, so
     * every instance starts in the same state.
     */
    public static BetFragment newInstance() {
        BetFragment fragment = new BetFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick({R2.id.magnification_tv, R2.id.magnification_two_tv, R2.id.magnification_three_tv, R2.id.magnification_four_tv})
    public void OnClick(View view) {
        // Branches on the clicked view's id. resetSelection must run before setSelected(true),
        // otherwise the previously chosen option would stay selected next to the new one.
        int id = view.getId();
        if (id == R.id.magnification_tv) {
            resetSelection();
            magnification_tv.setSelected(true);
        } else if (id == R.id.magnification_two_tv) {
            resetSelection();
            magnification_two_tv.setSelected(true);
        } else if (id == R.id.magnification_three_tv) {
            resetSelection();
            magnification_three_tv.setSelected(true);
        } else if (id == R.id.magnification_four_tv) {
            resetSelection();
            magnification_four_tv.setSelected(true);
        }
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs here because getDialog() and getView() are both available once onCreateView has
        // returned. The window settings need the dialog, and the height cap needs the view.
        setupDialogWindow();
        // Clears all four options, then makes the first option the default choice.
        resetSelection();
        magnification_tv.setSelected(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect before the dialog is created, which is why it is called in
        // onCreate.
        setStyle(STYLE_NORMAL, R.style.CustomDialog);
        if (getArguments() != null) {
            getArguments();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bet, container, false);
        // Binding assigns the four @BindView fields and attaches the click handlers through
        // BetFragment_ViewBinding; resetSelection and OnClick use those fields.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    }

    public void setupDialogWindow() {
        // Reads the window's LayoutParams, sets a 40% dim and bottom gravity, and writes the same
        // object back.
        WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
        lp.dimAmount = 0.4f;
        lp.gravity = Gravity.BOTTOM;
        getDialog().getWindow().setAttributes(lp);
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // Sets full width and wrap-content height; the listener below may replace this height with
        // a fixed cap.
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        // If getView() returns null, no listener is added and the wrap-content height stays.
        final View contentView = getView();
        if (contentView != null) {
            contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // 保证执行一次后自动移除
                    int contentHeight = contentView.getMeasuredHeight();
                    // 最大高度为屏幕高度的2/3
                    int maxHeight = getScreenHeight(getContext()) * 2 / 3;
                    // Caps the height only when the content is taller than two thirds of the
                    // screen. Example: a 1920 px screen gives maxHeight 1280, so 1500 px of
                    // content gets a 1280 px window, while 900 px of content keeps wrap-content.
                    if (contentHeight > maxHeight) {
                        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, maxHeight);
                    }
                    // On API levels above JELLY_BEAN the listener is removed with
                    // removeOnGlobalLayoutListener; on older levels the older method name is used.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
                        contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    } else {
                        contentView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                }
            });
        }
    }

    private int getScreenHeight(Context context) {
        // Display height in pixels, taken from the context's resources; this is the basis for the
        // two-thirds cap.
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 重置选择
     */
    private void resetSelection() {
        // Deselects all four options; every caller then selects exactly one of them.
        magnification_tv.setSelected(false);
        magnification_two_tv.setSelected(false);
        magnification_three_tv.setSelected(false);
        magnification_four_tv.setSelected(false);
    }
}
