/*
 * A dialog fragment that shows a locally stored image, given as a file path in its arguments, with
 * close and OK views that both dismiss it. The path is read in onCreate and the image view is
 * found in onCreateView. The image is loaded in onActivityCreated, which relies on both having run
 * first. onStart centres the window and gives it a transparent background.
 */
package com.lansator.bst.biz.product.analysis;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.BaseDialogFragment;

import java.io.File;

public class PayCountPrizeDialog extends BaseDialogFragment implements View.OnClickListener {

    private static final String ARG_FILE = "file";
    private String imagePath;
    private ImageView imageView;

    public PayCountPrizeDialog() {}

    /**
     * Keeps the path in the arguments bundle rather than a field, so it is still there when the
     * fragment is recreated, and onCreate reads it back.
     */
    public static PayCountPrizeDialog newInstance(String imagePath) {
        Bundle args = new Bundle();
        args.putString(ARG_FILE, imagePath);
        PayCountPrizeDialog fragment = new PayCountPrizeDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Nothing is loaded when the path is null, empty or not an existing regular file. The
        // image view then keeps whatever the layout gives it.
        if(!TextUtils.isEmpty(imagePath)) {
            File file = new File(imagePath);
            if (file.isFile()) {
                Glide.with(this).load(file).into(imageView);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Allowing state loss keeps dismissal from throwing if the host has already saved its
        // state.
        dismissAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            imagePath = getArguments().getString(ARG_FILE);
        }
        setCancelOutside(false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pay_count_prize, container, false);

        imageView = view.findViewById(R.id.img_iv);
        view.findViewById(R.id.close_iv).setOnClickListener(this);
        view.findViewById(R.id.ok_v).setOnClickListener(this);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window and the activity are both checked for null before the layout parameters and
        // background are touched.
        Window window = getDialog().getWindow();
        if(null != window && null != getActivity()) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            window.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.transparent)));
        }
    }
}
