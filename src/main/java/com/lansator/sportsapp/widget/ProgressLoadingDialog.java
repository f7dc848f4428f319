package com.lansator.sportsapp.widget;

public class ProgressLoadingDialog extends android.app.Dialog {
}
