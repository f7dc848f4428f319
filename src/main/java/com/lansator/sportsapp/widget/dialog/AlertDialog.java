package com.lansator.sportsapp.widget.dialog;

public class AlertDialog {
}
