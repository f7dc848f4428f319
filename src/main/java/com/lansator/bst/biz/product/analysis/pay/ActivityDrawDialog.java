/*
 * Shows a bottom-sheet prize draw in which the user taps one cell of a four-column gift grid to
 * draw a prize. Prize data either arrives through newInstance's arguments, read in onCreate, or is
 * fetched by requestPrize when absent. showPrize then fills the title, the description, the
 * "again" button and the gift list. A tap on a gift calls the draw API behind a loading dialog. On
 * success, hasDrawn blocks further taps, the tapped cell shows the result image through Glide, and
 * a sendPlaySuccess event is posted on the default EventBus. onCreate must build stateManager and
 * payApi before onViewCreated and onActivityCreated use them.
 */
package com.lansator.bst.biz.product.analysis.pay;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.product.pay.PayServerApi;
import com.lansator.bst.model.product.DrawPrizeInfo;
import com.lansator.bst.model.product.PayAfterPrizeInfo;
import com.lansator.bstapplib.R;
import com.lansator.bstapplib.R2;
import com.lansator.sportsapp.model.evbus.sendPlaySuccess;
import com.lansator.sportsapp.util.SpanUtil;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.util.NumberUtils;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.widget.LoadingDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * 活动抽奖
 */
public class ActivityDrawDialog extends BottomSheetDialogFragment implements LoadStatusView.OnRetryListener, DrawGiftAdapter.OnGiftClickListener {

    @BindView(R2.id.count_tv)
    TextView mCountTv;
    @BindView(R2.id.again_tv)
    TextView mAgainTv;
    @BindView(R2.id.desc_tv)
    TextView mDescTv;
    @BindView(R2.id.gift_rv)
    RecyclerView mGiftRv;
    @BindView(R2.id.content_ll)
    LinearLayout mContentLl;
    /**
     * Switches mContentLl between the loading, error and content states; its retry callback is
     * this dialog's onRetry.
     */
    private LoadStatusView stateManager;
    private LoadMoreDelegationAdapter giftAdapter;
    private PayServerApi payApi;
    private PayAfterPrizeInfo prizeInfo;
    private LoadingDialog loadingDialog;
    /**
     * Set true only after a successful draw and cleared by showPrize, so each loaded prize set
     * allows one successful draw.
     */
    private boolean hasDrawn;

