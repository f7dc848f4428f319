package com.lansator.sportsapp.widget.update;

public class ApkUpdater {
}
