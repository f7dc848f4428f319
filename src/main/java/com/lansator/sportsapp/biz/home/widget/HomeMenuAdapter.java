/*
 * Shows side-bar items as fixed-height tiles with an icon, title, summary and count badge, and
 * opens the page an item describes when its tile is tapped. The adapter registers itself as its
 * own click listener. onItemClick picks the target by the item's URL, else by its id, else by its
 * name, and each path needs a live fragment and a passing login check. Every tap is logged and
 * posts a drawer toggle event, whether or not anything opened.
 */
package com.lansator.sportsapp.biz.home.widget;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bst.biz.message.backstage.ChatBackstageActivity;
import com.lansator.bst.biz.product.freeball.FreeInfoActivity;
import com.lansator.bst.biz.product.logicians.LogiciansActivity;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bst.widget.webview.CommonWebActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.SimpleRecyclerAdapter;
import com.lansator.sportsapp.biz.homemenupage.financial.BestFinancialActivity;
import com.lansator.sportsapp.biz.homemenupage.set.HintActivity;
import com.lansator.sportsapp.biz.home.navigation.PageNavigator;
import com.lansator.sportsapp.biz.image.ImageLoaderHolder;
import com.lansator.sportsapp.biz.image.ImageRequest;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.model.evbus.HomeToggleDrawerEvent;
import com.lansator.sportsapp.model.usercenter.SideBar;
import com.lansator.sportsapp.util.NumberUtils;
import com.lansator.sportsapp.util.ViewSizeUtil;
import com.lansator.utils.Router;

import org.greenrobot.eventbus.EventBus;

public class HomeMenuAdapter extends SimpleRecyclerAdapter<HomeMenuAdapter.HomeMenuVH, SideBar.DataBean.ItemsBean> implements SimpleRecyclerAdapter.ItemClickListener<HomeMenuAdapter.HomeMenuVH, SideBar.DataBean.ItemsBean> {

    /**
     * Display names matched only when an item has no id.
     */
    private static final String NAME_FIRST_ENTRY = "最佳赛事";
    private static final String NAME_SECOND_ENTRY = "短信提醒";

    /**
     * Item ids arrive as strings and are compared as strings in onItemClick.
     */
    private static final String ID_LOGICIANS = "8";
    private static final String ID_BEST_FINANCIAL = "2";
    private static final String ID_HINT = "4";
    private static final String ID_FREE_INFO = "9";

    public static final String ID_NAVIGATE_PAGE = "1";
    public static final String ID_CHAT_BACKSTAGE = "0";

    /**
     * Host fragment that supplies the context, starts activities and is passed to the image
     * request.
     */
    private Fragment fragment;
    /**
     * Tile height is a fraction of the screen width, computed once: on a 1080 px wide screen, 1080
     * × 0.86 × 0.3 = 278.64, stored as 278.
     */
    private int itemHeight;

    public HomeMenuAdapter(Fragment fragment) {
        super(fragment.getContext());
        this.fragment = fragment;
        itemHeight = (int) (ViewSizeUtil.getAppScreenWidth(getContext()) * 0.86 * 0.3);
        setOnItemClickListener(this);
    }

    /**
     * True only when the fragment is attached to an activity that is not finishing, so there is a
     * host from which to start activities.
     */
    private boolean isFragmentAlive() {
        return fragment != null && fragment.getActivity() != null && !fragment.getActivity().isFinishing();
    }

