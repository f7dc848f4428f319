/*
 * Draws one game as a detailed row; the hot-game module uses it when its list holds at most one
 * game. bindItem fills the image, the texts and a flipper of highlighted messages. The holder is
 * the click listener for the row and for every message view, so any tap goes to onClick. onClick
 * opens the item's web page when the item has a URL, and otherwise picks a native screen by game
 * id.
 */
package com.lansator.bst.biz.discovery.delegate;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.model.discovery.DiscoveryIndexInfo;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bst.widget.webview.CommonWebActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.ballkingpage.BallKingActivity;
import com.lansator.sportsapp.util.SpanUtil;

import java.util.List;

public class DiscoveryHotGameSingleItemID extends AdapterDelegate<DiscoveryIndexInfo.GameListEntity, DiscoveryHotGameSingleItemID.GameHolder> {

    @Override
    public GameHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_discovery_hot_game_single, parent, false);
        return new GameHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> list, DiscoveryIndexInfo.GameListEntity item, RecyclerView.Adapter adapter, GameHolder holder, int position) {
        holder.bindItem(item);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof DiscoveryIndexInfo.GameListEntity;
    }

    static class GameHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.img_iv)
        ImageView mImgIv;
        @BindView(R.id.name_tv)
        TextView mNameTv;
        @BindView(R.id.desc_tv)
        TextView mDescTv;
        @BindView(R.id.person_tv)
        TextView mPersonTv;
        @BindView(R.id.msg_vf)
        ViewFlipper mMsgVf;
        @BindView(R.id.msg_ll)
        LinearLayout mMsgLl;

        /**
         * The current entry. It stays null until the first bind, and until then onClick does
         * nothing.
         */
        DiscoveryIndexInfo.GameListEntity item;

        public GameHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The listener is registered once. The holder reads the bound item at click time, so a
            // recycled row needs no new listener.
            itemView.setOnClickListener(this);
        }

        private void bindItem(DiscoveryIndexInfo.GameListEntity item) {
            // The same instance is skipped, so the flipper's children are not rebuilt for an
            // unchanged entry.
            if (item == this.item) return;

            this.item = item;

            Context context = itemView.getContext();

            ImageLoader.displayTransformed(item.getImg(), mImgIv, 4, R.drawable.imgdefault);

            mNameTv.setText(this.item.getName());
            mDescTv.setText(this.item.getDesc());

            mPersonTv.setText(this.item.getPersonText(context));

            // An empty message list hides the whole message container instead of showing an empty
            // flipper.
            if (this.item.getMsg().isEmpty()) {
                mMsgLl.setVisibility(View.GONE);
            } else {
                mMsgLl.setVisibility(View.VISIBLE);

                // The flipper is cleared first because holders are recycled. Without this,
                // messages from the previous entry would pile up.
                mMsgVf.removeAllViews();
                for (String text : item.getMsg()) {
                    TextView textView = new TextView(context);

                    // Wrap width, full height and vertical centring, applied through both the
                    // layout params and the text gravity, keep each message line in the middle of
                    // the flipper's height.
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    layoutParams.gravity = Gravity.CENTER_VERTICAL;
                    textView.setGravity(Gravity.CENTER_VERTICAL);

                    textView.setTextColor(Color.WHITE);
                    textView.setTextSize(11);

                    textView.setId(R.id.guess_detail_roll_user);

                    // The highlight spans use the yellow colour resource, resolved through this
                    // context.
                    textView.setText(SpanUtil.highlight(text, new int[]{ContextCompat.getColor(context, R.color.yellow)}));

                    // The raw message is stored as the tag, but a tap still goes to onClick, which
                    // reads only the bound item.
                    textView.setTag(text);
                    textView.setOnClickListener(this);

                    mMsgVf.addView(textView, layoutParams);
                }
            }
        }

        @Override
        public void onClick(View v) {
            if (item == null) return;

            Context context = v.getContext();
            // The URL takes priority: an entry with a non-empty URL always opens the web page,
            // whatever its id.
            if (!TextUtils.isEmpty(item.getUrl())) {
                context.startActivity(CommonWebActivity.createIntent(context, item.getUrl()));
            } else {
                String gameId = item.getId();
                // Only id "1" has a native screen, which opens with the item's name. Any other id
                // without a URL does nothing.
                switch (gameId) {
                    case "1":
                        context.startActivity(BallKingActivity.newIntent(context, item.getName()));
                        break;
                }
            }
        }
    }
}
