/*
 * Binds RankWin.ListEntity rows into item_rank_win views for a load-more RecyclerView list. Each
 * row shows rank, count and name, and opens the member's user center on click. The rotated count
 * badge is tinted by a number parsed out of the count text. Both rank image views are made
 * invisible on every bind.
 */
package com.lansator.sportsapp.biz.ballkingpage.rankpage.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.BaseLoadMoreRecyclerAdapter;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.ballKing.RankWin;
import com.lansator.sportsapp.util.IntentUtils;

import com.nineoldandroids.view.ViewHelper;

public class RankRedAdapter extends BaseLoadMoreRecyclerAdapter<RankWin.ListEntity, RecyclerView.ViewHolder> {

  public RankRedAdapter(Context context) {
    super(context);
  }

  @Override
  public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
    ContentHolder contentHolder = (ContentHolder) holder;
    final RankWin.ListEntity item = getItem(position);

    contentHolder.noTv.setText(item.getRank());

    // The same getRed() text is parsed below to choose the badge color.
    contentHolder.countTv.setText(item.getRed());

    contentHolder.nameTv.setText(item.getName());

    contentHolder.rootView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        String memberId = item.getMemberId();
        IntentUtils.openUserCenter(context, TextUtils.equals(memberId, UserSession.getUserId()), memberId);
      }
    });

      // 连红数
    int red = 0;
    try {
      // Strips a fixed text marker and parses the rest; any failure, including a null getRed() or
      // non-numeric text, leaves red at 0.
      red = Integer.parseInt(item.getRed().replace("\u8fde\u7ea2", ""));
    }catch (Exception e){

    }

    // Over 8 gives ball_king_red_1, under 6 gives ball_king_red_3, and 6 to 8 gives
    // ball_king_red_2; for example, 7 gives red_2, and 0 from a failed parse gives red_3.
    int color;
    if(red >8){
      color = context.getResources().getColor(R.color.ball_king_red_1);
    }else if(red < 6||red > 8){
      color = context.getResources().getColor(R.color.ball_king_red_3);
    }else {
      color = context.getResources().getColor(R.color.ball_king_red_2);
    }

    // Reset on each bind so a recycled holder shows neither image.
    contentHolder.rank_image.setVisibility(View.INVISIBLE);
    contentHolder.rank_imagetwo.setVisibility(View.INVISIBLE);

    if (TextUtils.isEmpty(item.getWinInfo())) {
      contentHolder.tank_win_tv.setVisibility(View.INVISIBLE);
    } else {
      contentHolder.tank_win_tv.setVisibility(View.VISIBLE);
      contentHolder.tank_win_tv.setText(item.getWinInfo());
    }

    // historyTop is wrapped in colored font tags and rendered through Html.fromHtml; a null value
    // appears as the text "null".
    String str="<font color='#666666'> \u76c8\u5229\u91d1\u83e0\u841d</font><font color='#fcb829'> "+item.getHistoryTop() +"</font>";
    contentHolder.historyTv.setText(Html.fromHtml(str));

    // SRC_ATOP tints the badge background with the same color as its text, and it is reapplied on
    // every bind so a recycled badge takes the new row's color.
    contentHolder.countTv.getBackground().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    contentHolder.countTv.setTextColor(color);
  }

  @Override
  public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
    View view = inflater.inflate(R.layout.item_rank_win, parent, false);

    return new ContentHolder(view);
  }

  static class ContentHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.rank_win_no_tv)
    TextView noTv;
    @BindView(R.id.rank_win_count_tv)
    TextView countTv;
    @BindView(R.id.rank_win_name_tv)
    TextView nameTv;
    @BindView(R.id.rank_win_history_tv)
    TextView historyTv;
    @BindView(R.id.tank_win_tv)
    TextView tank_win_tv;
    @BindView(R.id.rank_imagetwo)
    TextView rank_imagetwo;
    @BindView(R.id.rank_image)
    ImageView rank_image;
    View rootView;

    public ContentHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
      rootView = itemView;
      // Applied once per holder in the constructor, so recycling a row does not add to the
      // rotation.
      ViewHelper.setRotation(countTv, 20.0F);

    }
  }
}
