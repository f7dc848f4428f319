/*
 * A dialog fragment that shows one popup entry. newInstance puts the PopupEntity into the
 * arguments as a Parcelable, and onCreateView reads it back to fill the title, the description and
 * the QR image. Because the entry lives in the arguments, the fragment can rebuild the dialog if
 * it is recreated.
 */
package com.lansator.bst.biz.homepage.vipArea.item;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansator.bst.model.advance.HomeVipIndexInfo;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.BaseDialogFragment;

/**
 * VIP专栏-定制服务 popup: a title, a QR code image and a description.
 */
public class HomeVipCustomDialog extends BaseDialogFragment {
    private static final String KEY_POPUP = "popup";

    public static HomeVipCustomDialog newInstance(HomeVipIndexInfo.PopupEntity popup) {
        Bundle args = new Bundle();
        args.putParcelable(KEY_POPUP, popup);
        HomeVipCustomDialog dialog = new HomeVipCustomDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_home_vip_custom, container, false);
        // Missing arguments or a missing entry leave the layout's own default views, and the close
        // button still works.
        HomeVipIndexInfo.PopupEntity popup = getArguments() == null ? null : (HomeVipIndexInfo.PopupEntity) getArguments().getParcelable(KEY_POPUP);
        if (popup != null) {
            ((TextView) view.findViewById(R.id.title_tv)).setText(popup.getTitle());
            ((TextView) view.findViewById(R.id.desc_tv)).setText(popup.getDesc());
            ImageLoader.display(popup.getQRImg(), (ImageView) view.findViewById(R.id.qr_iv), R.drawable.shape_solid_gray);
        }
        view.findViewById(R.id.close_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Allowing state loss lets a close tap dismiss the dialog even after the host's
                // state was saved.
                dismissAllowingStateLoss();
            }
        });
        return view;
    }
}
