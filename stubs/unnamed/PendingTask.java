// Stand-in for Play Core's Task: an already successful result, handed to each success listener at once.
package unnamed;

public class PendingTask<T> {
    private final T result;

    PendingTask(T result) {
        this.result = result;
    }

    public PendingTask<T> addOnSuccessListener(OnSuccessListener<? super T> listener) {
        listener.onSuccess(result);
        return this;
    }

    public PendingTask<T> addOnFailureListener(OnFailureListener listener) {
        return this;
    }

    public interface OnSuccessListener<T> {
        void onSuccess(T result);
    }

    public interface OnFailureListener {
        void onFailure(Exception e);
    }
}
