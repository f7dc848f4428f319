/*
 * Swaps the GL filter of a GLPreview on the GL thread: it destroys the old filter, builds one for
 * the type, initialises it with the preview as listener, resizes, and passes the type to the
 * encoder.
 */
package com.selvalio.live.internal.camera.display;

import com.selvalio.live.internal.encoder.util.FilterFactory;
import com.selvalio.live.internal.encoder.util.FilterType;

final class FilterTask implements Runnable {
    private FilterType type;
    private GLPreview display;

    FilterTask(GLPreview display, FilterType type) {
        this.display = display;
        this.type = type;
    }

    @Override
    public final void run() {
        if (display.filter != null) {
            display.filter.destroy();
        }

        display.filter = null;
        // The listener is set before init so that onFilterInited can apply the stored levels.
        display.filter = FilterFactory.createFilter(display.context, type);
        if (display.filter != null && !display.filter.isInitialized()) {
            display.filter.setFilterListener(display);
            display.filter.init();
        }

        display.resizeFilters();
        if (display.encoder != null) {
            display.encoder.setFilterType(type);
        }

    }
}
