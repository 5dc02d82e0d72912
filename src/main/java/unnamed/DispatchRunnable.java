/*
 * Holds a request and its two callbacks, and passes them to a Dispatcher on whichever thread runs
 * it.
 */
package unnamed;

public final class DispatchRunnable implements Runnable {
    public final RequestParams request;
    public final Dispatcher dispatcher;
    public final ResponseCallback callback;
    public final ErrorListener errorListener;

    public DispatchRunnable(RequestParams requestParams, Dispatcher dispatcher, ResponseCallback responseCallback, ErrorListener errorListener) {
        this.request = requestParams;
        this.dispatcher = dispatcher;
        this.callback = responseCallback;
        this.errorListener = errorListener;
    }

    @Override
    public final void run() {
        // Only the request's key and data are passed on, not the RequestParams object itself.
        this.dispatcher.dispatch(this.request.key, this.request.data, callback, this.errorListener);
    }
}
