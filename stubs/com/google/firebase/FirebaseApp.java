// Stand-in for Firebase's FirebaseApp initialization: no Firebase service is started.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    public static void initializeApp(Context context) {
    }
}
