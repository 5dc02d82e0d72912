package com.android.gallery.edit;

import android.util.Log;

/** The editor's error report for Rx chains (unnamed.ThrowableLogger). */
public class BeautyActivity {

    public static void handleError(Throwable throwable) {
        Log.e("BeautyActivity", "Editor task failed", throwable);
    }
}
