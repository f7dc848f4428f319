/*
 * Shows the "My welfare" list of UserWelfareItem rows in a vertical list separated by 12dip
 * transparent gaps. newInstance copies the items into the arguments, onCreate reads them, and
 * onActivityCreated hands them to a single item delegate. A row tap only acts on a recharge item
 * with a non-empty URL, which opens that URL. Any other tap target here is the close icon, which
 * dismisses.
 */
package com.lansator.bst.biz.homepage.home.welfare;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.ab.util.AbViewUtil;
import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.bst.api.homepage.home.HomeApi;
import com.lansator.bst.model.home.user.welfare.UserWelfareItem;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.BaseDialogFragment;
import com.lansator.sportsapp.util.IntentUtils;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的福利
 */

public class UserWelfareDialog extends BaseDialogFragment implements View.OnClickListener, UserWelfareItemDelegate.WelfareClickListener {

    /**
     * Bundle key shared by newInstance and onCreate.
     */
    private static final String listKey = "list";
    private RecyclerView listRv;
    private List<UserWelfareItem> welfareItems;
    private HomeApi api;

    public static UserWelfareDialog newInstance(List<UserWelfareItem> list) {
        Bundle bundle = new Bundle();
        // Copied because putParcelableArrayList needs an ArrayList.
        ArrayList<UserWelfareItem> params = new ArrayList<>(list);
        bundle.putParcelableArrayList(listKey, params);
        UserWelfareDialog dialog = new UserWelfareDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Items of other types, and recharge items without a URL, are ignored.
     */
    @Override
    public void onItemClick(int position, UserWelfareItem entity, UserWelfareItemDelegate.WelfareHolder holder) {
        if (TextUtils.equals(entity.getType(), UserWelfareItem.TYPE_RECHARGE) && !TextUtils.isEmpty(entity.getUrl())) {
            IntentUtils.openUrl(getContext(), entity.getUrl());
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        listRv.setLayoutManager(new LinearLayoutManager(getContext()));
        if (getContext() != null) {
            // Color 0 is transparent, so the divider only adds a 12dip gap between rows.
            listRv.addItemDecoration(
                    new HorizontalDividerItemDecoration.Builder(getContext())
                            .size(AbViewUtil.dip2px(getContext(), 12))
                            .color(0)
                            .build());
        }
        LoadMoreDelegationAdapter adapter = new LoadMoreDelegationAdapter(false, null);
        UserWelfareItemDelegate delegate = new UserWelfareItemDelegate();
        delegate.setClickListener(this);
        adapter.delegatesManager.addDelegate(delegate);

        listRv.setAdapter(adapter);

        // A null or empty list leaves the adapter without items, and the dialog stays open with an
        // empty list.
        if (welfareItems != null && !welfareItems.isEmpty()) {
            adapter.setItems(welfareItems);
        }
    }

    /**
     * Only the close icon registers this listener.
     */
    @Override
    public void onClick(View v) {
        dismissAllowingStateLoss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            welfareItems = getArguments().getParcelableArrayList(listKey);
        }
        api = new HomeApi(getContext());
        setOutsideCancelable(false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_welfare, container, false);
        listRv = (RecyclerView) view.findViewById(R.id.list_rv);
        view.findViewById(R.id.close_iv).setOnClickListener(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        api.disposeAll();
    }

    /**
     * Sets only a transparent background; gravity and size stay at their defaults.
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
        window.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.transparent)));
    }
}
