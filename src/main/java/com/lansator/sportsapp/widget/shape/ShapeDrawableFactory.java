package com.lansator.sportsapp.widget.shape;

public class ShapeDrawableFactory {
}
