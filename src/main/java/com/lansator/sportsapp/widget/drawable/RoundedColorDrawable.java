package com.lansator.sportsapp.widget.drawable;

public class RoundedColorDrawable extends android.graphics.drawable.ColorDrawable {
}
