package com.lansator.sportsapp.widget.popup;

public class DialogFactory {
}
