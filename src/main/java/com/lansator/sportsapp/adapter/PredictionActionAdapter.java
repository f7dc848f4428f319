/*
 * Binds action labels into list rows, showing an overlay marker on the second row of type 2 lists
 * when the signed-in user has a prize.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.BaseListAdapter;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.core.UserSession;

import java.util.List;

public class PredictionActionAdapter extends BaseListAdapter<String>{
	int type;
	
	
	public PredictionActionAdapter(Context context, int layoutID,int type,
			List<String> items) {
		super(context, layoutID, items);
		this.type = type;
	}

	@Override
	public void convert(ViewHolder vh, String item) {
		// hasPrize stays false when the session user id is "0" or no current user is loaded.
		boolean hasPrize = false;
		if (!TextUtils.equals(UserSession.getUserId(), "0")
				&& UserSession.currentUser != null) {
			hasPrize = UserSession.currentUser.isHasPrize();
		}

		vh.setVisible(R.id.view_ov, type == 2 && vh.getPosition() == 1 && hasPrize).setText(R.id.tv_action, item);
	}

}
