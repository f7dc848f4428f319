/*
 * Edits which columns the user keeps. Two four-column grids show the selected and unselected
 * items; a tap moves an item to the other grid, and long-press drag reorders the selected grid.
 * Both adapters are built in onLazyLoad, and the presenter then fills them through showColumns.
 * submit turns both lists into comma-joined id strings in their current order and hands them to
 * the presenter, whose result arrives in showSaveResult.
 */
package com.lansator.bst.biz.home.user.editor;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.model.home.user.MySelectColumn;
import com.lansator.bst.model.home.user.UserColumn;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.LoadingDialog;

import java.util.List;

public class MyColumnEditorFragment extends BaseFragment implements MyColumnEditorContract.View2, LoadStatusView.OnRetryListener {
    @BindView(R.id.selected_rv)
    RecyclerView mSelectedRv;
    @BindView(R.id.unselected_rv)
    RecyclerView mUnselectedRv;

    private LoadMoreDelegationAdapter selectedAdapter;
    private LoadMoreDelegationAdapter unselectedAdapter;
    private MyColumnEditorContract.Presenter presenter;
    private LoadStatusView pageHelper;
    Unbinder unbinder;
    private LoadingDialog loadingDialog;

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        mSelectedRv.setLayoutManager(new GridLayoutManager(getContext(), 4));
        mSelectedRv.setNestedScrollingEnabled(false);
        selectedAdapter = new LoadMoreDelegationAdapter(false, null);
        // Only the selected grid gets the ItemTouchHelper, so only it can be reordered by drag;
        // its delegate runs in delete mode.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ColumnItemTouHelperCallback(getContext(), selectedAdapter));
        selectedAdapter.delegatesManager.addDelegate(new SelectColumnItemDelegate(selectedListener, true));
        itemTouchHelper.attachToRecyclerView(mSelectedRv);
        mSelectedRv.setAdapter(selectedAdapter);

        mUnselectedRv.setLayoutManager(new GridLayoutManager(getContext(), 4));
        unselectedAdapter = new LoadMoreDelegationAdapter(false, null);
        unselectedAdapter.delegatesManager.addDelegate(new SelectColumnItemDelegate(unselectedListener, false));
        mUnselectedRv.setAdapter(unselectedAdapter);
        // Started last, since showColumns writes straight into both adapters and they must exist
        // first.
        presenter.start();
    }


    public void submit() {
        // Nothing is collected or sent unless the login check passes.
        if (!AppHelper.checkLoginOrRedirect(getActivity())) {
            return;
        }

        String selected = joinIds(selectedAdapter);
        String unselected = joinIds(unselectedAdapter);

        // Saving needs at least one selected id; an empty selected grid yields an empty string and
        // stops here with a toast.
        if(TextUtils.isEmpty(selected)){
            ToastUtil.getInstance(getContext()).show("已选应用不能为空");
            return;
        }
        presenter.saveColumns(selected, unselected);
    }

    @Override
    public void onRetry() {
        presenter.start();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is built here, before the view exists, so onLazyLoad and onRetry can call
        // start on it.
        presenter = new MyColumnEditorPresenter(this);

        pageHelper = new LoadStatusView.Builder(getContext()).build();
        pageHelper.setOnRetryListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The page helper wraps the layout so it can switch between content and error states;
        // views are bound on the root it returns.
        View rootView = pageHelper.setContentById(R.layout.fragment_my_column_editor);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the RecyclerView fields and asks the presenter to dispose its API calls once the
        // view goes away.
        unbinder.unbind();
        presenter.onDetach();
    }

    @Override
    public void showError(String msg) {
        // Shows the helper's error page, whose retry leads to onRetry; the message is not
        // displayed.
        pageHelper.showError();
    }

    @Override
    public void setPresenter(MyColumnEditorContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            // State loss is allowed so dismissing after the host has saved its state does not
            // throw.
            loadingDialog.dismissAllowingStateLoss();
        }
    }

    /**
     * Builds the id string from an adapter's items in list order, so drag order becomes save
     * order: items with ids 3, 7 and 9 give "3,7,9", and an empty list gives "".
     */
    private String joinIds(LoadMoreDelegationAdapter adapter) {
        List data = adapter.getItems();
        StringBuilder sb = new StringBuilder("");
        for (int i = 0; i < data.size(); i++) {
            Object item = data.get(i);
            if (item instanceof UserColumn) {
                UserColumn column = (UserColumn) item;
                sb.append(column.getId());
                if (i < data.size() - 1) {
                    sb.append(",");
                }
            }
        }

        return sb.toString();
    }

    @Override
    public void showColumns(MySelectColumn columns) {
        pageHelper.showContent();
        // Replaces both lists with the server's selected and unselected columns.
        selectedAdapter.setItems(columns.getSelected());
        unselectedAdapter.setItems(columns.getNoselect());
    }

    @Override
    public void showSaveResult(boolean success, String msg) {
        if (success) {
            // On success the host receives RESULT_OK and closes; on failure the message is toasted
            // and the screen stays.
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        } else {
            ToastUtil.getInstance(getContext()).show(msg);
        }
    }

    @Override
    public void showLoading() {
        // One dialog is kept and reused; if it is already added it is shown again rather than
        // added twice under the loading tag.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog();
        }
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (loadingDialog.isAdded()) {
            transaction.show(loadingDialog);
        } else {
            transaction.add(loadingDialog, "loading");
        }

        transaction.commitAllowingStateLoss();
    }

    /**
     * 已选应用点击
     */
    private SelectColumnItemDelegate.OnColumnClickListener selectedListener = new SelectColumnItemDelegate.OnColumnClickListener() {
        @Override
        public void onColumnClicked(UserColumn column, int position) {
            List data = selectedAdapter.getItems();
            // Removes the tapped column from the selected list, appends it to the unselected one
            // and redraws the selected grid so positions captured at bind time are refreshed.
            if (data != null && data.contains(column)) {
                data.remove(column);
                unselectedAdapter.addItem(column);
                selectedAdapter.notifyDataSetChanged();
            }
        }
    };

    /**
     * 可选应用点击
     */
    private SelectColumnItemDelegate.OnColumnClickListener unselectedListener = new SelectColumnItemDelegate.OnColumnClickListener() {
        @Override
        public void onColumnClicked(UserColumn column, int position) {
            List data = unselectedAdapter.getItems();
            // Same move in the other direction; the check uses the position captured when the item
            // was bound.
            if (data != null && data.size() > position) {
                data.remove(column);
                selectedAdapter.addItem(column);
                unselectedAdapter.notifyDataSetChanged();
            }
        }
    };
}
