package com.lansator.sportsapp.adapter.Base;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.lansator.bstapplib.R;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public abstract class MyBaseRecyclerAdapter extends BaseRecyclerAdapter {
    protected List<?> data;
    protected Context context;
    protected LayoutInflater inflater;

    //图片处理工具和参数
    protected c.g.a.b.d_2 imageLoader = c.g.a.b.d_2.m();
    protected c.g.a.b.c_2 options;
    protected c.g.a.b.c_2 optionsTrans;
    protected c.g.a.b.c_2 optionsCircle;
    protected c.g.a.b.c_2 optionsLoginHead;
    protected c.g.a.b.o.a_2 animateFirstListener = new AnimateFirstDisplayListener();

    public MyBaseRecyclerAdapter(Context context) {
        this.context = context;
        // With a null context the adapter keeps going, but inflater and all image options stay
        // null.
        if (this.context == null) return;
        inflater = LayoutInflater.from(context);
        //options代表普通的图片选项
        options = new c.g.a.b.c_2.b_2()
                .a(true)
                .c(true)
                .a(Bitmap.Config.ARGB_8888)
                .a();
        optionsTrans = new c.g.a.b.c_2.b_2().a(true)
                .c(true)
                .a(Bitmap.Config.ARGB_8888)
                .b(R.drawable.trans_bg)
                .c(R.drawable.trans_bg)
                .d(R.drawable.imgdefault)
                .a();
        optionsCircle = new c.g.a.b.c_2.b_2().a(true)
                .c(true)
                .a(Bitmap.Config.ARGB_8888)
                .b(R.drawable.circular)
                .c(R.drawable.circular)
                .d(R.drawable.circular)
                .a();
        optionsLoginHead = new c.g.a.b.c_2.b_2().a(true)
                .c(true)
                .a(Bitmap.Config.ARGB_8888)
                .b(R.drawable.login_head)
                .c(R.drawable.login_head)
                .d(R.drawable.login_head)
                .a();
    }

    @Override
    public int getDataViewType(int position) {
        return 0;
    }

    @Override
    public int getDataCount() {
        return data == null ? 0 : data.size();
    }

    // Fades an image in only the first time its URI is displayed
    private static class AnimateFirstDisplayListener extends c.g.a.b.o.d_2 {
        /**
         * This list is static, so it is shared by every adapter instance. A URI fades in only the
         * first time any list shows it, and the list only grows.
         */
        static final List<String> displayedImages = Collections.synchronizedList(new LinkedList<String>());

        @Override
        public void a(String imageUri, View view, Bitmap loadedImage) {
            if (loadedImage != null) {
                // The target view must be an ImageView, or this cast throws.
                ImageView imageView = (ImageView) view;
                boolean firstDisplay = !displayedImages.contains(imageUri);
                if (firstDisplay) {
                    c.g.a.b.l.b_2.a(imageView, 500);
                    displayedImages.add(imageUri);
                }
            }
        }
    }
}
