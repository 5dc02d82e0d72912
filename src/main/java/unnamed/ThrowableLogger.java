/*
 * Shared RxJava consumer that passes each received Throwable to BeautyActivity.handleError; a
 * non-Throwable value fails the cast.
 */
package unnamed;

import com.android.gallery.edit.BeautyActivity;

import io.reactivex.functions.Consumer;

public final class ThrowableLogger implements Consumer {

    public static final ThrowableLogger INSTANCE = new ThrowableLogger();

    @Override
    public final void accept(Object obj) {
        BeautyActivity.handleError((Throwable) obj);
    }
}
