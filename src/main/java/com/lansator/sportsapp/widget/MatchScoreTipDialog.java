/*
 * Shows a dialog for one match event whose layout holds home and away name and score fields, a
 * league field, a time field and a close button that dismisses the dialog. The constructor stores
 * the event, and the views are looked up in onCreate.
 */
package com.lansator.sportsapp.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.MatchEventItem;

/**
 * Tips 比分提示弹窗
 */

public class MatchScoreTipDialog extends Dialog{
	private MatchEventItem matchEvent;
	private TextView homeNameView;
	private TextView homeScoreView;
	private TextView awayNameView;
	private TextView awayScoreView;
	private TextView leagueView;
	private TextView timeView;
	private ImageButton closeButton; 
	public MatchScoreTipDialog(Context context,MatchEventItem matchEvent) {
		super(context);
		this.matchEvent=matchEvent;
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The content view must be set before bindViews, because findViewById searches it; without
		// it the lookups return null and attaching the close listener fails.
		setContentView(R.layout.dialog_matchscoretip);
		bindViews();
		initExtras();
	}
	private void initExtras() {
		
	}
	private void bindViews() {
		this.homeNameView=(TextView)findViewById(R.id.tv_hname);
		this.homeScoreView=(TextView)findViewById(R.id.tv_hscore);
		this.awayNameView=(TextView)findViewById(R.id.tv_aname);
		this.awayScoreView=(TextView)findViewById(R.id.tv_ascore);
		this.leagueView=(TextView)findViewById(R.id.tv_league);
		this.timeView=(TextView)findViewById(R.id.tv_time);
		
		this.closeButton=(ImageButton)findViewById(R.id.ib_close);
		this.closeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				MatchScoreTipDialog.this.dismiss();
			}
		});
	}

}
