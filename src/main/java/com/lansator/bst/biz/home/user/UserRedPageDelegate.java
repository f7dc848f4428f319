/*
 * Binds a BagEntity into the red-packet row of the user home list. A shop link is shown only when
 * the entity has a shop URL, and two menu cards are filled from the entity's menu list. Clicks on
 * the shop link and on the second card go to an internal listener, which reads a URL from the view
 * tag and either opens a web page or switches page through PageNavigator. Clicks on the first card
 * go to the listener passed in by the owner, with the MenuEntity as the view tag.
 */
package com.lansator.bst.biz.home.user;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.model.home.user.BagEntity;
import com.lansator.bst.widget.webview.CommonWebActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.biz.home.navigation.PageNavigator;

import java.util.ArrayList;
import java.util.List;

public class UserRedPageDelegate extends AdapterDelegate<BagEntity, ViewHolder> {
    Context context;
    View.OnClickListener clickListener;

    /**
     * Shared by the shop link and the second menu card, and tells them apart by view id. The tag
     * is used as a URL only when it is a String, so a null or non-String tag passes null to the
     * web intent. Only the shop branch uses the URL.
     */
    private View.OnClickListener shopClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String url = v.getTag() instanceof String ? (String) v.getTag() : null;
            int id = v.getId();
            if (id == R.id.shop_red_tv) { // 商城
                context.startActivity(CommonWebActivity.createIntentWithTitle(context, url, "商城"));
            } else if (id == R.id.share_vip_view) {
                PageNavigator.getInstance().navigateTo(PageNavigator.EXPERT_TAB_4, null);
            }
        }
    };

    /**
     * The context starts the web activity. clickListener receives clicks on the first menu card,
     * where that card's MenuEntity is available as the view's tag.
     */
    public UserRedPageDelegate(Context context, View.OnClickListener clickListener) {
        this.context = context;
        this.clickListener = clickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_home_user_redpage, parent, false);
        return new ViewHolder(view.getContext(), view);
    }

    @Override
    public void onBindViewHolder(List<?> items, BagEntity item, RecyclerView.Adapter adapter, ViewHolder holder, int position) {
        item.getAmount();

        // The shop link is hidden when the URL is null or empty, and its tag carries the URL that
        // shopClickListener reads.
        holder
                .setVisible(R.id.shop_red_tv, !TextUtils.isEmpty(item.getShop_url()))
                .setTag(R.id.shop_red_tv, item.getShop_url())
                .setOnClickListener(R.id.shop_red_tv, shopClickListener);

        // The menu is bound only when it holds exactly two entries: index 0 fills the member card
        // and index 1 the share card. Any other size, or a null menu, leaves these views as they
        // were last bound, which matters because holders are recycled.
        if (item.getMenu() != null && item.getMenu().size() == 2) {
            ArrayList<BagEntity.MenuEntity> menuList = item.getMenu();

            BagEntity.MenuEntity member = menuList.get(0);
            BagEntity.MenuEntity share = menuList.get(1);
            holder
                    .setText(R.id.name_member, member.getName())
                    .setText(R.id.member_desc, member.getDesc())
                    .setImageUrl(R.id.member_img, member.getIcon())
                    .setTag(R.id.share_view, member)
                    .setOnClickListener(R.id.share_view, clickListener);
            holder
                    .setText(R.id.share_name, share.getName())
                    .setTag(R.id.share_vip_view, share.getUrl())
                    .setOnClickListener(R.id.share_vip_view, shopClickListener)
                    .setText(R.id.share_desc, share.getDesc())
                    .setImageUrl(R.id.share_img, share.getIcon());
        }
    }


    /**
     * Matches any BagEntity item in the list.
     */
    @Override
    public boolean isForViewType(@NonNull Object items) {
        return items instanceof BagEntity;
    }
}
