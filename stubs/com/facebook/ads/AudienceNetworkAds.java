// Stand-in for Facebook Audience Network's AudienceNetworkAds: no SDK is started, no ad is ever filled.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    public static void initialize(Context context) {
    }
}
