/*
 * Supplies a ViewPager with one zoomable image page per NewsImageSet entry. The constructor
 * inflates every page layout up front and keeps each page view and its caption TextView in two
 * lists indexed by position. instantiateItem fills a page with an "n/total" counter and the
 * entry's text, starts the big-image load and adds the view to the pager. Tapping an image calls
 * back into the hosting activity and switches every caption between visible and gone at once.
 */
package com.lansator.sportsapp.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.method.ScrollingMovementMethod;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ab.http.AbHttpUtil;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.homepage.NewsImageSetActivity;
import com.lansator.sportsapp.model.NewsImageSet;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * 图集图片的adapter
 */
public class HomeNewsImageSetAdapter extends MyBasePageAdapter {
    private View currentView = null;
    /**
     * These two lists are filled in step by initViews, so entry i of each belongs to page i and
     * both have as many entries as imageSets.
     */
    private ArrayList<View> pageViews = null;
    private ArrayList<NewsImageSet> imageSets = null;// 图集
    private Context context5 = null;
    /**
     * A new attacher is assigned on each instantiateItem call, so this field only refers to the
     * attacher of the most recently created page.
     */
    private PhotoViewAttacher attacher = null;
    private AbHttpUtil httpUtil;
    private TextView textView = null;
    private ArrayList<TextView> textViews = null;
    private AlertDialog.Builder dialogBuilder = null;

    public HomeNewsImageSetAdapter(Context context,
                                   ArrayList<NewsImageSet> list) {
        super(context);
        // imageSets must be set before initViews runs, because getCount reads its size to decide
        // how many pages to inflate.
        imageSets = list;
        context5 = context;
        initViews();
    }

    @Override
    public int getCount() {
        return imageSets.size();
    }

    /**
     * 切换文字说明是否隐藏
     */
    private void toggleTextViews() {
        // textView holds the caption of the last page inflated in initViews. Its visibility
        // decides the direction, and every caption is then given the same state so they stay in
        // step.
        if (textView.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < getCount(); i++) {
                textViews.get(i).setVisibility(View.GONE);
            }
        } else {
            for (int i = 0; i < getCount(); i++) {
                textViews.get(i).setVisibility(View.VISIBLE);
            }
        }
    }

    private void initViews() {
        int size = getCount();
        pageViews = new ArrayList<View>();
        textViews = new ArrayList<TextView>();
        for (int i = 0; i < size; i++) {
            currentView = inflater.inflate(
                    R.layout.home_news_image_viewpageitems, null);
            pageViews.add(currentView);
            textView = (TextView) currentView
                    .findViewById(R.id.home_imageset_tv);
            textViews.add(textView);
        }
        httpUtil = new AbHttpUtil<>(context5);
    }

    @Override
    public View instantiateItem(ViewGroup container, int position) {
        View view = pageViews.get(position);
        PhotoView imageView = (PhotoView) view
                .findViewById(R.id.news_imageset);

        TextView tvNum = textViews.get(position);
        tvNum.setMovementMethod(ScrollingMovementMethod.getInstance());

        // With 5 images, position 0 gives "1/5". The span doubles the size of those three
        // characters, and the entry's content follows after four spaces.
        String num = (position + 1) + "/" + getCount();
        SpannableStringBuilder result = new SpannableStringBuilder();
        result.append(num);
        int end = num.length();
        result.setSpan(new RelativeSizeSpan(2.0f), 0, end, 0);

        result.append("    " + imageSets.get(position).getContent());
        tvNum.setText(result);

        imageLoader.displayImage(imageSets.get(position).getBiglImg(),
                imageView, displayOptions, fadeInListener);
        container.addView(view);

        attacher = new PhotoViewAttacher(imageView);
        attacher.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                //点击图片事件
                 ((NewsImageSetActivity) context5).initTitleBar();
                 toggleTextViews();
            }
        });

        return view;
    }

}
