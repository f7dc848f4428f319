/*
 * Beauty GPU filter whose shader reads two uniforms: a per-pixel step offset derived from the
 * frame size, and four strength levels. onInit looks up their locations, and onSizeChanged and
 * setLevels write them. After initialization it applies fixed default levels, then notifies the
 * listener so the owner can override them.
 */
package com.selvalio.live.internal.encoder.beauty;

import android.content.Context;
import android.opengl.GLES20;

import com.selvalio.live.internal.camera.av.display.encoder.filter.gpu.GPUFilter;
import com.selvalio.player.internal.DrmUtil;

public final class BeautyFilter extends GPUFilter {

    private int stepOffsetLocation;
    private int paramsLocation;

    public BeautyFilter(Context context) {
        // The vertex and fragment shader sources are the first and second entries returned by
        // DrmUtil.native_get_string().
        super(context, DrmUtil.native_get_string()[0].toString(),DrmUtil.native_get_string()[1].toString());
    }

    @Override
    protected final void onInit() {
        super.onInit();
        stepOffsetLocation = GLES20.glGetUniformLocation(getProgram(), "singleStepOffset");
        paramsLocation = GLES20.glGetUniformLocation(getProgram(), "params");
    }

    @Override
    protected final void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected final void onInitialized() {
        // These defaults are set before the listener runs, so any levels the listener sets replace
        // them.
        setLevels(80f, 90f, 20f, 20f);
        FilterListener listener = this.listener;
        if (listener != null) {
            listener.onFilterInited(this);
        }
    }

    @Override
    public final void onSizeChanged(int width, int height) {
        super.onSizeChanged(width, height);
        // For example, a width of 720 gives a horizontal step of about 0.00139; a width of 0 gives
        // Infinity.
        setFloats(stepOffsetLocation, new float[]{1.0f / width, 1.0f / height});
    }

    /**
     * Levels are given in percent and passed to the shader as fractions.
     */
    public final void setLevels(float levelBuffing, float levelWhiting, float level2, float
            level3) {
        // For example, a level of 80 becomes 0.8.
        setUniform(paramsLocation, new float[]{levelBuffing/100, levelWhiting/100, level2/100,
                level3/100});
    }
}
