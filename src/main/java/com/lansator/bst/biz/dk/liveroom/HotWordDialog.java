/*
 * A dialog listing preset phrases in a vertical list that slides in from the left edge.
 * newInstance stores the phrases in the arguments bundle, onCreate copies them into words, and
 * onViewCreated hands them to a delegation adapter whose single HotWordAdapter delegate renders
 * each one. The selection listener must be set before the view is created, because it reaches the
 * delegate only at that point. onStart sizes and places the window on every start.
 */
package com.lansator.bst.biz.dk.liveroom;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ViewSizeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Des:热词面板
 */
public class HotWordDialog extends DialogFragment {

    public static final String PARAMS_LIST = "params_list";
    /**
     * Stays an empty list rather than null when the arguments carry no list, so the adapter always
     * receives a list.
     */
    private List<String> words = new ArrayList<>();
    private OnWordSelectedListener listener;

    public static HotWordDialog newInstance(ArrayList<String> words) {
        HotWordDialog fragment = new HotWordDialog();
        Bundle args = new Bundle();
        args.putStringArrayList(PARAMS_LIST, words);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires arguments, so instances must be built through newInstance.
        ArrayList<String> stringArrayList = getArguments().getStringArrayList(PARAMS_LIST);
        if (null != stringArrayList) {
            words.addAll(stringArrayList);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container
            , @Nullable Bundle savedInstanceState) {

        Dialog dialog = getDialog();
        // The title feature has to be removed before the dialog's content is set, which is why it
        // is requested here rather than later.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        View view = inflater.inflate(R.layout.fragment_hot_word_dialog, container, false);


        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        setCancelable(true);

        if (null != window) {
            WindowManager.LayoutParams windowLayou = window.getAttributes();
            windowLayou.gravity = Gravity.LEFT;

            int width = ViewSizeUtil.getAppScreenHeight(getActivity());
            int height = windowLayou.height;//宽与高调转
            // Window.setLayout writes into the same attributes object that windowLayou refers to,
            // so after this call windowLayou.width holds the app screen height.
            window.setLayout(width, height); //设置宽高

            // This call fixes the final size: width wraps the content and height takes
            // windowLayou.width, set by the previous call to the screen height. Example: on an app
            // screen 1920 high the window ends up 1920 high and as wide as its list, pinned left.
            window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, windowLayou.width);
            // Transparent background so only the inflated layout's own drawing shows.
            window.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.transparent)));
            //设置动画
            window.setWindowAnimations(R.style.DialogLeftAnim); //设置窗口弹出动画
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        LoadMoreDelegationAdapter adapter =
                new LoadMoreDelegationAdapter(false, null);

        HotWordAdapter hotWordAdapter = new HotWordAdapter();
        // A listener set after this point never reaches the delegate.
        if (null != listener) {
            hotWordAdapter.setListener(listener);
        }
        adapter.delegatesManager.addDelegate(hotWordAdapter);
        recyclerView.setAdapter(adapter);
        adapter.setItems(words);
    }


    public void setListener(OnWordSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnWordSelectedListener {
        void onWordSelected(String word);
    }
}
