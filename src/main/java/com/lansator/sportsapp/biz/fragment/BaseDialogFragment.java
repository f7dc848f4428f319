package com.lansator.sportsapp.biz.fragment;

public abstract class BaseDialogFragment extends android.support.v4.app.DialogFragment {
}
