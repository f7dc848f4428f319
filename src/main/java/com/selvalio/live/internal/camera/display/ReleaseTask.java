/*
 * Queued by onPause to free the camera pass and the filter on the GL thread, where their GL
 * objects live; filter is then cleared.
 */
package com.selvalio.live.internal.camera.display;

final class ReleaseTask implements Runnable {
    private GLPreview display;

    ReleaseTask(GLPreview display) {
        this.display = display;
    }

    @Override
    public final void run() {
        if (display.glRenderer != null) {
            display.glRenderer.destroyFramebuffers();
            display.glRenderer.destroy();
        }

        if (display.filter != null) {
            display.filter.destroy();
            display.filter = null;
        }

    }
}
