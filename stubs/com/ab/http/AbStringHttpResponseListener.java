// Stand-in for andbase's AbStringHttpResponseListener (andbase is not served by any registry): receives the response body as text.
package com.ab.http;

public class AbStringHttpResponseListener extends AbHttpResponseListener {
    public void onSuccess(int statusCode, String content) {}
}
