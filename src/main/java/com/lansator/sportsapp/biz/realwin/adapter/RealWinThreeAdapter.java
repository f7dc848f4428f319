/*
 * Recycler adapter over a mixed list of objects. A GradeEntity row shows counts and a completion
 * icon, and a String row is a section title. A WinCurMessagesEntity row shows a full message with
 * a result icon, or, when its status is 0, a short row with a look button. getItemViewType picks
 * the type from the item's class and status, onCreateViewHolder inflates the matching layout, and
 * bindItem fills views by holder class. The adapter is its own click listener: clicking look sets
 * the item's status to 2 and rebinds the row, which turns it into a full message row.
 */
package com.lansator.sportsapp.biz.realwin.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.irecyclerview.IViewHolder;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.SimpleRecyclerAdapter;
import com.lansator.sportsapp.model.recommend.GradeEntity;
import com.lansator.sportsapp.model.recommend.WinCurMessagesEntity;
import com.lansator.sportsapp.util.NumberUtils;
import com.lansator.sportsapp.widget.FinancialMenuCircleText;

import java.util.List;

public class RealWinThreeAdapter extends SimpleRecyclerAdapter<RecyclerView.ViewHolder, Object> implements SimpleRecyclerAdapter.ItemClickListener<RecyclerView.ViewHolder, Object> {
    /**
     * These view-type codes are returned by getItemViewType; unmatched items get -1, for which
     * onCreateViewHolder returns null.
     */
    private static final int TYPE_GRADE = 1;
    private static final int TYPE_WIN_MESSAGE = 2;
    private static final int TYPE_TITLE = 3;
    private static final int TYPE_NOT_BUY = 4;

    /**
     * Maps the complete flag to a drawable. Both 0 and unmapped values resolve to 0, which
     * setImageResource shows as no image.
     */
    private SparseIntArray completeIcons;
    /**
     * Maps result codes 1 to 5 to icons; 0 and unmapped codes fall back to 0, which shows no icon.
     */
    private SparseIntArray resultIcons;

    public RealWinThreeAdapter(Context context) {
        super(context);
        // Registering itself means clicks on the look button arrive in onItemClick below.
        setOnItemClickListener(this);

        completeIcons = new SparseIntArray();
        completeIcons.put(0, 0);
        completeIcons.put(1, R.drawable.done_icon);

        resultIcons = new SparseIntArray();
        resultIcons.put(0, 0);
        resultIcons.put(1, R.drawable.icon_referral_win);
        resultIcons.put(2, R.drawable.icon_referral_winpart);
        resultIcons.put(3, R.drawable.icon_referral_lost);
        resultIcons.put(4, R.drawable.icon_referral_lostpart);
        resultIcons.put(5, R.drawable.icon_referral_flat);

    }

