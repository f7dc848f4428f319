/*
 * Lists match schedule entries with single selection; each row shows the time and the league with
 * both teams. The selected match gets the choose ring and green text, and the others get a yellow
 * ring and white text. Tapping a row toggles selectedEntity and calls notifyDataSetChanged, so
 * every visible row is re-bound against the new choice. The host reads or presets the choice
 * through the accessors.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.MatchSchedulesModel;

import java.util.List;

public class MatchScheduleAdapter extends ImageBaseAdapter {

	private Context context6;

	public MatchScheduleAdapter(Context context, List<MatchSchedulesModel.ListEntity> items) {
		super(context);
		this.context6 = context;
		this.items = items;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		MatchViewHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_against_item, null);
			holder = new MatchViewHolder();
			holder.rootLayout = (LinearLayout) convertView
					.findViewById(R.id.ll_root);
			holder.chooseIcon = (ImageView) convertView
					.findViewById(R.id.iv_choose);
			holder.timeText = (TextView) convertView
					.findViewById(R.id.tv_time);
			holder.againstText = (TextView) convertView
					.findViewById(R.id.tv_against);
			convertView.setTag(holder);
		} else {
			holder = (MatchViewHolder) convertView.getTag();
		}
		final MatchSchedulesModel.ListEntity entity = (MatchSchedulesModel.ListEntity) getItems().get(position);
		// Match time is formatted as month, day and 24-hour time and shown in square brackets.
		String time = DateFormat.format("MM月dd日 HH:mm", entity.getMatchTime())
				.toString();
		holder.timeText.setText("[" + time + "]");
		holder.againstText.setText(entity.getLeagueName() + ":"
				+ entity.getTeamHName() + " VS " + entity.getTeamAName());
		// Rows match the selection by match id, not by object identity, so an entity preset
		// through setSelectedEntity still highlights its row. The selected entity's match id must
		// not be null.
		if (selectedEntity != null
				&& selectedEntity.getMatchId().equals(entity.getMatchId())) {
			holder.chooseIcon.setBackgroundResource(R.drawable.icon_choose_ring);
			holder.timeText.setTextColor(context6.getResources().getColor(
					R.color.tongyonggreen));
			holder.againstText.setTextColor(context6.getResources().getColor(
					R.color.tongyonggreen));
		} else {
			holder.chooseIcon.setBackgroundResource(R.drawable.icon_ring_yellow);
			holder.timeText.setTextColor(context6.getResources().getColor(
					R.color.white));
			holder.againstText.setTextColor(context6.getResources().getColor(
					R.color.white));
		}
		holder.rootLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Tapping the selected match clears the selection; tapping any other match
				// replaces it, so at most one match is selected.
				if (selectedEntity != null
						&& selectedEntity.getMatchId().equals(
								entity.getMatchId())) {
					selectedEntity = null;
				} else {
					selectedEntity = entity;
				}
				notifyDataSetChanged();

			}
		});
		return convertView;
	}

	/**
	 * null means no match is selected.
	 */
	private MatchSchedulesModel.ListEntity selectedEntity = null;

	public MatchSchedulesModel.ListEntity getSelectedEntity() {
		return selectedEntity;
	}

	public void setSelectedEntity(
			MatchSchedulesModel.ListEntity selectedEntity) {
		this.selectedEntity = selectedEntity;
	}

	private static class MatchViewHolder {
		LinearLayout rootLayout;
		ImageView chooseIcon;
		TextView timeText;
		TextView againstText;
	}

}
