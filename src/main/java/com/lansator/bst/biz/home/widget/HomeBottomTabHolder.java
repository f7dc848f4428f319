/*
 * A bottom-tab item that inflates its view lazily, binds it with ButterKnife, and passes clicks to
 * a listener, normally HomeBottomTabLayout. createView inflates once and caches itemView.
 * setSelected, setVisible and setMsgCount use itemView or bound views, so they must come after
 * createView. Static factories build the app's tabs, each with a fixed tabId, selector icon,
 * title, tracking event id (or -1) and fragment class.
 */
package com.lansator.bst.biz.home.widget;

import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bst.biz.discovery.index.DiscoveryIndexFragment;
import com.lansator.bst.biz.homepage.home.HomePageParentFragment;
import com.lansator.bst.biz.message.MessageGroupIndexFragment;
import com.lansator.bst.biz.message.MessageIndexFragment;
import com.lansator.bst.biz.message.dk.MessageDkGroupFragment;
import com.lansator.bst.biz.message.dk.MessageDkIndexFragment;
import com.lansator.bst.biz.product.ExpertIndexFragment;
import com.lansator.bst.biz.product.free.v10.ProductFreeIndexFragment;
import com.lansator.bst.biz.scheme.list.LotterySchemeFragment;
import com.lansator.bst.biz.strategy.StrategyIndexFragment;
import com.lansator.bst.biz.user.MineIndexFragment;
import com.lansator.bst.biz.worldCup.WorldCupTabFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.ballkingpage.BallKingFragment;

/**
 * 首页底部Tab项的ViewHolder类，提供了一些公用方法,同时也提供了创建应用底部Tab的静态方法
 */
public class HomeBottomTabHolder implements HomeBottomTab, View.OnClickListener {
    /**
     * These three views are filled by ButterKnife.bind in createView and stay null before it.
     */
    @BindView(R.id.icon_iv)
    ImageView mIconIv;
    @BindView(R.id.msg_count_tv)
    TextView mMsgCountTv;
    @BindView(R.id.tab_tv)
    TextView mTabTv;

    private View itemView;
    private int iconRes;
    private String title;
    /**
     * Holds the tracking event id that getEventId returns. It has nothing to do with the position
     * argument of createView.
     */
    private int position;
    private Class<? extends Fragment> fragmentClass;
    private OnTabClickListener listener;
    /**
     * The identity number each factory passes in.
     */
    private int tabId;

    /**
     * 构造器，调用{@link #HomeBottomTabHolder(int, int, String, int, Class)}实现
     *
     * @param iconRes       tab的icon
     * @param title         tab的标题
     * @param fragmentClass tab对应的Fragment class
     */
    public HomeBottomTabHolder(int tabId, int iconRes, String title, Class<? extends Fragment> fragmentClass) {
        // Delegates with event id -1, which marks the tab as having no tracking event.
        this(tabId, iconRes, title, -1, fragmentClass);
    }

