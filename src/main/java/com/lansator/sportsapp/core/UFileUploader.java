package com.lansator.sportsapp.core;

public class UFileUploader {
}
