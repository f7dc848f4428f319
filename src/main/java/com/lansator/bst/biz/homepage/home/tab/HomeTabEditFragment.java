/*
 * Runs the tab editing screen with two grids, selected tabs and unselected tabs. Tapping a tab
 * moves it between their adapters' item lists, and the selected grid also takes drag gestures
 * through an ItemTouchHelper. The presenter is built in onCreate, and onViewReady calls start() to
 * load the tabs, which arrive in showTabs. submit() sends both lists as comma-joined ids. The
 * presenter drives showLoading, hideLoading and showSaveResult, and a successful save finishes the
 * activity with RESULT_OK.
 */
package com.lansator.bst.biz.homepage.home.tab;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.api.ApiResponse;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.home.user.editor.ColumnItemTouHelperCallback;
import com.lansator.bst.model.home.homepage.HomeAllTabInfo;
import com.lansator.bst.model.home.homepage.HomeTabItem;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.LoadingDialog;

import java.util.List;

public class HomeTabEditFragment extends BaseFragment implements HomeTabEditContract.HomeTabEditView, LoadStatusView.OnRetryListener {
    @BindView(R.id.selected_rv)
    RecyclerView mSelectedRv;
    @BindView(R.id.unselected_rv)
    RecyclerView mUnselectedRv;

    Unbinder unbinder;

    private HomeTabEditContract.HomeTabEditPresenter presenter;
    private LoadMoreDelegationAdapter selectedAdapter;
    private LoadMoreDelegationAdapter unselectedAdapter;
    private LoadStatusView stateLayout;
    private LoadingDialog loadingDialog;
    /**
     * Moves a tapped selected tab into the unselected list. Removal is by item equality and only
     * happens if the item is still present, so a repeated tap does nothing.
     */
    private SelectedTabItemDelegate.ItemClickListener selectedListener = new SelectedTabItemDelegate.ItemClickListener() {
        @Override
        public void onItemClick(HomeTabItem item, int position) {
            List<?> items = selectedAdapter.getItems();

            if (items != null && items.contains(item)) {
                items.remove(item);

                unselectedAdapter.addItem(item);

                selectedAdapter.notifyDataSetChanged();
            }
        }
    };

    /**
     * The reverse of selectedListener: a tapped unselected tab goes to the selected list. The
     * tapped position is checked against the list size, but removal is by item.
     */
    private SelectTabItemDelegate.ItemClickListener unselectedListener = new SelectTabItemDelegate.ItemClickListener() {
        @Override
        public void onItemClick(HomeTabItem item, int position) {
            List<?> items = unselectedAdapter.getItems();

            if (items != null && items.size() > position) {
                items.remove(item);

                selectedAdapter.addItem(item);

                unselectedAdapter.notifyDataSetChanged();
            }
        }
    };

    @Override
    public void onViewReady() {
        super.onViewReady();

        // Three columns for selected tabs. Nested scrolling is off so the grid does not scroll on
        // its own inside the page.
        mSelectedRv.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mSelectedRv.setNestedScrollingEnabled(false);
        selectedAdapter = new LoadMoreDelegationAdapter(false, null);

        // The drag callback works on selectedAdapter, and the helper is attached only to
        // mSelectedRv, so the unselected grid gets no drag handling.
        ItemTouchHelper.Callback callback = new ColumnItemTouHelperCallback(getContext(), selectedAdapter);

        ItemTouchHelper helper = new ItemTouchHelper(callback);

        // true makes the delegate show the delete icon on selected tabs. The unselected delegate
        // below passes false and shows the add icon.
        selectedAdapter.delegatesManager.addDelegate(new SelectedTabItemDelegate(selectedListener, true));

        helper.attachToRecyclerView(mSelectedRv);
        mSelectedRv.setAdapter(selectedAdapter);

        mUnselectedRv.setLayoutManager(new GridLayoutManager(getContext(), 4));
        unselectedAdapter = new LoadMoreDelegationAdapter(false, null);
        unselectedAdapter.delegatesManager.addDelegate(new SelectTabItemDelegate(unselectedListener, false));
        mUnselectedRv.setAdapter(unselectedAdapter);

        // Tabs are loaded only after both adapters exist, because showTabs calls setItems on them.
        presenter.start();
    }

    public void submit() {
        // Returns early when checkLoginOrRedirect reports false, so nothing is sent.
        if (!AppHelper.checkLoginOrRedirect(getActivity())) return;

        String selectedStr = joinIds(selectedAdapter);
        String unselectedStr = joinIds(unselectedAdapter);

        presenter.save(selectedStr, unselectedStr);
    }

    @Override
    public void onRetry() {
        presenter.start();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The presenter and status layout are created here because onCreateView needs stateLayout
        // and onViewReady needs the presenter.
        presenter = new HomeTabEditPresenterImpl(this);

        stateLayout = new LoadStatusView.Builder(getContext()).build();
        stateLayout.setOnRetryListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The fragment's view is whatever stateLayout hands back, which lets showError and
        // showContent switch what is visible.
        View contentView = stateLayout.setContentById(R.layout.fragment_home_tab_edit);

        unbinder = ButterKnife.bind(this, contentView);

        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        unbinder.unbind();
        // Disposes the presenter's pending requests so that no callback reaches views that
        // unbind() has just cleared.
        presenter.onDetach();
    }

    @Override
    public void setPresenter(HomeTabEditContract.HomeTabEditPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showTabs(ApiResponse<HomeAllTabInfo> apiResponse) {
        if (apiResponse.hasError()) {
            // The error state's retry calls onRetry, which loads the tabs again.
            stateLayout.showError();
        } else {
            HomeAllTabInfo result = apiResponse.getData();

            stateLayout.showContent();

            // Each adapter takes the lists from the response as they are: getSelected for the top
            // grid and getNoselect for the bottom one.
            selectedAdapter.setItems(result.getSelected());
            unselectedAdapter.setItems(result.getNoselect());
        }
    }

    @Override
    public void showSaveResult(boolean isSuccess, String errMsg) {
        if (isSuccess) {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        } else {
            ToastUtil.getInstance(getContext()).show(errMsg);
        }
    }

    @Override
    public void showLoading() {
        // The dialog is created once and reused. If it is already added it is only shown, so it is
        // never added twice under the "loading" tag.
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

    @Override
    public void hideLoading() {
        // Does nothing if showLoading never ran.
        if (loadingDialog != null) {
            loadingDialog.dismissAllowingStateLoss();
        }
    }

    // Comma-separated ids of the tab items held by the adapter
    private String joinIds(LoadMoreDelegationAdapter adapter) {
        List<?> muList = adapter.getItems();
        StringBuilder builder = new StringBuilder("");

        // For example, tabs with ids 3 and 7 give "3,7", and an empty list gives "".
        for (int i = 0; i < muList.size(); i++) {
            Object object = muList.get(i);

            if (object instanceof HomeTabItem) {
                HomeTabItem model = (HomeTabItem) object;

                builder.append(model.getId());

                // Compares the index with the full list size, so no comma follows the last
                // element.
                if (i < muList.size() - 1) {
                    builder.append(",");
                }
            }
        }

        return builder.toString();
    }
}
