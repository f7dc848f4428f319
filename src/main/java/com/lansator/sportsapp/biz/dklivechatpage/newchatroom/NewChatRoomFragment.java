/*
 * Hosts a two-page tabbed screen for one room, built from a tab strip and a ViewPager that are
 * kept in step. newInstance packs a type and a room id into the argument Bundle, and onCreateView
 * inflates the layout and binds the strip, the pager and the tab title array. onActivityCreated
 * then sets up and widens the strip, reads the room id, and fills the pager with a guessing-record
 * page and a red-record page built from that id. A tap on the strip moves the pager through
 * onPageSelected, and a swipe on the pager moves the strip back through the anonymous listener.
 */
package com.lansator.sportsapp.biz.dklivechatpage.newchatroom;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bst.base.BaseFragment;
import com.lansator.sportsapp.biz.dklivechatpage.newchatroom.fragment.GuessingRecordFragment;
import com.lansator.sportsapp.biz.dklivechatpage.newchatroom.fragment.RedRecordFragment;
import com.lansator.sportsapp.util.ViewSizeUtil;
import com.lansator.sportsapp.widget.PagerTitleStrip;
import com.lansator.sportsapp.widget.adapter.TabPagerAdapter;
import com.lansator.tiger.R;

/**
 * 新聊天室
 */
public class NewChatRoomFragment extends BaseFragment implements PagerTitleStrip.OnPageSelectListener {

    /**
     * Argument keys shared by newInstance and onActivityCreated; onActivityCreated reads back only
     * ROOM_ID_KEY.
     */
    public static final String TYPE_KEY="type";
    public static final String ROOM_ID_KEY= "roomID";

    /**
     * Set from the arguments in onActivityCreated; stays null when the fragment has no arguments.
     */
    String roomId;
    TabPagerAdapter pagerAdapter;

    @BindView(R.id.pager_title)
    PagerTitleStrip pagerTitle;

    @BindArray(R.array.odds_title_an)
    String[] tabTitles;

    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    public NewChatRoomFragment() {
        // Required empty public constructor
    }

    /**
     * Puts the values in the argument Bundle rather than in fields, so they come back when the
     * framework recreates the fragment through the empty constructor.
     */
    public static NewChatRoomFragment newInstance(int type, String roomID) {
        Bundle args = new Bundle();
        args.putInt(TYPE_KEY, type);
        args.putString(ROOM_ID_KEY, roomID);
        NewChatRoomFragment fragment = new NewChatRoomFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates from the library module's R class; the bind call that follows fills pagerTitle,
        // mViewPager and tabTitles, which onActivityCreated needs.
        View view=inflater.inflate(com.lansator.bstapplib.R.layout.fragment_new_chat_romm, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onPageSelected(int position) {
        // Runs when a strip tab is tapped; the pager then fires its own onPageSelected, which
        // calls setCurrentTab with the same position.
        mViewPager.setCurrentItem(position);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The strip is set up before the arguments check, so the tabs still show when there are no
        // arguments, but the pager then gets no adapter.
        pagerTitle.setCanCancelState(false);
        pagerTitle.setTitles(tabTitles);
        pagerTitle.setCurrentTab(0);
        pagerTitle.setOnPageSelectListener(this);
        ViewGroup.LayoutParams lp = pagerTitle.getLayoutParams();
        // Sizes the strip to a quarter of the screen per tab, multiplying before the integer
        // division; for example a 1080 px screen with 2 titles gives 1080 * 2 / 4 = 540, half the
        // width.
        lp.width = ViewSizeUtil.getAppScreenWidth(getActivity()) * tabTitles.length / 4;
        Bundle args = getArguments();
        // With no arguments no pages are added, and roomId stays null.
        if (args==null) return;
        roomId = args.getString(ROOM_ID_KEY);

        pagerAdapter = new TabPagerAdapter(getChildFragmentManager());
        pagerAdapter.addFragment(GuessingRecordFragment.newInstance(roomId), "");
        pagerAdapter.addFragment(RedRecordFragment.newInstance(roomId), "");
        mViewPager.setAdapter(pagerAdapter);
        // The limit equals the page count (2 here), so both pages stay alive and keep their loaded
        // lists while the user swipes between them.
        mViewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the strip highlight in step when the user swipes instead of tapping.
                pagerTitle.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
