package com.umeng.socialize.media;

import android.content.Context;

/**
 * Stand-in for the Umeng share SDK, which no registry here serves: a share thumbnail, from an address or a resource.
 */
public class UMImage {

    public UMImage(Context context, String url) {
    }

    public UMImage(Context context, int resId) {
    }
}
