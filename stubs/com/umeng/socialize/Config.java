// Stand-in for UMeng share's Config: the share SDK can't be had here; holds the Sina redirect URL the app sets.
package com.umeng.socialize;

public class Config {
    public static String REDIRECT_URL;
}
