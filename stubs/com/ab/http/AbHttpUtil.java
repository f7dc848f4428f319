// Stand-in for andbase's AbHttpUtil (andbase is not served by any registry): sends real HTTP through OkHttp and calls the listeners on the main thread.
package com.ab.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonParseException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import com.lansator.api.ServerInterceptor;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

public class AbHttpUtil<T> {
    public static HttpInterceptor sInterceptor;
    private static final OkHttpClient BASE = new OkHttpClient();
    private static final Pattern NET_DATE = Pattern.compile("/Date\\((-?\\d+)[^)]*\\)/");
    // The server sends dates as "/Date(millis+zone)/", as plain millis, "yyyy-MM-dd HH:mm:ss" or "yyyy/MM/dd HH:mm:ss".
    private static final Gson GSON = new GsonBuilder().registerTypeAdapter(Date.class, (JsonDeserializer<Date>) (json, t, c) -> {
        String s = json.getAsString();
        Matcher m = NET_DATE.matcher(s);
        if (m.find()) return new Date(Long.parseLong(m.group(1)));
        if (s.matches("-?\\d+")) return new Date(Long.parseLong(s));
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(s.replace('/', '-'));
        } catch (ParseException e) {
            throw new JsonParseException(e);
        }
    }).create();
    private static AbHttpUtil instance;

    private final Context context;
    private final List<Call> calls = new CopyOnWriteArrayList<>();
    private int timeout = 10000;

    public AbHttpUtil(Context context) {
        this.context = context;
    }

    public static synchronized AbHttpUtil getInstance(Context context) {
        if (instance == null) instance = new AbHttpUtil(context.getApplicationContext());
        return instance;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public void get(String url, AbHttpResponseListener listener) {
        send(url, null, false, listener, null);
    }

    public void get(String url, AbRequestParams params, AbHttpResponseListener listener) {
        send(url, params, false, listener, null);
    }

    public void get(String url, MyAbStringHttpResponseListener listener, Class<?> type) {
        send(url, null, false, listener, type);
    }

    public void post(String url, AbRequestParams params, AbHttpResponseListener listener) {
        send(url, params, true, listener, null);
    }

    public void cancelAll() {
        for (Call call : calls) call.cancel();
        calls.clear();
    }

    private void send(final String url, AbRequestParams params, boolean post, final AbHttpResponseListener l, final Class<?> type) {
        if (params == null) params = new AbRequestParams();
        final HttpInterceptor hook = sInterceptor;
        if (hook != null && hook.onRequest(url, params)) return;
        final Handler main = new Handler(Looper.getMainLooper());
        main.post(l::onStart);
        final Request request;
        try {
            request = build(url, params, post, l, main);
        } catch (IllegalArgumentException e) {
            main.post(() -> { l.onFailure(-1, e.getMessage(), e); l.onFinish(); });
            return;
        }
        OkHttpClient.Builder b = BASE.newBuilder().connectTimeout(timeout, TimeUnit.MILLISECONDS)
                .readTimeout(timeout, TimeUnit.MILLISECONDS).writeTimeout(timeout, TimeUnit.MILLISECONDS);
        if (hook != null) b.addInterceptor(hook);
        b.addInterceptor(new ServerInterceptor());
        final Call call = b.build().newCall(request);
        calls.add(call);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                if (hook != null && hook.onResponse(false, e.getMessage())) deliver(c, main, l, null);
                else deliver(c, main, l, () -> l.onFailure(-1, e.getMessage(), e));
            }

            @Override
            public void onResponse(Call c, Response r) {
                final int code = r.code();
                try (ResponseBody body = r.body()) {
                    if (l instanceof AbFileHttpResponseListener && r.isSuccessful()) {
                        final File file = save(body.byteStream(), request.url());
                        deliver(c, main, l, () -> ((AbFileHttpResponseListener) l).onSuccess(code, file));
                        return;
                    }
                    final String content = body.string();
                    if (hook != null && hook.onResponse(r.isSuccessful(), content)) {
                        deliver(c, main, l, null);
                    } else if (!r.isSuccessful()) {
                        final IOException e = new IOException("HTTP " + code + " " + r.message());
                        deliver(c, main, l, () -> l.onFailure(code, content, e));
                    } else if (l instanceof MyAbStringHttpResponseListener) {
                        final Object model = type == null ? content : GSON.fromJson(content, type);
                        deliver(c, main, l, () -> ((MyAbStringHttpResponseListener) l).onSuccess(code, model));
                    } else if (l instanceof AbStringHttpResponseListener) {
                        deliver(c, main, l, () -> ((AbStringHttpResponseListener) l).onSuccess(code, content));
                    } else {
                        deliver(c, main, l, null);
                    }
                } catch (IOException | RuntimeException e) {
                    deliver(c, main, l, () -> l.onFailure(code, e.getMessage(), e));
                }
            }
        });
    }

    private void deliver(final Call call, Handler main, final AbHttpResponseListener l, final Runnable result) {
        main.post(() -> {
            calls.remove(call);
            if (call.isCanceled()) return;
            if (result != null) result.run();
            l.onFinish();
        });
    }

    private File save(InputStream in, HttpUrl url) throws IOException {
        List<String> segments = url.pathSegments();
        String name = segments.isEmpty() || segments.get(segments.size() - 1).isEmpty() ? "download" : segments.get(segments.size() - 1);
        File file = new File(context.getCacheDir(), name);
        try (OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) != -1; ) out.write(buf, 0, n);
        }
        return file;
    }

    private static Request build(String url, AbRequestParams params, boolean post, final AbHttpResponseListener l, final Handler main) {
        HttpUrl parsed = url == null ? null : HttpUrl.parse(url);
        if (parsed == null) throw new IllegalArgumentException("Bad URL: " + url);
        if (!post) {
            HttpUrl.Builder ub = parsed.newBuilder();
            for (Map.Entry<String, String> e : params.urlParams.entrySet()) ub.addQueryParameter(e.getKey(), e.getValue());
            return new Request.Builder().url(ub.build()).get().build();
        }
        if (params.fileParams.isEmpty()) {
            FormBody.Builder fb = new FormBody.Builder();
            for (Map.Entry<String, String> e : params.urlParams.entrySet()) fb.add(e.getKey(), e.getValue());
            return new Request.Builder().url(parsed).post(fb.build()).build();
        }
        MultipartBody.Builder mb = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> e : params.urlParams.entrySet()) mb.addFormDataPart(e.getKey(), e.getValue());
        for (Map.Entry<String, File> e : params.fileParams.entrySet()) {
            String t = params.fileTypes.get(e.getKey());
            MediaType mt = MediaType.parse(t == null ? "application/octet-stream" : t);
            mb.addFormDataPart(e.getKey(), e.getValue().getName(), RequestBody.create(mt, e.getValue()));
        }
        final MultipartBody body = mb.build();
        RequestBody counted = new RequestBody() {
            @Override
            public MediaType contentType() {
                return body.contentType();
            }

            @Override
            public long contentLength() throws IOException {
                return body.contentLength();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                final long total = contentLength();
                BufferedSink out = Okio.buffer(new ForwardingSink(sink) {
                    long written;

                    @Override
                    public void write(Buffer source, long count) throws IOException {
                        super.write(source, count);
                        written += count;
                        final int done = (int) written;
                        main.post(() -> l.onProgress(done, (int) total));
                    }
                });
                body.writeTo(out);
                out.flush();
            }
        };
        return new Request.Builder().url(parsed).post(counted).build();
    }
}
