/*
 * Binds RankIncome.ListEntity rows into item_rank_income views for a load-more RecyclerView list.
 * onCreateItemViewHolder inflates a row and wraps it in a ContentHolder. onBindItemViewHolder
 * copies the entry's text fields, sets a click that opens the member's user center, and styles the
 * row by its parsed rank. context and inflater come from BaseLoadMoreRecyclerAdapter.
 */
package com.lansator.sportsapp.biz.ballkingpage.rankpage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.BaseLoadMoreRecyclerAdapter;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.ballKing.RankIncome;
import com.lansator.sportsapp.util.NumberUtils;
import com.lansator.sportsapp.util.IntentUtils;

public class RankIncomeAdapter extends BaseLoadMoreRecyclerAdapter<RankIncome.ListEntity, RecyclerView.ViewHolder> {

  public RankIncomeAdapter(Context context) {
    super(context);
  }

  @Override
  public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
    ContentHolder contentHolder = (ContentHolder) holder;
    final RankIncome.ListEntity item = getItem(position);

    // Rank text is shown as given; noTv is hidden below for ranks of 3 or less.
    contentHolder.noTv.setText(item.getRank());

    contentHolder.scoreTv.setText(item.getScore());

    contentHolder.nameTv.setText(item.getName());

    contentHolder.historyTv.setText(item.getWinInfo());

    contentHolder.countTv.setText(item.getWinCount());

    contentHolder.rootView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
          String memberId = item.getMemberId();
          // The boolean tells openUserCenter whether the tapped member is the signed-in user,
          // compared as id strings.
          IntentUtils.openUserCenter(context, TextUtils.equals(memberId, UserSession.currentUser.getUserId()), memberId);
      }
    });

    // Ranks 1, 2 and 3 get a medal image and a colored gradient behind the score; every other
    // value gets a plain yellow background.
    int rank = NumberUtils.parseInt(item.getRank());
    switch (rank){
      case 1:
        contentHolder.rank_image.setImageResource(R.drawable.icon_bk_rank_list_no1);
        contentHolder.scoreLayout.setBackgroundResource(R.drawable.shape_solid_orange_gradient_r2);
        break;
      case 2:
        contentHolder.rank_image.setImageResource(R.drawable.icon_bk_rank_list_no2);
        contentHolder.scoreLayout.setBackgroundResource(R.drawable.shape_solid_blue_gradient_r2);
        break;
      case 3:
        contentHolder.rank_image.setImageResource(R.drawable.icon_bk_rank_list_no3);
        contentHolder.scoreLayout.setBackgroundResource(R.drawable.shape_solid_cyan_gradient_r2);
        break;
      default:
        contentHolder.scoreLayout.setBackgroundResource(R.drawable.shape_solid_yellow_r2);
        break;
    }

    // Visibility is set in both branches because holders are recycled; a row reused from rank 1
    // for rank 7 would otherwise keep the medal and hide the number.
    if(rank <= 3){
      contentHolder.rank_image.setVisibility(View.VISIBLE);
      contentHolder.noTv.setVisibility(View.GONE);
    }else {
      contentHolder.rank_image.setVisibility(View.GONE);
      contentHolder.noTv.setVisibility(View.VISIBLE);
    }

    // INVISIBLE rather than GONE keeps the view's layout space when the ls text is empty or null.
    if(TextUtils.isEmpty(item.getLs())){
      contentHolder.tank_win_tv.setVisibility(View.INVISIBLE);
    }else {
      contentHolder.tank_win_tv.setVisibility(View.VISIBLE);
      contentHolder.tank_win_tv.setText(item.getLs());
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
    View view = inflater.inflate(R.layout.item_rank_income, parent, false);

    return new ContentHolder(view);
  }

  static class ContentHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.rank_income_score_layout)
    LinearLayout scoreLayout;
    @BindView(R.id.rank_income_no_tv)
    TextView noTv;
    @BindView(R.id.rank_income_score_tv)
    TextView scoreTv;
    @BindView(R.id.rank_income_name_tv)
    TextView nameTv;
    @BindView(R.id.rank_income_history_tv)
    TextView historyTv;
    @BindView(R.id.rank_income_count_tv)
    TextView countTv;
    @BindView(R.id.tank_win_tv)
    TextView tank_win_tv;
    @BindView(R.id.rank_item_image)
    ImageView rank_image;
    /**
     * The whole row, kept so onBindItemViewHolder can attach the click listener.
     */
    View rootView;

    public ContentHolder(View itemView) {
      super(itemView);
      // Fills the @BindView fields through the generated
      // RankIncomeAdapter$ContentHolder_ViewBinding.
      ButterKnife.bind(this, itemView);
      rootView = itemView;
    }
  }
}
