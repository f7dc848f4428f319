/*
 * Static helpers for building query strings onto URLs, draining an InputStream into a String or a
 * cache file, and naming cached image files. The two stream helpers share one copy loop with an 8
 * KB buffer. They close the streams they created in finally, which also closes the caller's stream
 * once it has been wrapped. The stream helpers report failure through their return value rather
 * than by throwing.
 */
package com.lansator.bst.widget.webview;

import android.content.Context;

import com.lansator.sportsapp.core.Md5Util;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLEncoder;
import java.util.Map;

public class WebUtils {
    /**
     * 拼接url和字段
     */
    public static String appendParams(String url, Map<String, Object> params) {
        if (params != null) {
            String append = buildQuery(params);
            // Chooses the separator by whether a query already exists: "a" with {k: "v w"} gives
            // "a?k=v+w", and "a?x=1" gives "a?x=1&k=v+w". A null map returns url unchanged.
            if (!url.contains("?")) {
                url += "?" + append;
            } else {
                url += "&" + append;
            }
        }
        return url;
    }


    /**
     * 组装参数字段
     */
    public static String buildQuery(Map<String, Object> params) {
        StringBuilder query = new StringBuilder();
        boolean hasParams = false;

        for (Map.Entry<String, Object> param : params.entrySet()) {
            // The flag puts "&" only between entries, never before the first.
            if (hasParams) {
                query.append("&");
            } else {
                hasParams = true;
            }
            query.append(param.getKey()).append("=");
            try {
                // Only the value is URL-encoded; the key goes in as is. String.valueOf turns a
                // null value into the text "null". If encoding throws, the entry is left as "key="
                // with no value.
                query.append(URLEncoder.encode(String.valueOf(param.getValue()), "UTF-8"));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return query.toString();
    }

    /**
     * 读取Stream数据
     */
    public static String readStreamToString(InputStream inStream) {
        ByteArrayOutputStream outStream = null;
        BufferedInputStream bufStream = null;
        try {
            outStream = new ByteArrayOutputStream();
            bufStream = new BufferedInputStream(inStream);
            int len = -1;
            byte[] bytes = new byte[8192];
            // read returns -1 at end of stream, and only the first len bytes of each chunk are
            // valid.
            while ((len = bufStream.read(bytes)) != -1) {
                outStream.write(bytes, 0, len);
            }
        } catch (Exception e) {

        } finally {
            try {
                if (outStream != null) {
                    outStream.close();
                }
                if (bufStream != null) {
                    bufStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (outStream != null) {
            // Closing a ByteArrayOutputStream has no effect, so its bytes are still readable here;
            // they are decoded with the platform default charset. If reading failed, this returns
            // whatever was read before the failure.
            return outStream.toString();
        }
        return null;
    }

    /**
     * 存储流到缓存文件夹
     */
    public static String saveStreamToCache(Context context, String fileNamePrefix, InputStream inStream) {
        if (context == null) {
            return "";
        }
        File cacheDir = context.getCacheDir();
        // fileNamePrefix is used as the whole file name, so an existing cache file with that name
        // is overwritten.
        File file = new File(cacheDir, fileNamePrefix);

        BufferedOutputStream outStream = null;
        BufferedInputStream bufStream = null;
        try {
            outStream = new BufferedOutputStream(new FileOutputStream(file));
            bufStream = new BufferedInputStream(inStream);
            int len = -1;
            byte[] bytes = new byte[8192];
            while ((len = bufStream.read(bytes)) != -1) {
                outStream.write(bytes, 0, len);
            }

            // The finally block still runs after this return, flushing and closing the file before
            // the caller uses the path.
            return file.getAbsolutePath();
        } catch (Exception e) {

        } finally {
            try {
                if (outStream != null) {
                    outStream.close();
                }
                if (bufStream != null) {
                    bufStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * 获取图片文件缓存
     */
    public static File getCacheFile(Context context, String imageSrc) {
        File cacheDir = context.getCacheDir();
        // The MD5 of the source gives a stable name, so the same imageSrc always maps to the same
        // file; the file is not created or checked here.
        String cacheFileName = Md5Util.md5(imageSrc) + ".jpg";
        return new File(cacheDir, cacheFileName);
    }
}
