/*
 * Drives a collapsing player header: a horizontally paged row of player cards inside an app bar,
 * whose avatar scale and name opacity follow both horizontal paging and vertical collapse.
 * setPlayers inflates one HeaderItem per player and only then attaches the adapter. The pager
 * adapter, the page listener and the offset listener all read that shared items list, and both
 * listeners return early while it is empty. Paging grows the incoming card and shrinks the
 * outgoing one; collapsing the app bar shrinks the current card further, fades its neighbours and
 * the number text, and updates the pager's glide flag. Touches on the surrounding header frame are
 * forwarded to the pager.
 */
package com.lansator.sportsapp.biz.homepage.data2;

import android.content.Context;
import android.os.Build;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ab.util.AbViewUtil;
import com.ab.view.viewpager.CustomViewPager;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.ImageLoadUtil;
import com.lansator.sportsapp.model.PlayListEntity;
import com.lansator.sportsapp.util.ViewSizeUtil;

import com.nineoldandroids.view.ViewHelper;

import java.util.ArrayList;
import java.util.List;

public class PlayerHeaderManager {

    private AppBarLayout appBarLayout;
    private View         root;
    private TextView     numberTv;
    private FrameLayout  headerLayout;
    private CustomViewPager headerPager;

    private Context context;

    /**
     * One HeaderItem per player, in the same order as players, so index i is both pager page i and
     * players.get(i).
     */
    private List<HeaderItem>     items  =new ArrayList<>();
    /**
     * The list last passed to setPlayers; updateNumber reads from it by page index.
     */
    private List<PlayListEntity> players=new ArrayList<>();

    /**
     * System touch slop in pixels, used as the collapse tolerance when setting the pager's glide
     * flag.
     */
    private int touchSlop=0;
    /**
     * Last in-range vertical offset that was applied, so a repeated callback with the same offset
     * does no work.
     */
    private int lastOffset=0;

