package com.lansator.sportsapp.widget.dialog;

public class CommentDialog extends android.app.Dialog {
}
