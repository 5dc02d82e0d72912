// Stand-in for RxAndroid (RxJava 1): the main-thread scheduler posts to the main looper.
package rx.android.schedulers;

import android.os.Handler;
import android.os.Looper;

import rx.Scheduler;
import rx.schedulers.Schedulers;

public final class AndroidSchedulers {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static Scheduler mainThread() {
        return Schedulers.from(MAIN::post);
    }
}
