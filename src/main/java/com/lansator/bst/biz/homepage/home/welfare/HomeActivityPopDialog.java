/*
 * Shows a pop-up with a row of tabs built from a list of HomeActivityPopInfo entries and one large
 * image for the selected entry. newInstance puts a copy of the list into the arguments, and
 * onCreate reads it back. onCreateView binds the tab list and the image, and onActivityCreated
 * picks a layout, builds the adapter and selects the first entry. A tab tap reaches onInfoClick
 * through the delegate listener, which loads that entry's image and makes it selectedInfo. A tap
 * on the image opens selectedInfo's URL, and onStart widens the window to the app screen width.
 */
package com.lansator.bst.biz.homepage.home.welfare;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import com.ab.util.AbViewUtil;
import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.bst.model.home.user.welfare.HomeActivityPopInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.BaseDialogFragment;
import com.lansator.sportsapp.util.IntentUtils;
import com.lansator.sportsapp.util.ViewSizeUtil;
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class HomeActivityPopDialog extends BaseDialogFragment implements HomeActivityPopDelegate.HomeActivityPopListener, View.OnClickListener {

    /**
     * Bundle key that newInstance writes and onCreate reads for the entry list.
     */
    private static final String paramsListKey = "params_list";

    /**
     * Horizontal space in dip taken off the screen width when onActivityCreated computes the image
     * height.
     */
    public static final int dialogMarginDip = 84;

    /**
     * Entries from the arguments; when this is null or empty, onActivityCreated dismisses the
     * dialog.
     */
    private List<HomeActivityPopInfo> popInfoList;

    private RecyclerView tabRecyclerView;
    private ImageView imageView;

    /**
     * Entry whose image is shown and whose URL an image tap opens; it starts as the first entry
     * and changes on each tab tap.
     */
    private HomeActivityPopInfo selectedInfo;
    private LoadMoreDelegationAdapter adapter;

    public static HomeActivityPopDialog newInstance(List<HomeActivityPopInfo> list) {
        // putParcelableArrayList needs an ArrayList, so any List is copied into one first.
        ArrayList<HomeActivityPopInfo> params = new ArrayList<>(list);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(paramsListKey, params);
        HomeActivityPopDialog dialog = new HomeActivityPopDialog();
        dialog.setArguments(bundle);
        dialog.setOutsideCancelable(false);
        return dialog;
    }

    /**
     * Called by the delegate on a tab tap, and once from onActivityCreated for the first entry. An
     * empty image string keeps the picture already shown, but the entry still becomes selected.
     * Glide center-crops the image, caches it on disk and shows the gray shape while loading and
     * on error.
     */
    @Override
    public void onInfoClick(HomeActivityPopInfo info) {
        String img = info.getImg();
        if (!TextUtils.isEmpty(img)) {
            Glide.with(getContext()).load(img)
                    .transform(new BitmapTransformation[]{new CenterCrop(getContext())})
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                    .error(R.drawable.shape_solid_gray)
                    .placeholder(R.drawable.shape_solid_gray)
                    .crossFade()
                    .into(imageView);
        }
        // Rebinds every tab row; the adapter must already exist, so onActivityCreated creates it
        // before its first call here.
        adapter.notifyDataSetChanged();
        selectedInfo = info;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Nothing to show, so the dialog closes; the state-loss variant lets the dismiss go
        // through even after state is saved.
        if (popInfoList == null || popInfoList.isEmpty()) {
            dismissAllowingStateLoss();
            return;
        }

        HomeActivityPopDelegate delegate;
        // More than four entries scroll in one horizontal row with delegate mode 1. Four or fewer
        // use a grid with one column per entry, so they share the width in a single row: 3 entries
        // give a span count of 3. Delegate mode 0 is used for the grid.
        if (popInfoList.size() > 4) {
            tabRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            delegate = new HomeActivityPopDelegate(1);
        } else {
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), popInfoList.size());
            tabRecyclerView.setLayoutManager(layoutManager);
            delegate = new HomeActivityPopDelegate(0);
        }
        // Adds a 1px vertical divider between tabs in the gray_line color; it is skipped when
        // there is no context.
        if (getContext() != null) {
            tabRecyclerView.addItemDecoration(
                    new VerticalDividerItemDecoration.Builder(getContext())
                            .color(ContextCompat.getColor(getContext(), R.color.gray_line))
                            .size(1)
                            .build());
        }
        adapter = new LoadMoreDelegationAdapter(false, null);
        delegate.setListener(this);
        adapter.delegatesManager.addDelegate(delegate);
        tabRecyclerView.setAdapter(adapter);

        // The first entry is marked in the delegate and in this dialog, and its image is loaded,
        // before the items are bound.
        selectedInfo = popInfoList.get(0);
        delegate.setSelectedInfo(selectedInfo);
        onInfoClick(selectedInfo);

        adapter.setItems(popInfoList);

        if (getContext() != null) {
            ViewGroup.LayoutParams lp = imageView.getLayoutParams();
            int dialogMargin = AbViewUtil.dip2px(getContext(), dialogMarginDip);
            int screenWidth = ViewSizeUtil.getAppScreenWidth(getContext());
            // The image is two thirds as tall as the usable width. Example: a 1080px screen with
            // 84dip at density 3 (252px) gives 2 × (1080 − 252) / 3 = 552px, with integer division
            // truncating.
            lp.height = 2 * (screenWidth - dialogMargin) / 3;
            imageView.setLayoutParams(lp);
        }
    }

    /**
     * The close icon dismisses; the image opens the selected entry's URL only when that URL is
     * non-empty.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.close_iv) {
            dismissAllowingStateLoss();
        } else if (id == R.id.img_iv) {
            if (selectedInfo != null && !TextUtils.isEmpty(selectedInfo.getUrl())) {
                IntentUtils.openUrl(getActivity(), selectedInfo.getUrl());
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            popInfoList = getArguments().getParcelableArrayList(paramsListKey);
        }
    }

    /**
     * The close icon and the image both route their clicks to onClick.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_activity_pop, container, false);
        tabRecyclerView = view.findViewById(R.id.tab_rv);
        imageView = view.findViewById(R.id.img_iv);
        view.findViewById(R.id.close_iv).setOnClickListener(this);
        imageView.setOnClickListener(this);
        return view;
    }

    /**
     * Centers the window and stretches it to the app screen width while keeping its current
     * height; ColorDrawable(0) is fully transparent, so only the layout's own shapes show.
     */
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
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        window.setLayout(ViewSizeUtil.getAppScreenWidth(getActivity()), params.height);
        window.setBackgroundDrawable(new ColorDrawable(0));
    }
}
