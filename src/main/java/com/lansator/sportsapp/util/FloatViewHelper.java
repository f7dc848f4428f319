package com.lansator.sportsapp.util;

public class FloatViewHelper {
}