    /**
     * Serves the prebuilt HeaderItem roots directly as page objects, so isViewFromObject is an
     * identity check and no view is ever re-inflated; destroyItem only detaches a root, which
     * keeps its scale and alpha for when it is added back.
     */
    private PagerAdapter pagerAdapter=new PagerAdapter() {
        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view==object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(items.get(position).root);
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(items.get(position).root);
            return items.get(position).root;
        }
    };

    private ViewPager.OnPageChangeListener pageListener=new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            if (items.size()==0){
                return;
            }

            // Between page position and position+1, positionOffset runs from 0 to 1. The right
            // card grows from scale 0.5 toward 1 and its name fades in, while the left card does
            // the reverse. For example, an offset of 0.25 gives the right card scale 0.625 and
            // alpha 0.25, and the left card scale 0.875 and alpha 0.75. On the last page there is
            // no right neighbour, so only the left card is updated.
            if (position<(items.size()-1)) {
                HeaderItem right = items.get(position + 1);
                float scale = 1f / 2 + positionOffset / 2;
                ViewHelper.setScaleX(right.headImage, scale);
                ViewHelper.setScaleY(right.headImage, scale);
                ViewHelper.setAlpha(right.nameLayout, positionOffset);
            }
            HeaderItem left = items.get(position);
            float scale = 1f / 2 + (1f - positionOffset) / 2;
            ViewHelper.setScaleX(left.headImage, scale);
            ViewHelper.setScaleY(left.headImage, scale);
            ViewHelper.setAlpha(left.nameLayout, 1f - positionOffset);


        }

        @Override
        public void onPageSelected(int position) {
            updateNumber(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };


    /**
     * root must contain the app bar, header pager, header frame and number views that setupViews
     * looks up immediately.
     */
    public PlayerHeaderManager(Context context, View root) {
        this.context = context;
        this.root = root;
        this.touchSlop= ViewConfiguration.get(context).getScaledTouchSlop();
        setupViews();
    }

    private void setupViews() {
        headerPager = (CustomViewPager) root.findViewById(R.id.player_info_header_pager);
        appBarLayout = (AppBarLayout) root.findViewById(R.id.player_info_app_bar_layout);
        headerLayout = (FrameLayout) root.findViewById(R.id.player_info_header_layout);
        numberTv = (TextView) root.findViewById(R.id.player_info_header_num_tv);
        // A negative top padding shifts the number text's content up by 30dp.
        numberTv.setPadding(0, -AbViewUtil.dip2px(context, 30), 0, 0);

        // Retains up to four pages on each side of the current one instead of destroying them.
        headerPager.setOffscreenPageLimit(4);
        headerPager.addOnPageChangeListener(pageListener);
        // Below Lollipop the header frame's minimum height is 125dp minus the status bar height,
        // the same span the offset listener treats as its collapse range.
        if (Build.VERSION.SDK_INT <Build.VERSION_CODES.LOLLIPOP) {
            headerLayout.setMinimumHeight(AbViewUtil.dip2px(context, 125) - ViewSizeUtil.getStatusBarHeight(context));
        }

        // On KitKat and later the status bar height is taken off the 125dp collapse range; on
        // earlier versions nothing is subtracted.
        final int statusPad;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            statusPad = ViewSizeUtil.getStatusBarHeight(context);
        } else {
            statusPad = 0;
        }

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (items.size() == 0) {
                    return;
                }

                // Skipping an unchanged offset avoids setting the same layout params again and
                // triggering another layout pass.
                if (lastOffset==verticalOffset){
                    return;
                }

                float cOffset = Math.abs(verticalOffset);

                // shrink the current header and fade its neighbours while the app bar collapses
                if (!(verticalOffset > 0 || cOffset > AbViewUtil.dip2px(context, 125) - statusPad)) {

                    // offset is the collapse fraction from 0 to 1. For example, with a 300px range
                    // and verticalOffset -150, offset is 0.5 and scalePercent is 0.5. That gives
                    // an avatar top margin of 15dp, an avatar scale of 4/6+1/6≈0.83, a name height
                    // of 30dp and a name alpha of 0.5. newRatio is 0, so the neighbours and the
                    // number are hidden.
                    float offset = cOffset / (AbViewUtil.dip2px(context, 125) - statusPad);

                    int pos = headerPager.getCurrentItem();
                    HeaderItem current = items.get(pos);

                    int headMargin = AbViewUtil.dip2px(context, 30);
                    int nameHeight = AbViewUtil.dip2px(context, 60);

                    float scalePercent = 1f - offset;

                    ViewGroup.MarginLayoutParams imageParams = (ViewGroup.MarginLayoutParams) current.headImage.getLayoutParams();
                    imageParams.topMargin = (int) (headMargin * scalePercent);
                    current.headImage.setLayoutParams(imageParams);
                    // Avatar scale runs from 1 when expanded down to 2/3 when fully collapsed.
                    float scale = 4f / 6 + scalePercent / 3;
                    ViewHelper.setScaleX(current.headImage, scale);
                    ViewHelper.setScaleY(current.headImage, scale);

                    ViewGroup.LayoutParams params = current.nameLayout.getLayoutParams();
                    params.height = (int) (nameHeight * scalePercent);
                    current.nameLayout.setLayoutParams(params);

                    ViewHelper.setAlpha(current.nameLayout, scalePercent);

                    // Neighbours and the number fade over the first half of the collapse: fully
                    // visible at rest, gone once half collapsed, and held at 0 beyond that.
                    float newRatio = Math.max((scalePercent - 0.5f) * 2, 0);

                    if (pos > 0) {
                        HeaderItem leftHeader = items.get(pos - 1);
                        ViewHelper.setAlpha(leftHeader.root, newRatio);
                    }
                    if (pos < items.size() - 1) {
                        HeaderItem rightHeader = items.get(pos + 1);
                        ViewHelper.setAlpha(rightHeader.root, newRatio);
                    }

                    ViewHelper.setAlpha(numberTv, newRatio);


                    // lastOffset is recorded only for offsets inside the range, so an out-of-range
                    // offset never updates it.
                    lastOffset=verticalOffset;

                    // setGlide receives true only while the bar is collapsed by no more than
                    // touchSlop pixels.
                    headerPager.setGlide(verticalOffset>=-touchSlop);
                }
            }
        });

        // Every touch on the header frame is handed to the pager, so touches that land on the
        // frame outside the pager still reach it.
        headerLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        break;
                }
                return headerPager.dispatchTouchEvent(event);
            }
        });

        headerPager.setCurrentItem(0);
    }

    /**
     * Keeps a reference to list rather than a copy, so updateNumber sees later changes to it. Each
     * card starts at half scale with its name hidden, and the listeners scale it up once it
     * becomes current. The adapter is set after all items exist, which is when the pager first
     * builds its pages.
     */
    public void setPlayers(List<PlayListEntity> list) {
        players = list;

        for (PlayListEntity item : players) {
            HeaderItem headerItem = new HeaderItem(LayoutInflater.from(context), headerPager);
            ImageLoadUtil.getInstance().displayWithPlaceholder(item.getPlayerImg(), headerItem.headImage, R.drawable.bg_default_header);
            headerItem.nameTv.setText(item.getPlayerName());
            ViewHelper.setScaleX(headerItem.headImage, 1f / 2);
            ViewHelper.setScaleY(headerItem.headImage, 1f / 2);

            ViewHelper.setAlpha(headerItem.nameLayout, 0);

            items.add(headerItem);
        }
        headerPager.setAdapter(pagerAdapter);
    }

    /**
     * Numbers below 100 are zero-padded to two digits, so 7 becomes "07" and 123 stays "123". A
     * position at or past the end of players is ignored.
     */
    public void updateNumber(int pos){
        if (pos<players.size()) {
            PlayListEntity item = players.get(pos);
            int num = item.getNo();
            String numStr = String.valueOf(num);
            if (num < 100) {
                numStr=String.format("%02d", num);
            }
            numberTv.setText(numStr);
        }
    }

    /**
     * Applies the same team name to every card, so it only affects cards that setPlayers has
     * already created.
     */
    public void setTeamName(String teamName){
        for (HeaderItem item:items){
            item.teamTv.setText(teamName);
        }
    }

    /**
     * One header card and its child views; root is inflated without attaching it, because the
     * pager adapter adds it to the pager.
     */
    public static class HeaderItem {
        public ImageView headImage;
        public LinearLayout nameLayout;
        public TextView teamTv;
        public TextView nameTv;

        public View               root;

        public Object                   tag;

        public HeaderItem(LayoutInflater inflater, ViewGroup root) {
            this.root = inflater.inflate(R.layout.view_player_info_header, root, false);
            headImage = (ImageView) this.root.findViewById(R.id.player_info_head_img_iv);
            nameLayout = (LinearLayout) this.root.findViewById(R.id.player_info_header_name_layout);
            teamTv = (TextView) this.root.findViewById(R.id.player_info_header_team_tv);
            nameTv = (TextView) this.root.findViewById(R.id.player_info_header_name_tv);
        }
    }
}
