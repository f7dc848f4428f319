/*
 * HTTP response listener that shows a long Toast with the error's message on failure. Success is
 * passed straight to the parent listener.
 */
package com.lansator.statistics;

import android.content.Context;
import android.widget.Toast;

import com.ab.http.MyAbStringHttpResponseListener;

public class ToastResponseListener<T> extends MyAbStringHttpResponseListener {

    private T data;

    private Context context;


    public ToastResponseListener(Context context){
        // The application context is stored, so the Toast can be shown after the calling screen
        // has gone.
        this.context = context.getApplicationContext();
    }

    @Override
    public void onFailure(int statusCode, String content, Throwable error) {
        super.onFailure(statusCode, content, error);
        Toast.makeText(context, error.getMessage(), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onSuccess(int statusCode, Object data) {
        super.onSuccess(statusCode, data);
    }
}
