/*
 * Finds the first encoder that handles video/avc and reports the first of its color formats, in
 * the encoder's own order, that appears in a fixed two-entry table. It returns that entry's name,
 * nv12 or yuv420p, or the string empty when none match. On Lollipop and later the codec list is
 * read through a MediaCodecList instance. On Jelly Bean up to KitKat it is read through
 * findEncoder's static index methods.
 */
package com.selvalio.live.internal.codec;

import android.annotation.TargetApi;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.Build;

import java.util.LinkedHashMap;
import java.util.Map;

public final class CodecColorFormat {
    /**
     * Keys are boxed ints, so containsKey and get with a codec's int color format match by Integer
     * equality. The lookup order comes from the codec, not from this map.
     */
    private static Map formats = new LinkedHashMap<>(3);

    static {
        formats.put(21, new CodecColorFormat.ColorFormatInfo(21, "nv12"));
        formats.put(19, new CodecColorFormat.ColorFormatInfo(19, "yuv420p"));
    }

    @TargetApi(16)
    private static MediaCodecInfo findEncoder(String mime) {
        int count = MediaCodecList.getCodecCount();

        for (int i = 0; i < count; ++i) {
            MediaCodecInfo info = MediaCodecList.getCodecInfoAt(i);
            if (info.isEncoder()) {
                String[] types = info.getSupportedTypes();

                for (int j = 0; j < types.length; ++j) {
                    if (types[j].equalsIgnoreCase(mime)) {
                        return info;
                    }
                }
            }
        }

        return null;
    }

    @TargetApi(16)
    public static String getColorFormat() {
        // Stays -1 when none of the codec's formats is in the table. get then returns null, and
        // the method returns empty.
        int colorFormatInt = -1;
        MediaCodecInfo codecInfo = null;
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= Build.VERSION_CODES.LOLLIPOP) {
            MediaCodecList codecList = new MediaCodecList(MediaCodecList.ALL_CODECS);
            MediaCodecInfo[] infos = codecList.getCodecInfos();

            // take the first encoder that supports AVC
            search:
            for (int j = 0; j < infos.length; ++j) {
                if (infos[j].isEncoder()) {
                    String[] types = infos[j].getSupportedTypes();

                    for (int k = 0; k < types.length; ++k) {
                        if (types[k].equalsIgnoreCase("video/avc")) {
                            codecInfo = infos[j];
                            break search;
                        }
                    }
                }
            }
        } else if (sdk >= Build.VERSION_CODES.JELLY_BEAN) {
            codecInfo = findEncoder("video/avc");
        }

        MediaCodecInfo.CodecCapabilities capabilities = codecInfo.getCapabilitiesForType("video/avc");

        // An encoder that lists yuv420p before nv12 yields yuv420p, because the codec's order
        // decides.
        for (int i = 0; i < capabilities.colorFormats.length; ++i) {
            if (formats.containsKey(capabilities.colorFormats[i])) {
                colorFormatInt = capabilities.colorFormats[i];
                break;
            }
        }
        CodecColorFormat.ColorFormatInfo formatInfo = (CodecColorFormat.ColorFormatInfo) formats.get(colorFormatInt);
        return formatInfo != null ? formatInfo.name : "empty";
    }

    public static final class ColorFormatInfo {
        public String name;

        public ColorFormatInfo(int colorFormat, String name) {
            this.name = name;
        }
    }
}
