/*
 * Maps the status code inherited from ABaseModel to a string resource id for a login response, and
 * carries the returned User.
 */
package com.lansator.sportsapp.model;

import com.lansator.bstapplib.R;

public class LoginResult extends ABaseModel{
	private User Data;

	public User getData() {
		return Data;
	}

	/**
	 * -7 and -6 share login_tip6 and 0 gives login_tip0. Any code not listed, such as -5 or 1,
	 * falls to login_tip1.
	 */
	public int getStatusResult(){
		switch (getStatus()){
			case -7:
				return R.string.login_tip6;
			case -6:
				return R.string.login_tip6;
			case -4:
				return R.string.login_tip5;
			case -3:
				return R.string.login_tip4;
			case -2:
				return R.string.login_tip3;
			case -1:
				return R.string.login_tip2;
			case 0:
				return R.string.login_tip0;
			default:
				return R.string.login_tip1;
		}
	}

	public void setData(User data) {
		this.Data = data;
	}
	
	
}
