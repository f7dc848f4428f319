/*
 * Builds a mini-program share image off the main thread and sends it to a WeChat chat session as a
 * mini-program card. A Builder collects the settings, and build() passes it to the constructor. If
 * the context is a LifecycleOwner, the constructor registers the helper so that destroy() runs on
 * ON_DESTROY. share() runs createShareBitmap through RxSchedulers.applyIoToMain and sends the
 * compressed bytes with sendToWeChat. It then reports the result to the optional callback.
 * createShareBitmap picks the downloaded image or a bundled asset as the background, then draws
 * the user's avatar and a "shared by" label onto it in drawShareCard.
 */
package com.lansator.bst.biz.home.user.wxmini;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.text.TextPaint;
import android.text.TextUtils;

import com.lansator.bst.util.RxSchedulers;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.BitmapUtil;
import com.lansator.sportsapp.model.User;
import com.lansator.sportsapp.service.UserManager;
import com.lansator.sportsapp.util.ListViewUtil;
import com.lansator.sportsapp.util.SpanUtil;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import io.reactivex.annotations.NonNull;

import java.io.IOException;
import java.io.InputStream;

/**
 * 微信小程序分享
 */

public class WXMiniShareHelper implements LifecycleObserver {
    /**
     * Comes from the builder. It is used to open assets, resolve colours and local image paths,
     * and its application context creates the WeChat API.
     */
    private Context context;
    private Builder builder;

    private Paint paint;
    /**
     * Holds the subscription from the latest share() call, which replaces the previous one.
     * destroy() disposes it so the consumers stop before the owner is gone.
     */
    private Disposable disposable;

    public WXMiniShareHelper(Builder builder) {
        this.builder = builder;
        this.context = builder.context;

        paint = new Paint();
        paint.setAntiAlias(true);

        // For other contexts, nothing disposes the subscription unless destroy() is called
        // directly.
        if (context instanceof LifecycleOwner) {
            ((LifecycleOwner) context).getLifecycle().addObserver(this);
        }
    }

