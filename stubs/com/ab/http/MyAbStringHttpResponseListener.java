// Stand-in for andbase's MyAbStringHttpResponseListener (andbase is not served by any registry): receives the response body parsed from JSON into the class given to AbHttpUtil.
package com.ab.http;

public class MyAbStringHttpResponseListener extends AbHttpResponseListener {
    public void onSuccess(int statusCode, Object content) {}
}
