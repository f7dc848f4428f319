/*
 * Loads the discovery list page by page for one category id and turns each response into rows for
 * the view. lastId is the paging cursor: start and refresh clear it, and each success replaces it
 * with the server's next cursor. An empty lastId at response time marks the result as a first
 * page. Entries are grouped in pairs unless the theme asks for one per row, a spacer goes in front
 * of each non-empty page, and the theme name is passed to the TitleListener.
 */
package com.lansator.bst.biz.discovery.index.more;

import android.text.TextUtils;

import com.ab.util.AbViewUtil;
import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.discovery.DiscoveryServerApi;
import com.lansator.bst.common.itemDelegate.SpaceItemDelegate;
import com.lansator.bst.model.discovery.DiscoveryShowListInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DiscoveryShowPresenter implements DiscoveryShowContract.ShowListPresenter {
    private DiscoveryServerApi api;
    private DiscoveryShowContract.ShowListView view;
    private TitleListener titleListener;
    /**
     * lastId is the cursor sent with the next request; categoryId is fixed at construction.
     */
    private String lastId, categoryId;


    public DiscoveryShowPresenter(DiscoveryShowContract.ShowListView view, String id) {
        this.view = view;
        this.categoryId = id;
        // The view's context is read here, so the view must be able to supply one when the
        // presenter is built.
        this.api = new DiscoveryServerApi(view.getContext());
    }

    @Override
    public void onDetach() {
        api.disposeAll();
    }

    @Override
    public void start() {
        lastId = "";
        requestList();
    }

    @Override
    public void loadMore() {
        requestList();
    }

    @Override
    public void refresh() {
        lastId = "";
        requestList();
    }

    public void setTitleListener(TitleListener titleListener) {
        this.titleListener = titleListener;
    }


    private void requestList() {
        api.loadShowList(categoryId, lastId, new ResponseCallback<DiscoveryShowListInfo>() {
            @Override
            public void onResult(ApiResponse<DiscoveryShowListInfo> response) {
                if (response.hasError()) {
                    view.showResult(new DiscoveryShowContract.ShowListResult(false, response.getMessage(),
                            TextUtils.isEmpty(lastId), false, Collections.<Object>emptyList()));
                } else {
                    DiscoveryShowListInfo info = response.getData();
                    DiscoveryShowListInfo.ThemeEntity theme = info.getTheme();
                    List items;
                    if (info.getList().isEmpty()) {
                        items = Collections.emptyList();
                    } else {
                        // A non-null theme whose displayType is anything other than "2" selects
                        // two entries per row.
                        if (theme != null && !TextUtils.equals("2", theme.getDisplayType())) {
                            // 默认，一行显示两个
                            items = new ArrayList<>();
                            List rawLists = info.getList();
                            int rawSize = rawLists.size();
                            // Rounds up so an odd count gets a last row with one entry: 5 entries
                            // give 3 rows, [0,1], [2,3] and [4].
                            final int lineCount = (rawSize + 1) / 2;
                            for (int i = 0; i < lineCount; i++) {
                                List innerList = new ArrayList<>();
                                innerList.add(rawLists.get(i * 2));
                                if (i * 2 + 1 < rawSize) {
                                    innerList.add(rawLists.get(i * 2 + 1));
                                }
                                items.add(innerList);

                            }
                        } else {
                            // theme 为null或者 displayType=2, 一行显示一个
                            items = new ArrayList(info.getList());
                        }
                        // A 12dp spacer row is inserted at index 0 of every non-empty page,
                        // including pages that are appended.
                        items.add(0, new SpaceItemDelegate.SpaceData(AbViewUtil.dip2px(view.getContext(),12),-1));
                    }

                    if (titleListener != null && theme != null) {
                        titleListener.onTitle(theme.getName());
                    }

                    view.showResult(new DiscoveryShowContract.ShowListResult(true, "", TextUtils.isEmpty(lastId),
                            info.hasNext(), items));
                    // The cursor is updated only after showResult, so the refresh flag passed
                    // above still reflects the request that was just answered.
                    lastId = info.getLastId();
                }
            }
        });
    }

    /**
     * 标题回调，通知Activity设置Toolbar标题
     */
    interface TitleListener {
        void onTitle(String title);
    }


}
