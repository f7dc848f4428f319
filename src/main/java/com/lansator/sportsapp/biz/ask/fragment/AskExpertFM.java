/*
 * Shows the list of experts a user can pick before booking a question. lazyLoad requests the first
 * type. onResult then puts a placeholder expert flagged as a common reply at the top, stores the
 * full list and builds a new adapter. A failed load shows an error cover whose retry repeats the
 * request with the stored keyword and type. Typing in the header search box filters the stored
 * list locally by name prefix without a new request, while choosing a type from the header popup
 * reloads from the server.
 */
package com.lansator.sportsapp.biz.ask.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aspsine.irecyclerview.IRecyclerView;
import com.lansator.callback.FinanceCallbacks;
import com.lansator.app.helper.AskApiService;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.bookask.AskExpertAdapter;
import com.lansator.sportsapp.adapter.bookask.SelectAskExpertTypeAdapter;
import com.lansator.sportsapp.biz.bstpage.AskExpertActivity;
import com.lansator.sportsapp.biz.fragment.bstpage.LazyLoadFragment;
import com.lansator.sportsapp.model.bookask.AskExpert;
import com.lansator.sportsapp.model.bookask.AskExpertListResult;
import com.lansator.sportsapp.util.PageStateManager;
import com.lansator.sportsapp.widget.LoadingDialog;
import com.lansator.sportsapp.widget.WeekPopupWindow;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Expert list for booking a question. Result callbacks can arrive after the view is gone, and
 * onResult drops them once the fragment is no longer added or has no view.
 */
public class AskExpertFM extends LazyLoadFragment implements FinanceCallbacks.AskExpertListCallback, View.OnClickListener {


    @BindView(R.id.book_ask_tv)
    TextView bookAskTv;
    @BindView(R.id.bottom_ll)
    LinearLayout bottomLl;
    /**
     * These two are not bound by ButterKnife: both live in the list header inflated in
     * onViewCreated and stay null until then.
     */
    EditText searchEt;
    LinearLayout selectExpertLl;
    @BindView(R.id.recycler_view)
    IRecyclerView recyclerView;

    private LoadingDialog loadingDialog;

    /**
     * The full list from the last successful load, placeholder included; the search filter reads
     * only from it, and it is null before the first load.
     */
    private List<AskExpert> allExperts;
    /**
     * The adapter's selection as of the latest tap; cleared on each new result.
     */
    private List<AskExpert> selectedExperts;
    /**
     * Type IDs sent with the expert search; TYPE_FIRST is the initial filter.
     */
    private static final String TYPE_FIRST = "0";
    private static final String TYPE_SECOND = "1";
    private static final String TYPE_THIRD = "2";
    /**
     * The last search text and chosen type, kept so RetryListener can repeat the same request.
     */
    private String searchKeyword = "";
    private String selectedTypeId = TYPE_FIRST;
    private AskApiService presenter;

    @BindView(R.id.root_ll)
    FrameLayout rootLl;
    private RetryListener retryListener;

    @BindView(R.id.select_expert_count_tv)
    TextView selectExpertCountTv;

    /**
     * Starts the first load with an empty title and the first type; the cover shown in
     * onViewCreated stays up until onResult.
     */
    @Override
    public void lazyLoad() {
        requestExperts("", TYPE_FIRST);
    }

