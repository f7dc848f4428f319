/*
 * Renders one activity type tile and decides what a tap on it does. On bind, the delegate gives
 * the type named "明星" the hot background and selectedColor text, and passes the bean, the whole
 * item list, the adapter and the click listener to the holder. On a tap, the holder may first
 * demand login, then opens the bean's url if it has one. Otherwise it clears the selected flag on
 * types other than ids 1184 and 1185 and picks a screen by the bean's id, or hands other ids to
 * OnTypeClickListener.
 */
package com.lansator.bst.biz.dk.activityList.itemDelegate;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.biz.dk.activityChat.DkActChatActivity;
import com.lansator.bst.biz.dk.dkOnline.DkOnlineActivity;
import com.lansator.bst.biz.dk.photowall.DkPhotoWallActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.MyWebViewActivity;
import com.lansator.sportsapp.biz.dklivechatpage.DKLiveActivity;
import com.lansator.sportsapp.model.dklive.DkActivity;
import com.lansator.sportsapp.service.LoginGuard;
import com.lansator.sportsapp.util.NumberUtils;

import java.util.List;

/**
 * 大咖活动列表页
 * 活动类型子项
 */

public class DkActTypeChildItemDelegate extends AdapterDelegate<DkActivity.TypeBean,
        DkActTypeChildItemDelegate.DkActTypeChildVH> {

    /**
     * Copied into each holder when it is created; when true, a tap first goes through LoginGuard's
     * login dialog check.
     */
    private boolean loginRequired;
    /**
     * Read at each bind, so a listener set after holders exist still reaches them on their next
     * bind.
     */
    private OnTypeClickListener clickListener;
    private FragmentManager fragmentManager;
    private ColorStateList selectedColor;
    private ColorStateList normalColor;

    public DkActTypeChildItemDelegate(Context context, boolean loginRequired, FragmentManager fragmentManager) {
        Resources resources = context.getResources();
        this.loginRequired = loginRequired;
        this.fragmentManager = fragmentManager;
        // Both color lists are resolved once with the context's theme; selectedColor goes to the
        // "明星" type and normalColor to every other type.
        selectedColor = ResourcesCompat.getColorStateList(resources, R.color.color_red_white, context.getTheme());
        normalColor = ResourcesCompat.getColorStateList(resources, R.color.color_primary_text_white, context.getTheme());
    }

    @Override
    public DkActTypeChildVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int layoutResId) {
        View itemView = inflater.inflate(R.layout.item_dk_act_list_type_child, parent, false);
        return new DkActTypeChildVH(itemView, loginRequired, fragmentManager);
    }

    @Override
    public void onBindViewHolder(List<?> items, DkActivity.TypeBean item, RecyclerView.Adapter adapter, DkActTypeChildVH holder, int position) {
        // bind runs before the listener is set, so a tap on a recycled holder acts on the item,
        // list and adapter bound last.
        holder.bind(item, items, adapter, clickListener);
        holder.itemView.setOnClickListener(holder);
        //区分明星
        boolean isHotType = TextUtils.equals("明星", item.getName());
        holder.typeNameTv.setBackgroundResource(isHotType ? R.drawable.dk_act_list_type_hot_bg : R.drawable.dk_act_list_type_bg);
        holder.typeNameTv.setTextColor(isHotType ? selectedColor : normalColor);
        // The selected state is read from the bean on each bind, so the selected look follows the
        // data, not the reused view.
        holder.typeNameTv.setSelected(item.isSelectd());
        holder.typeNameTv.setText(item.getName());
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof DkActivity.TypeBean;
    }

    public void setClickListener(OnTypeClickListener clickListener) {
        this.clickListener = clickListener;
    }

    static class DkActTypeChildVH extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.type_name_tv)
        TextView typeNameTv;

        /**
         * The adapter and the items are kept so onClick can skip a holder that was never bound and
         * can walk every item to reset selection.
         */
        RecyclerView.Adapter adapter;
        DkActivity.TypeBean bean;
        private List<?> items;
        boolean loginRequired;
        FragmentManager fragmentManager;
        OnTypeClickListener clickListener;

        public DkActTypeChildVH(View itemView, boolean loginRequired, FragmentManager fragmentManager) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.loginRequired = loginRequired;
            this.fragmentManager = fragmentManager;
        }

        public void bind(DkActivity.TypeBean item, List<?> items, RecyclerView.Adapter adapter, OnTypeClickListener clickListener) {
            bean = item;
            this.adapter = adapter;
            this.items = items;
            this.clickListener = clickListener;
        }

        @Override
        public void onClick(View v) {
            // A holder that was never bound has no bean, list or adapter, and the tap is ignored.
            if (bean == null || adapter == null || items == null) {
                return;
            }
            Context context = v.getContext();
            if (loginRequired) {
                LoginGuard loginGuard = LoginGuard.getInstance();
                // When requireLoginDialog returns false, the tap stops here and nothing below
                // runs.
                if (!loginGuard.requireLoginDialog(context, fragmentManager)) {
                    return;
                }
            }

            String url = bean.getUrl();
            String url1 = bean.getUrl1();
            boolean hasUrl = !TextUtils.isEmpty(url);
            // A non-empty url takes priority over the id switch. url1 is opened when it is not
            // empty, otherwise url: url "a" with url1 "b" opens "b", and with url1 empty it opens
            // "a". Selection flags are left unchanged on this path.
            if (hasUrl) {
                //Url跳转类型
                Intent intent = MyWebViewActivity.newIntent(context, bean.getName(), TextUtils.isEmpty(url1) ? url : url1);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return;
            }

            Intent intent = null;
            // Sets selected to false on every TypeBean in the list, the tapped one included,
            // unless its id is 1184 or 1185, whose flags stay as they are.
            for (Object object : items) {
                if (object instanceof DkActivity.TypeBean) {
                    DkActivity.TypeBean typeBean = (DkActivity.TypeBean) object;
                    String typeId = typeBean.getId();
                    if (!TextUtils.equals(typeId, "1184") && !TextUtils.equals(typeId, "1185"))
                        typeBean.setSelectd(false);
                }
            }
            String id = bean.getId();
            // A null id makes the String switch throw NullPointerException. Each listed id builds
            // an Intent for its own screen; any other id builds none and goes to the listener
            // instead.
            switch (id) {
                case "1175":
                    //照片墙
                    intent = DkPhotoWallActivity.newIntent(context, bean.getDid());
                    break;
                case "1184":
                    //聊天室
                    intent = DkActChatActivity.newIntent(context, id);
                    break;
                case "1185":
                    //大咖在线
                    intent = new Intent(context, DkOnlineActivity.class);
                    break;
                case "1186":
                    // liveId is converted with NumberUtils.toLong.
                    intent = DKLiveActivity.createIntent(context, NumberUtils.toLong(bean.getLiveId()));
                    break;
                default:
                    //其它
                    if (clickListener != null) {
                        clickListener.onTypeClick(bean);
                    }
                    break;
            }
            // Only the four listed ids reach this point with an Intent. NEW_TASK is added because
            // the context is taken from the clicked view.
            if (intent != null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }
    }

    /**
     * Receives taps on types that have an empty url and an id matching none of the listed screens,
     * after the login check passes when it is required.
     */
    public interface OnTypeClickListener {
        /**
         * 类型点击
         */
        void onTypeClick(DkActivity.TypeBean typeBean);
    }
}
