/*
 * Builds a filter group from six image-adjustment filters and passes them in a fixed order to
 * FilterGroup: saturation, brightness, contrast, sharpen, tone and vignette. Each instance creates
 * its own new filter objects from the given context.
 */
package com.selvalio.live.internal.encoder.beauty;

import android.content.Context;

import com.selvalio.live.internal.camera.av.display.encoder.filter.FilterGroup;
import com.selvalio.live.internal.camera.av.display.encoder.filter.gpu.BrightnessFilter;
import com.selvalio.live.internal.camera.av.display.encoder.filter.gpu.ContrastFilter;
import com.selvalio.live.internal.camera.av.display.encoder.filter.gpu.SaturationFilter;
import com.selvalio.live.internal.camera.av.display.encoder.filter.gpu.SharpenFilter;
import com.selvalio.live.internal.camera.av.display.encoder.filter.gpu.ToneFilter;
import com.selvalio.live.internal.camera.av.display.encoder.filter.gpu.VignetteFilter;

import java.util.ArrayList;
import java.util.List;

public final class DefaultFilterGroup extends FilterGroup {

    public DefaultFilterGroup(Context context) {
        super(context, createFilters(context));
    }

    /**
     * Creates filters
     */
    private static List createFilters(Context context) {
        List filters = new ArrayList();
        filters.add(new SaturationFilter(context));
        filters.add(new BrightnessFilter(context));
        filters.add(new ContrastFilter(context));
        filters.add(new SharpenFilter(context));
        filters.add(new ToneFilter(context));
        filters.add(new VignetteFilter(context));
        return filters;
    }
}
