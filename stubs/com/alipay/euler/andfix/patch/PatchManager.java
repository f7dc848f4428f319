// Stand-in for Alipay AndFix's PatchManager: hot-fixing needs AndFix's native method swapping, which can't be had here; patches are checked for existence and never applied.
package com.alipay.euler.andfix.patch;

import android.content.Context;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public class PatchManager {
    public PatchManager(Context context) {
    }

    public void init(String appVersion) {
    }

    public void loadPatch() {
    }

    /**
     * Only checks that the file exists and applies nothing, where AndFix would load the patch.
     */
    public void addPatch(String path) throws IOException {
        if (!new File(path).isFile()) {
            throw new FileNotFoundException(path);
        }
    }

    public void removeAllPatch() {
    }
}