    /**
     * 构造器
     *
     * @param tabId         唯一识别标识
     * @param iconRes       tab的icon
     * @param title         tab的标题
     * @param position      tab选中时上报的埋点id
     * @param fragmentClass tab对应的Fragment class
     */
    public HomeBottomTabHolder(int tabId, int iconRes, String title, int position, Class<? extends Fragment> fragmentClass) {
        this.tabId = tabId;
        this.iconRes = iconRes;
        this.title = title;
        this.position = position;
        this.fragmentClass = fragmentClass;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public void setMsgCount(int count) {
        // Example: 150 shows "99+", 5 shows "5", and 0 or a negative count hides the badge
        // entirely.
        if (count > 0) {
            mMsgCountTv.setVisibility(View.VISIBLE);
            String text = String.valueOf(count);
            if (count > 99) {
                text = "99+";
            }
            mMsgCountTv.setText(text);
        } else {
            mMsgCountTv.setVisibility(View.GONE);
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, int position) {
        // Repeated calls return the cached view and do not inflate or bind again. Inflating
        // against the container without attaching gives the root the container's layout params,
        // which HomeBottomTabLayout.addTab casts and adjusts.
        if (itemView == null) {
            itemView = inflater.inflate(R.layout.view_home_bottom_tab, container, false);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
            mIconIv.setImageResource(iconRes);
            mTabTv.setText(title);
        }
        return itemView;
    }

    /**
     * Has no effect, and the holder keeps no container reference.
     */
    @Override
    public void setTabContainer(TabContainer container) {

    }

    @Override
    public int getEventId() {
        return position;
    }

    @Override
    public void setSelected(boolean selected) {
        // The selected state reaches the child icon and text, so their selector drawables and
        // colours switch with it.
        itemView.setSelected(selected);
    }

    @Override
    public void setOnTabClickListener(OnTabClickListener listener) {
        this.listener = listener;
    }

    @Override
    public Class<? extends Fragment> getFragmentClass() {
        return fragmentClass;
    }

    /**
     * The whole item view is the click target. Nothing happens until a listener is set.
     */
    @Override
    public void onClick(View v) {
        if (null != listener) {
            listener.onTabClick(this);
        }
    }

    @Override
    public void setVisible(boolean visible) {
        // GONE takes the item out of layout, so in a weighted row the remaining tabs share the
        // width.
        itemView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }


    public static HomeBottomTabHolder createHomeTab() {
        // The tabId is the identity and the fourth argument is the tracking event id.
        return new HomeBottomTabHolder(0, R.drawable.home_page_selector, "首页", 3, HomePageParentFragment.class);
    }

    public static HomeBottomTabHolder createExpertTab() {
        return new HomeBottomTabHolder(1, R.drawable.bolo_page_selector, "名家", 4, ExpertIndexFragment.class);
    }

    @Deprecated
    public static HomeBottomTabHolder createLotterySchemeTab() {
        // The four-argument constructor gives this tab event id -1, meaning no tracking event.
        return new HomeBottomTabHolder(2, R.drawable.selector_tab_home_data_analysis, "合买方案", LotterySchemeFragment.class);
    }

    public static HomeBottomTabHolder createDkChatTab() {
        // No tracking event id, so getEventId returns -1.
        return new HomeBottomTabHolder(3, R.drawable.bst_page_selector, "大咖聊", MessageDkIndexFragment.class);
    }

    public static HomeBottomTabHolder createMessageTab() {
        return new HomeBottomTabHolder(4, R.drawable.selector_index_message, "消息", 5, MessageIndexFragment.class);
    }

    public static HomeBottomTabHolder createWorldCupTab() {
        return new HomeBottomTabHolder(5, R.drawable.selector_index_world_cup, "世界杯", WorldCupTabFragment.class);
    }

    public static HomeBottomTabHolder createMasterTab() {
        return new HomeBottomTabHolder(6, R.drawable.selector_home_bottom_master, "达人预测", BallKingFragment.class);
    }

    public static HomeBottomTabHolder createVideoTab() {
        return new HomeBottomTabHolder(7, R.drawable.selector_home_bottom_video, "视频", 6, DiscoveryIndexFragment.class);
    }

    public static HomeBottomTabHolder createMineTab() {
        return new HomeBottomTabHolder(8, R.drawable.selector_tab_user_my, "我的", 7, MineIndexFragment.class);
    }

    public static HomeBottomTabHolder createChatGroupTab() {
        // Same icon as the chat room tab, but a different tabId and fragment.
        return new HomeBottomTabHolder(9, R.drawable.selector_home_bottom_chat_group, "交流群", MessageGroupIndexFragment.class);
    }

    public static HomeBottomTabHolder createStrategyTab() {
        return new HomeBottomTabHolder(10, R.drawable.selector_index_bottom_strategy, "攻略", StrategyIndexFragment.class);
    }

    public static HomeBottomTabHolder createFreeTab() {
        return new HomeBottomTabHolder(11, R.drawable.selector_index_bottom_free, "免费推介", ProductFreeIndexFragment.class);
    }

    public static HomeBottomTabHolder createChatRoomTab() {
        // This reuses tabId 2, the same as the lottery scheme tab, so tabId does not tell these
        // two tabs apart.
        return new HomeBottomTabHolder(2, R.drawable.selector_home_bottom_chat_group, "大咖聊天室", 134, MessageDkGroupFragment.class);
    }

}
