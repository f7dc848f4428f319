/*
 * Popup listing a short set of recommendation items passed in through newInstance, with a link to
 * the full list screen and a close icon. The items travel in the arguments as a Parcelable list
 * and are read in onCreate. onActivityCreated hands them to a delegation adapter, after
 * onCreateView has found the RecyclerView. onStart then stretches the window to the app screen
 * width with a transparent background.
 */
package com.lansator.bst.biz.homepage.home.hotTj;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.bst.util.DividerUtil;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.home.TjListItem;
import com.lansator.sportsapp.util.ViewSizeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐标题列表
 */
public class HomeHotTjDialog extends DialogFragment implements View.OnClickListener {
    /**
     * Arguments key shared by newInstance and onCreate.
     */
    private static final String tjListKey = "tj_list";

    /**
     * Restored from the arguments in onCreate, so the list is available again after recreation.
     */
    private List<TjListItem> items;

    private RecyclerView recyclerView;

    private LoadMoreDelegationAdapter adapter;

    /**
     * Only looks up views and sets click handlers; the RecyclerView gets its layout manager,
     * divider and adapter later, in onActivityCreated.
     */
    private void initViews(View rootView) {
        recyclerView = (RecyclerView) rootView.findViewById(R.id.list_rv);
        TextView moreView = rootView.findViewById(R.id.more_tv);
        ImageView closeView = rootView.findViewById(R.id.close_iv);

        moreView.setOnClickListener(this);
        closeView.setOnClickListener(this);
    }

    public static HomeHotTjDialog newInstance(@NonNull List<TjListItem> items) {
        Bundle bundle = new Bundle();
        // Copies into a new ArrayList because putParcelableArrayList accepts only that type; later
        // changes to the caller's list do not reach the dialog.
        bundle.putParcelableArrayList(tjListKey, new ArrayList<>(items));
        HomeHotTjDialog dialog = new HomeHotTjDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(DividerUtil.createDivider(getContext()));

        adapter = new LoadMoreDelegationAdapter(false, null);
        // Each row is rendered by SimpleHotTjDelegate, whose holder opens the detail screen by
        // itself, so the dialog registers no item listener.
        SimpleHotTjDelegate delegate = new SimpleHotTjDelegate();
        adapter.delegatesManager.addDelegate(delegate);
        recyclerView.setAdapter(adapter);

        // An empty list leaves the adapter without items, so the list area shows nothing.
        if (!items.isEmpty()) {
            adapter.setItems(items);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        {
            if (id == R.id.more_tv) {
                // Opens the full list without dismissing, so the popup is still there when the
                // user comes back.
                startActivity(new Intent(getContext(), HomeHotTjListActivity.class));
            } else if (id == R.id.close_iv) {
                dismiss();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            items = getArguments().getParcelableArrayList(tjListKey);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View rootView = inflater.inflate(R.layout.fragment_home_hot_tj_dialog, container, false);
        initViews(rootView);

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();

        Window window = getDialog().getWindow();

        if (window == null) {
            return;
        }

        if (getActivity() == null) {
            return;
        }

        WindowManager.LayoutParams lp = window.getAttributes();
        // Full app screen width with the current height, and the default dialog background
        // replaced by a transparent one.
        window.setLayout(ViewSizeUtil.getAppScreenWidth(getActivity()), lp.height);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
