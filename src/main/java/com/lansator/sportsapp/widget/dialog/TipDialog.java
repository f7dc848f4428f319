package com.lansator.sportsapp.widget.dialog;

public class TipDialog extends android.app.Dialog {
}