    @Override
    public HomeMenuVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_home_menu, parent, false);
        return new HomeMenuVH(view);
    }

    @Override
    public void bindItem(HomeMenuVH holder, int position, View.OnClickListener listener) {
        // Replaces the height from the item layout with the value from the constructor, so every
        // tile is the same height.
        holder.itemView.getLayoutParams().height = itemHeight;

        SideBar.DataBean.ItemsBean item = getItem(position);
        ImageRequest request = new ImageRequest.Builder()
                .setFragment(fragment)
                .setUrl(item.getIcon())
                .setPlaceholder(R.drawable.shape_transparent)
                .setTarget(holder.logoIv)
                .build();
        ImageLoaderHolder.getLoader().load(request);
        holder.mainTitleTv.setText(item.getName());
        holder.subTitleTv.setText(item.getSummary());

        // The badge hides when the count parses to 0 and otherwise shows the raw text, except that
        // any value above 99 becomes "99+". For example, "150" shows "99+" and "7" stays "7".
        String num = item.getNum();
        double nums = NumberUtils.toDouble(num);
        holder.msgCountTv.setVisibility(nums == 0 ? View.GONE : View.VISIBLE);

        num = nums > 99 ? "99+" : num;
        holder.msgCountTv.setText(num);
    }

    @Override
    public void onItemClick(View v, HomeMenuVH holder, SimpleRecyclerAdapter<HomeMenuVH, SideBar.DataBean.ItemsBean> adapter) {
        // NO_POSITION means the holder no longer maps to a data position, so the tap is dropped.
        int position = holder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }

        SideBar.DataBean.ItemsBean item = getItem(position);
        if (item == null) {
            return;
        }

        // A non-empty URL takes priority over the id. Only "/group/" paths, opened through Router,
        // and "http" links, opened in a web page titled with the item name, lead anywhere; other
        // URLs open nothing. If the fragment is not alive, the id switch below runs instead, but
        // each case there checks liveness again, so nothing opens.
        if (isFragmentAlive() && !TextUtils.isEmpty(item.getUrl())) {
            if (AppHelper.checkLoginOrRedirect(fragment.getActivity())) {

                String url = item.getUrl();
                if (url.startsWith("/group/")) {
                    Router.getInstance().open(item.getUrl());
                } else if (url.startsWith("http")) {
                    Intent intent = CommonWebActivity.createIntentWithTitle(fragment.getContext(), item.getUrl(), item.getName());
                    // Any result comes back to the fragment's onActivityResult under request code
                    // 203, the same code the financial page uses.
                    fragment.startActivityForResult(intent, 203);
                }
            }

        } else {
            // Without a URL, the item's id chooses the screen, and an id with no matching case
            // opens nothing.
            if (!TextUtils.isEmpty(item.getId())) {
                switch (item.getId()) {
                    case ID_BEST_FINANCIAL:
                        if (isFragmentAlive() && AppHelper.checkLoginOrRedirect(fragment.getActivity())) {
                            Intent intent = new Intent(fragment.getContext(), BestFinancialActivity.class);
                            fragment.startActivityForResult(intent, 203);
                        }
                        break;
                    case ID_HINT:
                        if (isFragmentAlive() && AppHelper.checkLoginOrRedirect(fragment.getActivity())) {
                            Intent intent = new Intent(fragment.getContext(), HintActivity.class);
                            intent.putExtra(HintActivity.EXTRA_CONTEXT_SET, 2);
                            fragment.startActivity(intent);
                        }
                        break;
                    case ID_LOGICIANS:
                        if (isFragmentAlive() && AppHelper.checkLoginOrRedirect(fragment.getActivity())) {
                            Intent intent = new Intent(fragment.getContext(), LogiciansActivity.class);
                            fragment.startActivity(intent);
                        }
                        break;
                    case ID_FREE_INFO:
                        if (isFragmentAlive() && AppHelper.checkLoginOrRedirect(fragment.getActivity())) {
                            Intent intent = new Intent(fragment.getContext(), FreeInfoActivity.class);
                            fragment.startActivity(intent);
                        }
                        break;

                    case ID_NAVIGATE_PAGE:
                        if (isFragmentAlive() && AppHelper.checkLoginOrRedirect(fragment.getActivity())) {
                            // Opens the bottom tab encoded by PageNavigator.MESSAGE and passes no
                            // args.
                            PageNavigator.getInstance().navigateTo(PageNavigator.MESSAGE,null);
                        }
                        break;


                    case ID_CHAT_BACKSTAGE:
                        if (isFragmentAlive() && AppHelper.checkLoginOrRedirect(fragment.getActivity())) {
                            Intent intent = new Intent(fragment.getContext(), ChatBackstageActivity.class);
                            fragment.startActivity(intent);
                        }
                        break;
                }
            } else {
                // Items with neither a URL nor an id are matched on their display name.
                String name = item.getName();
                switch (name) {
                    case NAME_FIRST_ENTRY:
                        if (isFragmentAlive() && AppHelper.checkLoginOrRedirect(fragment.getActivity())) {
                            Intent intent = new Intent(fragment.getContext(), BestFinancialActivity.class);
                            fragment.startActivityForResult(intent, 203);
                        }
                        break;
                    case NAME_SECOND_ENTRY:
                        if (isFragmentAlive() && AppHelper.checkLoginOrRedirect(fragment.getActivity())) {
                            Intent intent = new Intent(fragment.getContext(), HintActivity.class);
                            intent.putExtra(HintActivity.EXTRA_CONTEXT_SET, 2);
                            fragment.startActivity(intent);
                        }
                        break;
                }
            }
        }

        // Runs after every branch, including taps that opened nothing, so each tap is counted and
        // posts the drawer toggle event.
        String action = "侧边栏-点击方形块-" + item.getName();
        StatisticsManager.logEvent(fragment.getContext(), "00006", action);

        EventBus.getDefault().post(new HomeToggleDrawerEvent());
    }

    /**
     * Holder for one tile. Its package-private fields are assigned by
     * HomeMenuAdapter$HomeMenuVH_ViewBinding when ButterKnife.bind runs in the constructor.
     */
    public static class HomeMenuVH extends RecyclerView.ViewHolder {
        @BindView(R.id.logo_iv)
        ImageView logoIv;
        @BindView(R.id.main_title_tv)
        TextView mainTitleTv;
        @BindView(R.id.sub_title_tv)
        TextView subTitleTv;
        @BindView(R.id.msg_count_tv)
        TextView msgCountTv;

        public HomeMenuVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
