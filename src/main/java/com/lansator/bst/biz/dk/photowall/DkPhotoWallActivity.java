/*
 * Hosts a fragment that shows an activity's photo wall, page by page, in two staggered columns.
 * The activity passes the did on to the fragment as an argument. The fragment's loadPage asks
 * PhotoWallApi for a page, and its callback replaces or appends items, records the last loaded
 * page and whether to ask for more, and sets the footer and state view. PhotoDelegate sizes each
 * photo's height from the width and height the server gives.
 */
package com.lansator.bst.biz.dk.photowall;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.adapterDelegate.delegate.LoadMoreDelegate;
import com.lansator.adapterDelegate.widget.LoadMoreFooterView;
import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.photowall.PhotoWallApi;
import com.lansator.bst.base.BaseActivity;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.model.dkactvity.PhotoWallData;
import com.lansator.bst.model.dkactvity.PhotoWallModel;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bst.util.IntentExtraReader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.util.ToolbarHelper;
import com.lansator.sportsapp.widget.RefreshLayout;

import java.util.List;

/**
 * 照片墙 of a big-shot activity (router 9001, whose data may give "did"): the fans' photos, page
 * by page, in two staggered columns.
 */
public class DkPhotoWallActivity extends BaseActivity {
    /**
     * Key for both the intent extra and the fragment argument.
     */
    private static final String EXTRA_DID = "did";

