package com.lansator.sportsapp.core.photo;

public class ImagePickerUtils {
}
