package com.lansator.sportsapp.core;

public class UploadManager {
}
