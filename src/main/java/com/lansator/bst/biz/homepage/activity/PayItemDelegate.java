/*
 * Renders the pay section: a scaled background, an optional count text and one button, with taps
 * forwarded to an OnPayClickListener supplied by the host. The button listener is set in
 * onBindViewHolder rather than in the holder. It captures the entity of that bind, so the host
 * receives the exact entity shown.
 */
package com.lansator.bst.biz.homepage.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.model.home.activity.NewYearActInfo;
import com.lansator.bstapplib.R;

import java.util.List;

/**
 * Description:付费活动
 */
public class PayItemDelegate extends AdapterDelegate<NewYearActInfo.PayEntity,
        PayItemDelegate.PayViewHolder> {

    /**
     * May be null; taps are then ignored.
     */
    private OnPayClickListener listener;

    public PayItemDelegate(OnPayClickListener listener) {
        this.listener = listener;
    }

    @Override
    public PayViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_new_year_activity_pay, parent, false);
        return new PayViewHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> list, final NewYearActInfo.PayEntity entity, RecyclerView.Adapter adapter, PayViewHolder holder, int i) {
        holder.bind(entity);
        // Reattached on every bind, even when bind skips its work for the same entity, so the
        // closure always holds the current entity.
        holder.btnView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onPayClick(entity);
                }
            }
        });
    }

    @Override
    public boolean isForViewType(@NonNull Object o) {
        return o instanceof NewYearActInfo.PayEntity;
    }

    static class PayViewHolder extends RecyclerView.ViewHolder {

        private ImageView bgView, btnView;
        private TextView numView;
        NewYearActInfo.PayEntity entity;

        public PayViewHolder(View itemView) {
            super(itemView);
            bgView = (ImageView) itemView.findViewById(R.id.bg_iv);
            btnView = (ImageView) itemView.findViewById(R.id.bt1);
            numView = (TextView) itemView.findViewById(R.id.num_tv);
        }

        public void bind(NewYearActInfo.PayEntity entity) {
            if (this.entity != entity) {
                this.entity = entity;

                float scale = ImageScaleUtil.scaleAndSetBg(bgView , entity);
                // An empty count hides the text view, and a non-empty one shows it again, which
                // matters when a holder is reused.
                if(TextUtils.isEmpty(entity.getNum())){
                    numView.setVisibility(View.GONE);
                }else{
                    numView.setVisibility(View.VISIBLE);
                    numView.setText(entity.getNum());

                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)numView.getLayoutParams();
                    // Only the top margin is scaled, and it is truncated: 900 at scale 1.44 gives
                    // 1296 px, while the text size stays as in the layout.
                    layoutParams.topMargin = (int)(900 * scale);
                    numView.setLayoutParams(layoutParams);
                }

                // A 346x97 button at offset 206,936; at scale 1.44 its top margin is 1348 px.
                ImageScaleUtil.setScaledImageWithMargins(btnView,entity.getBt1(),scale ,346 ,97,206,936);
            }
        }
    }

    public interface OnPayClickListener{
        void onPayClick(NewYearActInfo.PayEntity entity);
    }
}