    private static final String PARAMS_DATA_KEY = "params_data";

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mGiftRv.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        giftAdapter = new LoadMoreDelegationAdapter(false, null);
        DrawGiftAdapter giftAdapterDelegate = new DrawGiftAdapter();
        // The delegate reports taps back to onGiftClick together with the tapped cell's holder.
        giftAdapterDelegate.setOnGiftClickListener(this);
        giftAdapter.delegatesManager.addDelegate(giftAdapterDelegate);
        mGiftRv.setAdapter(giftAdapter);
        // When prize data came in through newInstance, no network request is made at all.
        if (prizeInfo != null) {
            showPrize();
        } else {
            requestPrize();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        stateManager = new LoadStatusView.Builder(getContext()).build();
        stateManager.setOnRetryListener(this);

        payApi = new PayServerApi(getActivity());

        // Without arguments prizeInfo stays null, and onActivityCreated then falls through to
        // requestPrize.
        Bundle args = getArguments();
        if (args != null) {
            prizeInfo = args.getParcelable(PARAMS_DATA_KEY);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_activity_draw, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Tied to the view rather than to onDestroy, because the callbacks in requestPrize and
        // onGiftClick write to views that are gone after this point.
        payApi.disposeAll();
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog is null when the fragment is not being shown as a dialog, and in that case the
        // sheet setup is skipped.
        if (getDialog() != null) {
            View bottomSheet = getDialog().findViewById(android.support.design.R.id.design_bottom_sheet);
            BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
            if (behavior != null) {
                // Opens fully expanded instead of at the bottom sheet's collapsed peek height.
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
            // Clears the sheet container's own background so that only the inflated layout's
            // background is visible.
            bottomSheet.setBackgroundResource(R.color.transparent);
        }
    }

    @OnClick({R2.id.again_tv, R2.id.close_iv})
    public void onViewClicked(View view) {
        // Ids are compared against R, not R2; R2 is used only in the annotations.
        int i = view.getId();
        if (i == R.id.close_iv) {
            dismissAllowingStateLoss();
        } else if (i == R.id.again_tv) {
            onRetry();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        stateManager.setContent(mContentLl);
    }

    private void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Shared by the stateManager retry and the "again" button. A successful reload goes through
     * showPrize, which clears hasDrawn and enables another draw.
     */
    @Override
    public void onRetry() {
        stateManager.showLoading();
        requestPrize();
    }

    private void requestPrize() {
        payApi.loadPayAfterPrize(new ResponseCallback<PayAfterPrizeInfo>() {
            @Override
            public void onResult(ApiResponse<PayAfterPrizeInfo> response) {
                // On failure the previous prizeInfo is kept and only the error state is shown.
                if (response.hasError()) {
                    ToastUtil.getInstance(getContext()).show(response.getMessage());
                    stateManager.showError();
                } else {
                    stateManager.showContent();
                    prizeInfo = response.getData();
                    showPrize();
                }
            }
        });
    }

    /**
     * A null prizeInfo can reach here only from a successful response with no data, and that case
     * is shown as an error.
     */
    private void showPrize() {
        if (prizeInfo == null) {
            stateManager.showError();
            return;
        } else {
            stateManager.showContent();
        }
        // Each newly shown prize set may be drawn again.
        hasDrawn = false;

        if (TextUtils.isEmpty(prizeInfo.getTitle())) {
            mCountTv.setVisibility(View.GONE);
        } else {
            mCountTv.setVisibility(View.VISIBLE);
            mCountTv.setText(prizeInfo.getTitle());
        }
        if (TextUtils.isEmpty(prizeInfo.getDesc())) {
            mDescTv.setVisibility(View.GONE);
        } else {
            mDescTv.setVisibility(View.VISIBLE);
            mDescTv.setText(prizeInfo.getDesc());
        }
        // For example, a num of "2" gives 2 > 1 and shows the again button, while "1" hides it.
        if (NumberUtils.toInt(prizeInfo.getNum()) > 1) {
            mAgainTv.setVisibility(View.VISIBLE);
        } else {
            mAgainTv.setVisibility(View.GONE);
        }
        giftAdapter.setItems(prizeInfo.getGift());
    }

    /**
     * The data travels as a Parcelable argument, so the framework restores it when the fragment is
     * recreated.
     */
    public static ActivityDrawDialog newInstance(PayAfterPrizeInfo prizeInfo) {
        Bundle args = new Bundle();
        args.putParcelable(PARAMS_DATA_KEY, prizeInfo);
        ActivityDrawDialog fragment = new ActivityDrawDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onGiftClick(DrawGiftAdapter.GiftViewHolder holder) {
        // Taps are ignored once a draw has succeeded for the current prize set.
        if (hasDrawn) return;
        showLoading();
        payApi.loadDrawPrize(new ResponseCallback<DrawPrizeInfo>() {
            @Override
            public void onResult(ApiResponse<DrawPrizeInfo> response) {
                // The loading dialog is closed on both outcomes; on error, hasDrawn stays false,
                // so the user can tap again.
                dismissLoading();
                if (response.hasError()) {
                    ToastUtil.getInstance(getContext()).show(response.getMessage());
                } else {
                    hasDrawn = true;
                    DrawPrizeInfo result = response.getData();
                    showGiftResult(holder, result);
                    // Any EventBus subscriber to sendPlaySuccess is told that a draw succeeded.
                    EventBus.getDefault().post(new sendPlaySuccess());
                }
            }
        });
    }

    /**
     * Each call creates a new dialog and replaces the reference that dismissLoading closes. The
     * dialog is placed on the child fragment manager, so it belongs to this sheet.
     */
    private void showLoading() {
        loadingDialog = new LoadingDialog();
        loadingDialog.show(getChildFragmentManager(), loadingDialog.getClass().getName());
    }

    /**
     * Shows the spinner and the result image view while keeping the gift text hidden;
     * GiftImageListener reveals the text after the image has loaded and animated.
     */
    private void showGiftResult(DrawGiftAdapter.GiftViewHolder holder, DrawPrizeInfo result) {
        holder.loadingIv.setVisibility(View.VISIBLE);
        holder.loadingIv.setImageResource(R.drawable.icon_loading);
        holder.drawIv.setVisibility(View.VISIBLE);

        // The prize name is styled by SpanUtil with the single red_bounced colour.
        Spanned spanned = SpanUtil.format(String.format("", result.getGift()),
                new int[]{ContextCompat.getColor(getContext(), R.color.red_bounced)});
        holder.giftTv.setText(spanned);
        holder.giftTv.setVisibility(View.GONE);
        // dontAnimate turns off Glide's own transition, so the listener's scale-alpha animation is
        // the only one. The target's count of 1 plays an animated image once.
        Glide.with(this).load(result.getGiftImg())
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE)
                .dontAnimate()
                .listener(new GiftImageListener(holder)).into(new com.bumptech.glide.request.target.GlideDrawableImageViewTarget(holder.drawIv, 1));
    }

    /**
     * Holds the tapped cell so that the Glide callbacks can update that cell.
     */
    private class GiftImageListener implements RequestListener<String, com.bumptech.glide.load.resource.drawable.GlideDrawable> {

        DrawGiftAdapter.GiftViewHolder holder;

        public GiftImageListener(DrawGiftAdapter.GiftViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public boolean onException(Exception e, String model, Target<com.bumptech.glide.load.resource.drawable.GlideDrawable> target, boolean isFirstResource) {
            // Returning false leaves the failure to Glide's default handling; the spinner set in
            // showGiftResult stays in place.
            return false;
        }

        @Override
        public boolean onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource, String model, Target<com.bumptech.glide.load.resource.drawable.GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
            // Re-checks prizeInfo, because this callback can arrive after the data has changed.
            if (prizeInfo != null && NumberUtils.toInt(prizeInfo.getNum()) > 1) {
                mAgainTv.setVisibility(View.VISIBLE);
            }
            // Resource id 0 clears the spinner image.
            holder.loadingIv.setImageResource(0);
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.scale_alpha_visible);
            holder.drawIv.startAnimation(animation);
            // The listener is attached right after starting the animation; the animation runs on
            // later frames, so onAnimationEnd still arrives.
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    holder.giftTv.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            // Returning false lets Glide put the loaded drawable into drawIv itself.
            return false;
        }
    }
}
