/*
 * Share dialog that lists share targets in a three-column grid docked at the bottom of the screen.
 * A factory method stores the content and options in arguments, and onCreate reads them back.
 * onCreateView binds the RecyclerView, onViewCreated creates the ShareHelper, and
 * onActivityCreated styles the window and fills the grid, in that order. Tapping a target hands
 * the stored content to ShareHelper, notifies the complete listener and closes the dialog.
 */
package com.lansator.sportsapp.biz.fragment.bstpage;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.ShareHelper;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

public class ShareFragment extends DialogFragment {

    /**
     * Values 0..3 select entries in the mediaTypes argument; 4 has no case in addMediaItems and
     * adds nothing.
     */
    public static final int TYPE_WEIXIN = 0;
    public static final int TYPE_WEIXIN_CIRCLE = 1;
    public static final int TYPE_QQ = 2;
    public static final int TYPE_QZONE = 3;
    public static final int TYPE_OTHER = 4;

    public static final int DEFAULT_TYPE = TYPE_QZONE;
    public static final int FALLBACK_TYPE = TYPE_QQ;

    /**
     * onCreate overwrites this whenever arguments exist. Factories that store no type leave the
     * key absent, Bundle.getInt then returns 0, and the value becomes TYPE_WEIXIN even if
     * setShareType was called earlier.
     */
    int shareType = TYPE_WEIXIN;

    private static final String KEY_TYPE = "share_type";
    private static final String KEY_TITLE = "share_title";
    private static final String KEY_TEXT = "share_text";
    private static final String KEY_IMAGE_URL = "share_imageUrl";
    private static final String KEY_TARGET_URL = "share_targetUrl";
    private static final String KEY_MEDIA = "share_media";

    private String title;
    private String text;
    private String imageUrl;
    private String targetUrl;

    private int[] mediaTypes;

    private ShareHelper shareHelper;
    private ShareHelper.ShareSuccessListener shareResultListener;
    private ShareHelper.ShareCallback shareStartListener;
    private ShareCallback shareCompleteListener;

    @BindView(R.id.media_rv)
    RecyclerView mMediaRv;

    public interface ShareCallback {
        void onShareComplete();
    }

    public ShareFragment() {
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupDialogWindow();
        LoadMoreDelegationAdapter adapter = new LoadMoreDelegationAdapter(false, null);
        adapter.delegatesManager.addDelegate(new MediaItemDelegate());
        mMediaRv.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        mMediaRv.setAdapter(adapter);

        // 添加分享项
        addMediaItems(adapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.CustomDialog);
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            shareType = bundle.getInt(KEY_TYPE);
            title = bundle.getString(KEY_TITLE);
            text = bundle.getString(KEY_TEXT);
            imageUrl = bundle.getString(KEY_IMAGE_URL);
            targetUrl = bundle.getString(KEY_TARGET_URL);
            mediaTypes = bundle.getIntArray(KEY_MEDIA);
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.test_fragment_share, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        shareHelper = new ShareHelper(getActivity());
    }


