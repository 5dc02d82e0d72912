// Stand-in for the Facebook SDK's app-event activation (obfuscated `g.a(Activity)`): nothing is sent.
package com.facebook.appevents;

import android.app.Activity;

public class g {
    public static void a(Activity activity) {
    }
}
