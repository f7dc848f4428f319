/*
 * Shows an expert's introduction page: an optional title, an optional good-at section and an HTML
 * introduction whose images open ImageBrowserActivity when tapped. onCreate reads the expert id
 * and prepares the state view and API, onCreateView binds the views, and the first lazy load, or a
 * retry from the error view, fetches the introduction and fills those views, hiding the title and
 * good-at blocks when their text is empty.
 */
package com.lansator.bst.biz.expert.detail;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.product.expert.ProductServerApi;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.common.ImageBrowserActivity;
import com.lansator.bst.common.image.ImageClickSpan;
import com.lansator.bst.common.image.ImageHtmlHelper;
import com.lansator.bst.model.product.expert.ExpertIntroduceInfo;
import com.lansator.bst.util.FilterNullMap;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.LoadStatusView;

import java.util.Map;

public class ExpertIntroduceFragment extends BaseFragment implements LoadStatusView.OnRetryListener, ImageClickSpan.SpanImageClickListener {
    /**
     * Stores the id under the key onCreate reads back.
     */
    public static ExpertIntroduceFragment newInstance(String id) {

        Bundle args = new Bundle();
        args.putString("id", id);
        ExpertIntroduceFragment fragment = new ExpertIntroduceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private LoadStatusView stateManager;
    private FrameLayout titleLayout;
    private TextView titleText;
    private LinearLayout goodAtLayout;
    private TextView goodAtTitleText;
    private TextView goodAtText;
    private TextView introduceText;

    private ProductServerApi productApi;
    private String expertId;

    /**
     * The views bound in onCreateView already exist by the time this hook runs, so the response
     * callback can write straight into them.
     */
    @Override
    public void onLazyLoad() {
        super.onLazyLoad();

        loadIntroduce();
    }

    @Override
    public void onRetry() {
        loadIntroduce();
    }

    /**
     * Each call builds a fresh parameter map with just the expert id; an error swaps in the error
     * view, whose retry calls back here, and success shows the content before binding it.
     */
    private void loadIntroduce() {
        Map<String, String> params = new FilterNullMap<>();
        params.put("expertId", expertId);
        productApi.loadExpertIntroduce(params, new ResponseCallback<ExpertIntroduceInfo>() {
            @Override
            public void onResult(ApiResponse<ExpertIntroduceInfo> response) {
                if (response.hasError()) {
                    stateManager.showError();
                } else {
                    stateManager.showContent();
                    ExpertIntroduceInfo info = response.getData();
                    bindIntroduce(info);
                }
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        stateManager = new LoadStatusView.Builder(getContext()).build();
        stateManager.setOnRetryListener(this);

        productApi = new ProductServerApi(getContext());

        if (getArguments() != null) {
            // A missing key falls back to an empty id; with no arguments at all expertId stays
            // null.
            expertId = getArguments().getString("id", "");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = stateManager.setContentById(R.layout.fragment_expert_introduce);

        bindViews(contentView);
        return contentView;
    }

    private void bindIntroduce(ExpertIntroduceInfo info) {

        String title = info.getTitle();
        if (TextUtils.isEmpty(title)) {
            titleLayout.setVisibility(View.GONE);
        } else {
            titleLayout.setVisibility(View.VISIBLE);
            titleText.setText(title);
        }

        // Visibility depends only on the good-at text; its heading is set whenever that text is
        // present, even if the heading itself is empty.
        if (TextUtils.isEmpty(info.getGoodAt())) {
            goodAtLayout.setVisibility(View.GONE);
        } else {
            goodAtLayout.setVisibility(View.VISIBLE);
            goodAtTitleText.setText(info.getGoodAtTitle());
            goodAtText.setText(info.getGoodAt());
        }

        // The introduction is rendered as HTML with this fragment as the image-click listener, so
        // taps on its images reach onImageClick.
        ImageHtmlHelper.setHtmlText(introduceText, info.getIntroduce(), this);
    }

    private void bindViews(View contentView) {
        titleLayout = (FrameLayout) contentView.findViewById(R.id.title_fl);
        titleText = (TextView) contentView.findViewById(R.id.title_tv);
        goodAtLayout = (LinearLayout) contentView.findViewById(R.id.good_at_ll);
        goodAtTitleText = (TextView) contentView.findViewById(R.id.good_at_title_tv);
        goodAtText = (TextView) contentView.findViewById(R.id.good_at_tv);
        introduceText = (TextView) contentView.findViewById(R.id.introduce_tv);
    }

    /**
     * Opens the tapped image by its URL in ImageBrowserActivity; the clicked view is not used.
     */
    @Override
    public void onImageClick(String imageUrl, View view) {
        Intent intent = ImageBrowserActivity.createIntent(getContext(), imageUrl);
        startActivity(intent);
    }
}
