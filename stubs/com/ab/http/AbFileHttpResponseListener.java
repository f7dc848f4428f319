// Stand-in for andbase's AbFileHttpResponseListener (andbase is not served by any registry): receives the downloaded body saved as a file.
package com.ab.http;

import java.io.File;

public class AbFileHttpResponseListener extends AbHttpResponseListener {
    public void onSuccess(int statusCode, File file) {}
}