    public void share() {
        // An exception thrown while building the bitmap, such as the IOException from opening the
        // asset, reaches the error consumer and becomes onError.
        disposable = Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> e) throws Exception {
                e.onNext(createShareBitmap());
                e.onComplete();
            }
        }).compose(RxSchedulers.<Bitmap>applyIoToMain())
                .subscribe(new Consumer<Bitmap>() {
                    @Override
                    public void accept(@NonNull Bitmap bitmap) throws Exception {
                        // onSuccess fires once sendReq has been issued, whatever sendReq returns.
                        // It does not report whether the user finished sharing in WeChat.
                        sendToWeChat(BitmapUtil.bitmapToByteArray(bitmap, true));

                        if (builder.callback != null) {
                            builder.callback.onSuccess();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        if (builder.callback != null) {
                            builder.callback.onError();
                        }
                    }
                });
    }


    /**
     * Runs from the lifecycle callback, or can be called directly. It is a no-op when share() was
     * never called or the stream already ended.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void destroy() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * 生成小程序分享图
     */
    public Bitmap createShareBitmap() throws IOException {
        Bitmap bitmap;

        String imagePath;
        // The local path is looked up only for a non-empty imageUrl, through the assignment inside
        // the condition. An empty path falls through to the asset.
        if (!TextUtils.isEmpty(builder.imageUrl) && !TextUtils.isEmpty(imagePath = BitmapUtil.getLocalImagePath(context, builder.imageUrl))) {
            // The background is decoded within 692x550. drawShareCard places the card's right edge
            // at x=670, inside this width.
            bitmap = BitmapUtil.decodeBitmap(imagePath, 692, 550);
        } else {
            bitmap = null;
        }

        // The decoded asset is copied to a mutable ARGB_8888 bitmap because a Canvas can only draw
        // into a mutable bitmap.
        if (null == bitmap) {
            InputStream inputStream = builder.context.getAssets().open(PIC_PATH);
            bitmap = BitmapFactory
                    .decodeStream(inputStream)
                    .copy(Bitmap.Config.ARGB_8888, true);
        }

        Canvas canvas = new Canvas(bitmap);
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        User user = UserManager.getInstance().getUser(builder.context);

        // 头像
        String iconUrl = user.getIcon();

        // Example: a nickname is shortened by SpanUtil.ellipsize with a limit of 12 and a "..."
        // suffix, then placed into the "来自%s的分享" label.
        String content = String.format("来自%s的分享", SpanUtil.ellipsize(user.getNickName(), 12, "..."));

        Bitmap userIcon = BitmapUtil.decodeBitmap(BitmapUtil.getLocalImagePath(builder.context, iconUrl), 48, 48);
        // If the avatar cannot be decoded, no card is drawn, and the background is returned as it
        // is.
        if (userIcon != null) {
            Bitmap avatarIcon = BitmapUtil.toAvatarBitmap(userIcon, 48);
            userIcon.recycle();

            drawShareCard(canvas, avatarIcon, content);

            // 回收头像
            avatarIcon.recycle();
        }
        return bitmap;
    }

    /**
     * 绘制用户分享卡片
     */
    private void drawShareCard(Canvas canvas, Bitmap icon, String text) {
        // Layout trace for textWidth 200: width = 200 + 68 + 32 = 300, so the card spans x 370–670
        // at y=20 and is 64 tall. The avatar sits 8 in from its corner. The text starts 68 in (8 +
        // 60), which leaves 32 after the text. The translations add up and are never restored.
        int cardWidth2First = 32;
        int margin = 8;
        int iconSize = 48;

        TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(28);

        int textWidth = ListViewUtil.getTextWidth(text, textPaint);

        // 文字宽度加上头像及间距的宽度
        int width = textWidth + 68 + cardWidth2First;
        int right = 670;
        // 将画布的偏移坐标设置为开始画卡片
        canvas.translate(right - width, 20);

        // 绘制卡片背景
        textPaint.setColor(Color.WHITE);
        // Alpha 200 keeps the white card partly see-through over the background.
        textPaint.setAlpha(200);
        RectF rectF = new RectF(0, 0, width, 16 * 4);
        // The corner radius equals the card height, so both ends are fully rounded.
        canvas.drawRoundRect(rectF, 16 * 4, 16 * 4, textPaint);

        // 将画笔透明度还原
        textPaint.setAlpha(255);

        // 绘制用户头像，并设置相对画布的偏移
        canvas.translate(margin, margin);
        canvas.drawBitmap(icon, null, new Rect(0, 0, iconSize, iconSize), textPaint);

        // 设置文字颜色
        textPaint.setColor(ContextCompat.getColor(context, R.color.text_color_1));

        // 设置偏移，相对画布
        canvas.translate(60, 0);

        // 绘制文字
        canvas.drawText(text, 0, ListViewUtil.getBaseline(textPaint, new Rect(0, 0, textWidth, iconSize)),
                textPaint);

        icon.recycle();
    }

    /**
     * Builds a mini-program object from the builder's URL and path plus USER_NAME, and wraps it
     * with title, description and thumbnail. WXSceneSession sends the request to a chat session. A
     * new API instance is created on each call from the application context.
     */
    private void sendToWeChat(byte[] thumbData) {
        WXMiniProgramObject miniProgram = new WXMiniProgramObject();
        miniProgram.webpageUrl = builder.webPageUrl;
        miniProgram.userName = USER_NAME;
        miniProgram.path = builder.path;

        WXMediaMessage msg = new WXMediaMessage(miniProgram);
        msg.title = builder.title;
        msg.description = builder.description;
        msg.thumbData = thumbData;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = TRANSACTION_WEBPAGE;
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;

        IWXAPI api = WXAPIFactory.createWXAPI(context.getApplicationContext(), AppConfig.WX_APP_ID);
        api.sendReq(req);
    }

    /**
     * Only the context is set up front. The other fields stay null unless a setter is called. A
     * null callback means no result is reported. Each setter returns this for chaining.
     */
    public static class Builder {
        private Context context;
        private String imageUrl;
        private String webPageUrl;
        private String path;
        private String title;
        private String description;
        private ShareCallback callback;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Replaces the context given to the constructor. It must be called before build(), because
         * the helper reads the context only in its constructor.
         */
        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        public Builder setPath(String path) {
            this.path = path;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setWebPageUrl(String webPageUrl) {
            this.webPageUrl = webPageUrl;
            return this;
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder setCallback(ShareCallback callback) {
            this.callback = callback;
            return this;
        }

        public WXMiniShareHelper build() {
            return new WXMiniShareHelper(this);
        }
    }

    /**
     * Called on the main thread from share(): onSuccess after the request is sent, onError when
     * building or sending throws.
     */
    public interface ShareCallback {
        void onSuccess();

        void onError();
    }


    /**
     * ========== 微信小程序相关 ==========
     */
    public static void launchMiniProgram(Context context, String userName, String path) {
        // Needs no Builder. It opens the given mini program directly and sets the path only when
        // it is non-empty.
        IWXAPI api = WXAPIFactory.createWXAPI(context, AppConfig.WX_APP_ID);

        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName;
        if (!TextUtils.isEmpty(path)) {
            req.path = path;
        }
        req.miniprogramType = 0;                // 可选打开 开发版，体验版和正式版
        api.sendReq(req);
    }

    public static final String USER_NAME = "YOUR_MINI_PROGRAM_ID";          // 小程序原始ID
    /**
     * Asset opened through AssetManager when no downloaded image could be decoded.
     */
    public static final String PIC_PATH = "wx_share/pic_share_wx_mini_vip.png";
    /**
     * The transaction string set on every share request.
     */
    public static final String TRANSACTION_WEBPAGE = "webpage";
}