    @Override
    public int getItemViewType(int position) {
        Object obj = getItem(position);
        // A null item or one of an unlisted class gets -1.
        if (obj == null) {
            return -1;
        }
        if (obj instanceof GradeEntity) {
            return TYPE_GRADE;
        } else if (obj instanceof WinCurMessagesEntity) {
            // Status 0 selects the short not-bought layout; any other status selects the full
            // message layout.
            if (((WinCurMessagesEntity) obj).getStatus() == 0) {
                return TYPE_NOT_BUY;
            }
            return TYPE_WIN_MESSAGE;
        } else if (obj instanceof String) {
            return TYPE_TITLE;
        }
        return -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        switch (viewType) {
            case TYPE_GRADE:
                View gradeView = inflater.inflate(R.layout.real_win_three_progress_item, parent, false);
                return new GradeVH(gradeView);
            case TYPE_WIN_MESSAGE:
                View recommendView = inflater.inflate(R.layout.item_financial_menu_recommend, parent, false);
                return new WinMessageVH(recommendView);
            case TYPE_TITLE:
                View titleView = inflater.inflate(R.layout.real_win_three_title_item, parent, false);
                return new TitleVH(titleView);
            case TYPE_NOT_BUY:
                View lookView = inflater.inflate(R.layout.item_real_win_look, parent, false);
                return new NotBuyVH(lookView);
        }
        // Only the four known types get a holder; -1 reaches this null.
        return null;
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position, View.OnClickListener clickListener) {
        // The branch is chosen by holder class, which matches the type picked in getItemViewType
        // for the same position.
        if (holder != null && holder instanceof GradeVH) {
            //成绩
            GradeEntity entity = (GradeEntity) getItem(position);
            GradeVH gradeVH = (GradeVH) holder;

            gradeVH.successCountTv.setText(entity.getWin());
            gradeVH.failureCountTv.setText(entity.getLose());
            gradeVH.realSuccessTv.setText(entity.getJing());

            // The value is turned into a string by NumberUtils and then parsed; Integer.parseInt
            // throws NumberFormatException if that string is not a plain integer. For example, 1
            // gives done_icon, while 0 or 7 gives 0 and no icon.
            int completeIcon = completeIcons.get(Integer.parseInt(NumberUtils.toIntString(entity.getComplete())), 0);
            gradeVH.completeIv.setImageResource(completeIcon);
        } else if (holder != null && holder instanceof WinMessageVH) {
            WinCurMessagesEntity entity = (WinCurMessagesEntity) getItem(position);
            WinMessageVH recommendVH = (WinMessageVH) holder;

            recommendVH.productNameTv.setText(entity.getProductName());
            recommendVH.titleTv.setText(entity.getMatch());
            recommendVH.timeTv.setText(entity.getMatchTimeShort());
            recommendVH.recommendTv.setText(entity.getTjInfo());
            recommendVH.analysisTv.setText(entity.getContent());
            // For example, result2 of 3 gives icon_referral_lost, and 6 is unmapped, so it gives 0
            // and shows no icon.
            int resultIcon = resultIcons.get(entity.getResult2(), 0);
            recommendVH.ivWin.setImageResource(resultIcon);
        } else if (holder != null && holder instanceof TitleVH) {
            //标题
            String title = (String) getItem(position);
            TitleVH titleVH = (TitleVH) holder;
            titleVH.titleTv.setText(title);
        } else if (holder != null && holder instanceof NotBuyVH) {
            WinCurMessagesEntity entity = (WinCurMessagesEntity) getItem(position);
            NotBuyVH notBuyVH = (NotBuyVH) holder;

            //没有比赛的话没有比赛时间
            String matchtime;
            List<WinCurMessagesEntity.MatchListEntity> matchList = entity.getMatchList();
            // A null or empty match list falls back to the short match time, so the label still
            // gets a value.
            if (null != matchList && !matchList.isEmpty()) {
                matchtime = matchList.get(0).getStartTime();
            } else {
                matchtime = entity.getMatchTimeShort();
            }
            notBuyVH.productNameTv.setText(entity.getProductName());
            notBuyVH.matchTimeTv.setText(String.format("开赛:%s", matchtime));
            notBuyVH.timesTv.setText(entity.getMatch());
            // The click listener comes from the base adapter, which passes clicks on to
            // onItemClick with this holder.
            notBuyVH.lookTv.setOnClickListener(clickListener);

        }
    }

    static class NotBuyVH extends IViewHolder {
        @BindView(R.id.product_name_tv)
        TextView productNameTv;
        @BindView(R.id.look_tv)
        TextView lookTv;
        @BindView(R.id.times_tv)
        TextView timesTv;
        @BindView(R.id.match_time_tv)
        TextView matchTimeTv;

        public NotBuyVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class WinMessageVH extends IViewHolder {
        @BindView(R.id.product_name_tv)
        TextView productNameTv;
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.time_tv)
        TextView timeTv;
        @BindView(R.id.recommend_tv)
        TextView recommendTv;
        @BindView(R.id.analysis_tv)
        TextView analysisTv;
        @BindView(R.id.iv_win)
        ImageView ivWin;

        public WinMessageVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class TitleVH extends IViewHolder {
        @BindView(R.id.title_tv)
        TextView titleTv;

        public TitleVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Public, unlike the other holders.
     */
    public static class GradeVH extends IViewHolder {
        @BindView(R.id.times_tv)
        TextView timesTv;
        @BindView(R.id.success_count_tv)
        FinancialMenuCircleText successCountTv;
        @BindView(R.id.failure_count_tv)
        FinancialMenuCircleText failureCountTv;
        @BindView(R.id.real_success_tv)
        FinancialMenuCircleText realSuccessTv;
        @BindView(R.id.complete_iv)
        ImageView completeIv;

        public GradeVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, SimpleRecyclerAdapter<RecyclerView.ViewHolder, Object> adapter) {
        // Only the look button is handled; clicks on other views are ignored.
        if (view.getId() == R.id.look_tv) {
            if (holder instanceof NotBuyVH) {
                // The position is read from the holder at click time instead of being captured
                // during bind.
                int position = ((NotBuyVH) holder).getIAdapterPosition();
                WinCurMessagesEntity entity = (WinCurMessagesEntity) getItem(position);
                // Status 2 is nonzero, so getItemViewType now returns TYPE_WIN_MESSAGE, and
                // notifyItemChanged rebinds the row with a WinMessageVH.
                entity.setStatus(2);
                notifyItemChanged(position);
            }
        }
    }
}
