/*
 * Bottom-anchored dialog that lists the enabled share platforms in a grid and, when one is tapped,
 * passes that platform and the stored ShareData to the ShareHandler, then closes. The constructor
 * collects the platforms' display names once. onCreate sets up the window and content built by
 * buildLayout. onItemClick maps the tapped position back to a platform through the same name list
 * that feeds the grid adapter.
 */
package cn.veltelio.marketing.share.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;
import android.widget.LinearLayout;

import cn.veltelio.CustomStyle;
import cn.veltelio.common.util.ContextUtils;
import cn.veltelio.common.util.DrawableUtils;
import cn.veltelio.marketing.share.ShareHandler;
import cn.veltelio.marketing.share.adapter.ShareItemAdapter;
import cn.veltelio.marketing.share.domain.BMPlatform;
import cn.veltelio.marketing.share.domain.ShareData;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享弹窗
 *
 */
public class ShareDialog extends Dialog implements OnItemClickListener {
    /**
     * Used to build the views and checked with ContextUtils before a click triggers a share.
     */
    protected Context context;
    private ShareHandler shareHandler;
    private ShareData shareData;
    /**
     * Display names in the order getOpenedShare returns them; the adapter and onItemClick index
     * this same list, so grid positions and names stay aligned.
     */
    private ArrayList<String> platformNames = new ArrayList<String>();
    /**
     * Style key passed both to CustomStyle for the popup background and to the item adapter.
     */
    private String style;

    public ShareDialog(Context context, ShareHandler shareHandler, ShareData shareData, String style) {
        super(context);
        this.context = context;
        this.shareHandler = shareHandler;
        this.shareData = shareData;
        this.style = style;

        // A null or empty result leaves platformNames empty, so the grid later gets zero columns
        // and no items.
        List<BMPlatform> openedPlatforms = BMPlatform.getOpenedShare();
        if (openedPlatforms != null && openedPlatforms.size() > 0) {
            for (BMPlatform bmPlatform : openedPlatforms) {
                // Only the eleven listed constants add their getPlatformName value; any other
                // constant falls to default and is left out of the grid.
                switch (bmPlatform) {
                    case PLATFORM_WXSESSION:
                        platformNames.add(BMPlatform.getPlatformName(BMPlatform.PLATFORM_WXSESSION));
                        break;
                    case PLATFORM_WXTIMELINE:
                        platformNames.add(BMPlatform.getPlatformName(BMPlatform.PLATFORM_WXTIMELINE));
                        break;
                    case PLATFORM_TENCENTWEIBO:
                        platformNames.add(BMPlatform.getPlatformName(BMPlatform.PLATFORM_TENCENTWEIBO));
                        break;
                    case PLATFORM_EMAIL:
                        platformNames.add(BMPlatform.getPlatformName(BMPlatform.PLATFORM_EMAIL));
                        break;
                    case PLATFORM_MESSAGE:
                        platformNames.add(BMPlatform.getPlatformName(BMPlatform.PLATFORM_MESSAGE));
                        break;
                    case PLATFORM_COPYLINK:
                        platformNames.add(BMPlatform.getPlatformName(BMPlatform.PLATFORM_COPYLINK));
                        break;
                    case PLATFORM_SINAWEIBO:
                        platformNames.add(BMPlatform.getPlatformName(BMPlatform.PLATFORM_SINAWEIBO));
                        break;
                    case PLATFORM_RENN:
                        platformNames.add(BMPlatform.getPlatformName(BMPlatform.PLATFORM_RENN));
                        break;
                    case PLATFORM_QQ:
                        platformNames.add(BMPlatform.getPlatformName(BMPlatform.PLATFORM_QQ));
                        break;
                    case PLATFORM_QZONE:
                        platformNames.add(BMPlatform.getPlatformName(BMPlatform.PLATFORM_QZONE));
                        break;
                    case PLATFORM_MORE_SHARE:
                        platformNames.add(BMPlatform.getPlatformName(BMPlatform.PLATFORM_MORE_SHARE));
                        break;
                    default:
                        break;
                }
            }

        }
    }


    private LinearLayout buildLayout() {

        LinearLayout container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        // Margins are in pixels. This params object is reused for the grid, so both views get the
        // same width, height and margins.
        params.setMargins(0, 25, 0, 25);
        container.setLayoutParams(params);

        GridView gridView = new GridView(context);
        // An empty BitmapDrawable draws nothing, so tapped cells show no selector highlight.
        gridView.setSelector(new BitmapDrawable());
        int platforms = platformNames.size();
        // At most three columns: 2 platforms give 2 columns in one row; 7 give 3 columns over 3
        // rows.
        if (platforms < 3) {
            gridView.setNumColumns(platforms);
        } else {
            gridView.setNumColumns(3);
        }

        // The grid's background depends on style through CustomStyle and DrawableUtils.
        String strSharePopupBg = CustomStyle.getSocialPopUpBg(style);
        Drawable drawableSharePopupBg = DrawableUtils.createBackground(15.0F, strSharePopupBg);
        gridView.setBackgroundDrawable(drawableSharePopupBg);
        gridView.setLayoutParams(params);
        gridView.setPadding(0, 40, 0, 40);
        gridView.setAdapter(new ShareItemAdapter(context, platformNames, style));
        // The dialog itself handles clicks, which routes taps into onItemClick.
        gridView.setOnItemClickListener(this);

        container.addView(gridView);

        return container;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before setContentView, since window features cannot be requested once content
        // is added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        // Anchors the dialog to the bottom; the empty drawable leaves only the grid's own
        // background visible.
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawable(new BitmapDrawable());
        this.setContentView(buildLayout());
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // If the context is no longer available, the tap is ignored and the dialog stays open.
        if (ContextUtils.isAvailable(this.context)) {
            // The position indexes platformNames; the name is converted back to a BMPlatform for
            // the handler.
            shareHandler.share(
                    BMPlatform.getBMPlatformByName(this.platformNames.get(position)),
                    this.shareData);
            this.dismiss();
        }
    }


}
