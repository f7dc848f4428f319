/*
 * Shows a drop-down popup as wide as the screen that lists DataActuaryOpen data, and only displays
 * it once that data has loaded. A call to showAsDropDown does not open the window. It stores the
 * anchor and offsets, inflates the content, shows a loading dialog and starts the request, with
 * this popup as the callback. onResult then closes the dialog. On code 200 with data, it opens the
 * window at the saved anchor and fills the list. Any other outcome shows a toast, and the popup
 * never appears.
 */
package com.lansator.sportsapp.biz.actuarypage.bigindextab;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.lansator.bstapplib.R;
import com.lansator.callback.DataCallbacks;
import com.lansator.app.helper.ActivityRequestHelper;
import com.lansator.sportsapp.adapter.dataActuary.DataActuaryOpenAdapter;
import com.lansator.sportsapp.model.dataActuary.DataActuaryOpen;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.LoadingDialog;
import com.selvalio.common.util.DeviceUtils;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

public class BigOddsPopup extends PopupWindow implements DataCallbacks.DataActuaryOpenCallback {
    private static final String TAG = BigOddsPopup.class.getCanonicalName();
    /**
     * The anchor and offsets are stored by showAsDropDown so that onResult can place the popup
     * later, after the asynchronous load has finished.
     */
    private View anchorView;
    private int anchorX;
    private int anchorY;

    private Context context;
    private FragmentManager fragmentManager;
    private ActivityRequestHelper payHelper;
    private LoadingDialog loadingDialog;

    private RecyclerView openRecycler;

    public BigOddsPopup(Context context, FragmentManager fragmentManager) {
        super(context);
        this.context = context;
        this.fragmentManager = fragmentManager;
        payHelper = new ActivityRequestHelper();
        loadingDialog = new LoadingDialog();
    }

    @Override
    public void showAsDropDown(View anchor, int xOff, int yOff) {
        this.anchorView = anchor;
        this.anchorX = xOff;
        this.anchorY = yOff;
        View openView = LayoutInflater.from(anchor.getContext()).inflate(R.layout.view_data_actuary_open, new LinearLayout(anchor.getContext()), false);
        setContentView(openView);
        setOutsideTouchable(false);
        setFocusable(true);
        setAnimationStyle(0);
        setBackgroundDrawable(new ColorDrawable());
        setWidth(DeviceUtils.getScreenWidth(anchor.getContext()));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // The RecyclerView is found here, so onResult relies on showAsDropDown having run first.
        openRecycler = (RecyclerView) openView.findViewById(R.id.open_rv);

        loadOpenData();
    }

    private void loadOpenData() {
        loadingDialog.show(fragmentManager, null);
        payHelper.loadDataActuaryOpen(context, TAG, this);
    }

    @Override
    public void onResult(int code, @Nullable DataActuaryOpen open) {
        // With a null context the result is dropped, and neither the dialog nor any view is
        // touched.
        if (context == null) return;
        loadingDialog.dismiss();
        if (code == 200 && open != null) {
            // This check keeps the window from being shown a second time when a result arrives
            // while it is already open.
            if (!isShowing())
                super.showAsDropDown(anchorView, anchorX, anchorY);

            DataActuaryOpenAdapter openAdapter = new DataActuaryOpenAdapter(this, context, fragmentManager);
            openRecycler.setLayoutManager(new LinearLayoutManager(context));
            openRecycler.addItemDecoration(new HorizontalDividerItemDecoration.Builder(context).size(1).colorResId(R.color.data_actuary_fee).build());
            openRecycler.setAdapter(openAdapter);
            openAdapter.setData(open);
            // The adapter is given the whole object through setData, and its rows start from the
            // list stored under key "-1".
            openAdapter.replaceItems(open.getList("-1"));
        } else {
            // Code 404 selects the first message; every other failure, including code 200 with
            // null data, selects the second.
            String msg = code == 404 ? "加载失败" : "暂无数据";
            ToastUtil.getInstance(context).show(msg);
        }
    }

}
