// Stand-in for the player SDK's video surface: a plain SurfaceView, as the native engine that draws on it can't be had here.
package com.selvalio.player.widget;

import android.content.Context;
import android.view.SurfaceView;

public class RenderView extends SurfaceView {
    public RenderView(Context context) {
        super(context);
    }
}
