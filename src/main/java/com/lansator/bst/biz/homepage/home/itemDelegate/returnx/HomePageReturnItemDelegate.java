/*
 * Supplies the RecyclerView row for home-page entries whose type id is 26. The row shows the
 * entry's icon, title and name, and passes taps on the get button to a registered listener. The
 * adapter calls isForViewType to choose this delegate, onCreateViewHolder to build a SignHolder
 * whose views ButterKnife binds, and onBindViewHolder for each position. The listener field is
 * read when a tap happens, not at bind time, so setting it later also covers rows that are already
 * bound.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate.returnx;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.home.HomePageBean;

import java.util.List;

/**
 * Describe:首页-签到
 */
public class HomePageReturnItemDelegate
        extends AdapterDelegate<HomePageBean.DataBean<HomePageBean.SignBean>, HomePageReturnItemDelegate.SignHolder> {

    /**
     * Optional and null until setListener is called; while it is null, taps on the get button do
     * nothing.
     */
    private ReturnClickListener listener;

    @Override
    public SignHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_home_page_return, parent, false);
        return new SignHolder(v);
    }

    @Override
    public void onBindViewHolder(List<?> items, HomePageBean.DataBean<HomePageBean.SignBean> data, RecyclerView.Adapter adapter,
                     SignHolder holder, int position) {
        ImageLoader.display(data.getIcon(), holder.mIconIv, 0);
        holder.mTitleTv.setText(data.getTitle());
        holder.mNameTv.setText(data.getName());

        // Each rebind of a recycled holder replaces the button's previous listener, so one handler
        // stays active per button.
        holder.mGetTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onReturnClick();
                }
            }
        });
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Only DataBean entries whose typeId is exactly 26 match; DataBean entries of any other
        // type are left to other delegates.
        return item instanceof HomePageBean.DataBean && ((HomePageBean.DataBean) item).getTypeId() == 26;
    }

    static class SignHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon_iv)
        ImageView mIconIv;
        @BindView(R.id.title_tv)
        TextView mTitleTv;
        @BindView(R.id.name_tv)
        TextView mNameTv;
        @BindView(R.id.get_tv)
        TextView mGetTv;

        public SignHolder(View itemView) {
            super(itemView);
            // This binds the annotated fields through the generated SignHolder_ViewBinding. The
            // returned Unbinder is not kept, so nothing here clears these fields.
            ButterKnife.bind(this, itemView);
        }
    }

    public void setListener(ReturnClickListener listener) {
        this.listener = listener;
    }

    public interface ReturnClickListener {
        void onReturnClick();
    }
}