    /**
     * The annotation binds only book_ask_tv; sel_expert_ll reaches this method through the
     * listener set in onViewCreated.
     */
    @Override
    @OnClick(R.id.book_ask_tv)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sel_expert_ll:
                final SelectAskExpertTypeAdapter adapter = new SelectAskExpertTypeAdapter(getContext());
                final WeekPopupWindow popupWindow = new WeekPopupWindow(adapter);
                popupWindow.showAsDropDown(selectExpertLl, 0, 1);
                adapter.setOnItemClickListener(new SelectAskExpertTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, SelectAskExpertTypeAdapter adapter) {
                        // The dialog is shown only if it is not already added, so repeated picks
                        // do not add it twice; onResult dismisses it.
                        if (!loadingDialog.isAdded()) {
                            loadingDialog.show(getChildFragmentManager(), null);
                        }
                        SelectAskExpertTypeAdapter.ExpertFilterItem item = adapter.getItem(position);
                        // The type request sends an empty title, but the chosen type is stored so
                        // a retry reuses it together with the current search text.
                        requestExperts("", item.getType());
                        selectedTypeId = item.getType();
                        popupWindow.dismiss();
                    }
                });
                break;
            case R.id.book_ask_tv:
                startActivity(new Intent(getContext(), AskExpertActivity.class));
                break;
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here rather than with the view, so these objects live as long as the fragment
        // instance, across view recreation.
        presenter = new AskApiService();
        retryListener = new RetryListener();
        loadingDialog = new LoadingDialog();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_ask_expert, container, false);
        ButterKnife.bind(this, root);
        return root;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // A loading cover goes over the root until onResult removes it or puts up the error cover.
        PageStateManager.getInstance().showCover(rootLl, null);
        super.onViewCreated(view, savedInstanceState);

        // The header is inflated into the recycler's header container and added once here, so its
        // search box and type selector exist before any result arrives.
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.view_header_ask_expert, recyclerView.getHeaderContainer(), false);
        selectExpertLl = (LinearLayout) headerView.findViewById(R.id.sel_expert_ll);
        searchEt = (EditText) headerView.findViewById(R.id.search_et);
        recyclerView.addHeaderView(headerView);
        selectExpertLl.setOnClickListener(this);
        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each text change filters allExperts by name prefix and rebuilds the adapter; an
                // empty box matches every expert, since every string starts with the empty string.
                searchKeyword = s != null ? s.toString() : "";
                List<AskExpert> filterExperts = filterExperts(searchKeyword);
                setupExpertList(filterExperts);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * The fragment's simple class name is passed as a tag, and this fragment receives the result
     * through onResult.
     */
    private void requestExperts(String title, String type) {
        presenter.searchAskExperts(getContext(), AskExpertFM.class.getSimpleName(), title, type, this);
    }

    @Override
    public void onResult(int code, @Nullable AskExpertListResult result) {
        // Late results are dropped once the fragment is removed or its view is gone, so no views
        // are touched.
        if (!isAdded() || getView() == null) {
            return;
        }
        // The dialog is dismissed only when it is showing, because it is shown only after a type
        // pick.
        if (loadingDialog != null && loadingDialog.isAdded()) {
            loadingDialog.dismiss();
        }

        // Selection is cleared on success and failure alike, so a reload never keeps a selection
        // from the old list.
        clearSelection();
        PageStateManager.getInstance().removeCover(rootLl);
        // Only code 200 with a non-null result counts as success; any other code, or a null body,
        // shows the error cover.
        if (code == 200 && result != null) {
            allExperts = result.getData();
            //添加一个任意大咖
            AskExpert allExpert = new AskExpert();
            allExpert.setCommonReply(true);
            allExpert.setName("任意大咖");
            allExpert.setDescription("会将问题根据问题内容匹配一个最快最合适的大咖来回答问题。");
            // Inserted at index 0 of the list returned by getData, so the placeholder heads the
            // list and is also kept for search filtering.
            allExperts.add(0, allExpert);

            setupExpertList(allExperts);
        } else {
            PageStateManager.getInstance().showErrorCover(rootLl, null, "加载失败", retryListener);
        }
    }

    /**
     * Retry puts the loading cover back and repeats the request with the stored keyword and type.
     */
    private class RetryListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            PageStateManager.getInstance().showCover(rootLl, null);
            requestExperts(searchKeyword, selectedTypeId);
        }
    }

    /**
     * Does nothing when nothing is selected; otherwise it empties the list, resets the count text
     * to zero and disables the booking button.
     */
    private void clearSelection() {
        if (selectedExperts != null && !selectedExperts.isEmpty()) {
            selectedExperts.clear();
            selectExpertCountTv.setText(String.format(Locale.CHINESE, "共选取%d位大咖进行约问", selectedExperts.size()));
            bookAskTv.setEnabled(selectedExperts.size() > 0);
        }
    }

    /**
     * Joins expert IDs with commas, so IDs 3, 7 and 9 give "3,7,9"; null or empty input gives an
     * empty string.
     */
    private String buildExpertIdList(List<AskExpert> expertList) {
        StringBuilder sb = new StringBuilder();
        if (expertList != null && !expertList.isEmpty()) {
            for (AskExpert expert : expertList) {
                if (sb.length() > 0) {
                    sb.append(",");
                }
                sb.append(expert.getId());
            }
        }
        return sb.toString();
    }

    /**
     * Each call builds a new adapter and a new vertical layout manager for the given list,
     * replacing whatever the recycler showed before.
     */
    private void setupExpertList(List<AskExpert> experts) {
        AskExpertAdapter adapter = new AskExpertAdapter(this, experts, 3);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setIAdapter(adapter);
        adapter.setListener(new AskExpertAdapter.AskExpertSelectListener() {
            @Override
            public void onExpertSelected(int position, AskExpertAdapter adapter) {
                AskExpert item = adapter.getItem(position);
                // The button is enabled when the adapter reports any selection, or when the tapped
                // item is the common-reply placeholder and is now selected.
                boolean isCommonReplyExpert = item.isCommonReply() && item.isSelect();
                selectedExperts = adapter.getSelectedExperts();
                selectExpertCountTv.setText(String.format(Locale.CHINESE, "共选取%d位大咖进行约问", selectedExperts.size()));
                bookAskTv.setEnabled(selectedExperts.size() > 0 || isCommonReplyExpert);
            }
        });
    }

    /**
     * Keeps experts whose name starts with keyword, in list order and case-sensitively; before the
     * first successful load it returns an empty list.
     */
    private List<AskExpert> filterExperts(String keyword) {
        List<AskExpert> result = new ArrayList<>();
        if (allExperts != null && !allExperts.isEmpty()) {
            for (AskExpert expert : allExperts) {
                if (expert.getName().startsWith(keyword)) {
                    result.add(expert);
                }
            }
        }
        return result;

    }
}