    /**
     * Dims the background to 0.4, docks the window at the bottom and sizes it to full width and
     * content height. A one-shot layout listener then caps the height at two thirds of the screen.
     * Example: on a 1920 px screen the limit is 1280, so a 1500 px content view gets a 1280 px
     * window, while a 900 px view keeps its wrapped height.
     */
    public void setupDialogWindow() {
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = 0.4f;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
        getDialog().setCanceledOnTouchOutside(true);//true:点击窗口外部，窗口消失, false:点击窗口外部，窗口不消失
        getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);//设置自定义宽高
        final View view = getView();
        if (view != null) {
            view.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        int height = view.getMeasuredHeight();
                        int screenHeight = getScreenHeight(getContext());
                        int suitHeight = (screenHeight * 2) / 3;
                        if (height > suitHeight) {
                            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, suitHeight);
                        }
                        // removeOnGlobalLayoutListener does not exist on older APIs, so those take
                        // the older removal method.
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
                            view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        } else {
                            view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        }
                    }
                });
        }
    }
    /**
     * The four factory methods differ only in whether they store the type and the media list;
     * whatever is left out falls back to the defaults described for shareType and addMediaItems.
     */
    public static ShareFragment newTypedInstanceWithMedia(int shareType, String title, String text, String imageUrl, String targetUrl, int[] mediaTypes) {
        ShareFragment fragment = new ShareFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TYPE, shareType);
        bundle.putString(KEY_TITLE, title);
        bundle.putString(KEY_TEXT, text);
        bundle.putString(KEY_IMAGE_URL, imageUrl);
        bundle.putString(KEY_TARGET_URL, targetUrl);
        bundle.putIntArray(KEY_MEDIA, mediaTypes);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static ShareFragment newInstanceWithMedia(String title, String text, String imageUrl, String targetUrl, int[] mediaTypes) {
        ShareFragment fragment = new ShareFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_TITLE, title);
        bundle.putString(KEY_TEXT, text);
        bundle.putString(KEY_IMAGE_URL, imageUrl);
        bundle.putString(KEY_TARGET_URL, targetUrl);
        bundle.putIntArray(KEY_MEDIA, mediaTypes);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static ShareFragment newInstance(String title, String text, String imageUrl, String targetUrl) {
        ShareFragment fragment = new ShareFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_TITLE, title);
        bundle.putString(KEY_TEXT, text);
        bundle.putString(KEY_IMAGE_URL, imageUrl);
        bundle.putString(KEY_TARGET_URL, targetUrl);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static ShareFragment newTypedInstance(int shareType, String title, String text, String imageUrl, String targetUrl) {
        ShareFragment fragment = new ShareFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TYPE, shareType);
        bundle.putString(KEY_TITLE, title);
        bundle.putString(KEY_TEXT, text);
        bundle.putString(KEY_IMAGE_URL, imageUrl);
        bundle.putString(KEY_TARGET_URL, targetUrl);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * A null or empty mediaTypes shows all four targets. Otherwise targets appear in array order,
     * one per entry, so [2, 0] gives QQ then WeChat, a repeated value adds a repeated tile, and
     * values outside 0..3 are skipped.
     */
    private void addMediaItems(LoadMoreDelegationAdapter adapter) {
        List<Object> items = new ArrayList<>();
        if (mediaTypes == null || mediaTypes.length == 0) {
            items.add(new ShareMediaItem(SHARE_MEDIA.WEIXIN, "微信", R.drawable.btn_weixin_green));
            items.add(new ShareMediaItem(SHARE_MEDIA.WEIXIN_CIRCLE, "朋友圈", R.drawable.btn_pengyouquan_green));
            items.add(new ShareMediaItem(SHARE_MEDIA.QQ, "QQ", R.drawable.btn_qq_bule));
            items.add(new ShareMediaItem(SHARE_MEDIA.QZONE, "QQ空间", R.drawable.btn_qqzone_yellow));
        } else {
            for (int type : mediaTypes) {
                switch (type) {
                    case TYPE_WEIXIN:
                        items.add(new ShareMediaItem(SHARE_MEDIA.WEIXIN, "微信", R.drawable.btn_weixin_green));
                        break;
                    case TYPE_WEIXIN_CIRCLE:
                        items.add(new ShareMediaItem(SHARE_MEDIA.WEIXIN_CIRCLE, "朋友圈", R.drawable.btn_pengyouquan_green));
                        break;
                    case TYPE_QQ:
                        items.add(new ShareMediaItem(SHARE_MEDIA.QQ, "QQ", R.drawable.btn_qq_bule));
                        break;
                    case TYPE_QZONE:
                        items.add(new ShareMediaItem(SHARE_MEDIA.QZONE, "QQ空间", R.drawable.btn_qqzone_yellow));
                        break;
                }
            }
        }
        adapter.setItems(items);
    }

    /**
     * One grid tile: the platform passed to ShareHelper, its label and its icon resource.
     */
    private static class ShareMediaItem {
        ShareMediaItem(SHARE_MEDIA media, String title, int iconRes) {
            this.media = media;
            this.title = title;
            this.iconRes = iconRes;
        }

        private SHARE_MEDIA media;
        private String title;
        private int iconRes;
    }

    /**
     * Row views are bound in the constructor, so they are ready when onBindViewHolder runs.
     */
    static class MediaHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon_iv)
        ImageView mIconIv;
        @BindView(R.id.name_tv)
        TextView mNameTv;

        MediaHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Claims every ShareMediaItem in the adapter's list and binds each one to a tile that shares
     * to that item's platform when tapped.
     */
    private class MediaItemDelegate extends AdapterDelegate<ShareMediaItem, MediaHolder> {

        @Override
        public MediaHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int type) {
            return new MediaHolder(inflater.inflate(R.layout.item_share_fragment_media, parent, false));
        }

        @Override
        public void onBindViewHolder(List<?> t, final ShareMediaItem item, RecyclerView.Adapter adapter, final MediaHolder holder, int pos) {
            holder.mIconIv.setImageResource(item.iconRes);
            holder.mNameTv.setText(item.title);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shareTo(item);
                }
            });
        }

        @Override
        public boolean isForViewType(@NonNull Object url) {
            return url instanceof ShareMediaItem;
        }
    }

    /**
     * Full display height in pixels, used as the base for the two-thirds limit.
     */
    private int getScreenHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }

    // 分享到
    private void shareTo(ShareMediaItem item) {
        // Uses the title, text, image and link read from the arguments. The complete listener
        // fires as soon as share2 returns, apart from the success listener passed to ShareHelper,
        // and the dialog always closes afterwards.
        shareHelper.setShareType(shareType);
        shareHelper.share2(item.media,title, text, imageUrl, targetUrl);
        shareHelper.setCallback2(shareStartListener);
        shareHelper.setSuccessListener(shareResultListener);
        if (null != shareCompleteListener) {
            shareCompleteListener.onShareComplete();
        }
        dismiss();
    }

    /**
     * Despite the parameter name, this stores the success listener that shareTo passes to
     * ShareHelper.setSuccessListener.
     */
    public void setShareResultListener(ShareHelper.ShareSuccessListener shareCompleteListener) {
        this.shareResultListener = shareCompleteListener;
    }

    public void setShareStartListener(ShareHelper.ShareCallback shareCompleteListener) {
        this.shareStartListener = shareCompleteListener;
    }

    public void setShareCompleteListener(ShareCallback shareCompleteListener) {
        this.shareCompleteListener = shareCompleteListener;
    }
}