    public static Intent newIntent(Context context, String did) {
        Intent intent = new Intent(context, DkPhotoWallActivity.class);
        intent.putExtra(EXTRA_DID, did);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_layout);
        new ToolbarHelper(this, (Toolbar) findViewById(R.id.tool_bar), true).setTitle("照片墙");
        // The plain string extra set by newIntent is passed as the default to IntentExtraReader's
        // lookup of the same key.
        String did = new IntentExtraReader(getIntent()).getString(EXTRA_DID, getIntent().getStringExtra(EXTRA_DID));
        // Only on first creation; after recreation the fragment manager restores the fragment with
        // its arguments.
        if (savedInstanceState == null) {
            Bundle args = new Bundle();
            args.putString(EXTRA_DID, did);
            PhotoWallFragment fragment = new PhotoWallFragment();
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().add(R.id.container_layout, fragment).commitAllowingStateLoss();
        }
    }

    public static class PhotoWallFragment extends BaseFragment implements LoadMoreDelegate.LoadMoreListener,
            RefreshLayout.OnRefreshListener, LoadStatusView.OnRetryListener {
        private LoadStatusView stateLayout;
        private RefreshLayout refreshLayout;
        private LoadMoreDelegationAdapter adapter;
        private LoadMoreFooterView footerView;
        /**
         * Last page loaded successfully; load-more asks for page + 1.
         */
        private int page = 1;
        /**
         * Whether another page may exist. It stays false until a page succeeds, so a load-more
         * before that only shows the end footer.
         */
        private boolean hasNext;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Built in onCreate so that onCreateView can wrap the list layout in it.
            stateLayout = new LoadStatusView.Builder(getContext()).build();
            stateLayout.setOnRetryListener(this);
        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            return stateLayout.setContentById(R.layout.fragment_common_list);
        }

        @Override
        public void initViews() {
            super.initViews();
            refreshLayout = getView().findViewById(R.id.refresh_layout);
            refreshLayout.setOnRefreshListener(this);
            RecyclerView recyclerView = getView().findViewById(R.id.list_rv);
            recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
            adapter = new LoadMoreDelegationAdapter(true, this);
            adapter.delegatesManager.addDelegate(new PhotoDelegate());
            recyclerView.setAdapter(adapter);
            // Loads page 1 as soon as the views exist.
            onRefresh();
        }

        /**
         * pageIndex is final so the callback can tell a first page from a later one.
         */
        private void loadPage(final int pageIndex) {
            PhotoWallApi.loadPhotoWall(this, getArguments().getString(EXTRA_DID), pageIndex, new ResponseCallback<PhotoWallModel>() {
                @Override
                public void onResult(ApiResponse<PhotoWallModel> response) {
                    // The spinner stops on any result.
                    refreshLayout.setRefreshing(false);
                    if (response.hasError()) {
                        // A failed first page shows the error view. A failed later page only marks
                        // the footer, which stays null until load-more runs.
                        if (pageIndex == 1) {
                            stateLayout.showError();
                        } else if (footerView != null) {
                            footerView.setStatus(LoadMoreFooterView.LoadState.ERROR);
                        }
                        return;
                    }
                    PhotoWallModel model = response.getData();
                    // Page 1 replaces the items, for example after a refresh; later pages append.
                    if (pageIndex == 1) {
                        adapter.setItems(model.getList());
                    } else {
                        adapter.addItems(model.getList());
                    }
                    // Set only on success: if page 2 fails, page stays 1 and the next load-more
                    // asks for 2 again.
                    page = pageIndex;
                    // More is expected only while isFenYe holds and the page just loaded is not
                    // empty; an empty page ends paging.
                    hasNext = model.isFenYe() && !model.getList().isEmpty();
                    if (footerView != null) {
                        footerView.setStatus(hasNext ? LoadMoreFooterView.LoadState.GONE : LoadMoreFooterView.LoadState.THE_END);
                    }
                    // An empty list after loading shows the empty view with its own text.
                    if (adapter.getItems().isEmpty()) {
                        stateLayout.showEmptyWithText("暂无照片");
                    } else {
                        stateLayout.showContent();
                    }
                }
            });
        }

        @Override
        public void onRefresh() {
            // Refresh and retry both restart at page 1, whose response resets page and hasNext
            // once it succeeds.
            loadPage(1);
        }

        @Override
        public void onRetry() {
            loadPage(1);
        }

        @Override
        public void onLoadRequested(RecyclerView recyclerView, LoadMoreFooterView footerView) {
            onLoadRequested(footerView);
        }

        @Override
        public void onLoadRequested(LoadMoreFooterView footerView) {
            // Kept so loadPage's callback can update this footer.
            this.footerView = footerView;
            if (hasNext) {
                loadPage(page + 1);
            } else {
                footerView.setStatus(LoadMoreFooterView.LoadState.THE_END);
            }
        }
    }

    /**
     * Binds one PhotoWallData to an image sized to its column and a description.
     */
    static class PhotoDelegate extends AdapterDelegate<PhotoWallData, PhotoDelegate.PhotoHolder> {

        @Override
        public PhotoHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
            return new PhotoHolder(inflater.inflate(R.layout.item_dk_photo_wall, parent, false));
        }

        @Override
        public void onBindViewHolder(List<?> items, PhotoWallData item, RecyclerView.Adapter adapter, PhotoHolder holder, int position) {
            ViewGroup.LayoutParams lp = holder.imgIv.getLayoutParams();
            // Each column is taken as half the screen width. For example, on a 1080 px screen with
            // an 800 × 600 photo, width is 540 and the height is 540 * 600 / 800 = 405.
            // Multiplying before dividing keeps integer precision, and a width of zero or less
            // falls back to WRAP_CONTENT instead of dividing by it.
            int width = holder.itemView.getResources().getDisplayMetrics().widthPixels / 2;
            // Keeps the photo's own proportions when the server gives its size.
            lp.height = item.getWidthVal() > 0 ? width * item.getHeightVal() / item.getWidthVal() : ViewGroup.LayoutParams.WRAP_CONTENT;
            // The height is set on every bind because holders are reused with the previous photo's
            // height.
            holder.imgIv.setLayoutParams(lp);
            ImageLoader.display(item.getUrl(), holder.imgIv, R.drawable.imgdefaultb);
            holder.descTv.setText(item.getMiaoshu());
        }

        @Override
        public boolean isForViewType(@NonNull Object item) {
            return item instanceof PhotoWallData;
        }

        static class PhotoHolder extends RecyclerView.ViewHolder {
            ImageView imgIv;
            TextView descTv;

            PhotoHolder(View itemView) {
                super(itemView);
                imgIv = itemView.findViewById(R.id.img_iv);
                descTv = itemView.findViewById(R.id.desc_tv);
            }
        }
    }
}
