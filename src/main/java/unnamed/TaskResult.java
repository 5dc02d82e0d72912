/*
 * Result of a Volley request, holding either a value with its cache entry or an error, depending
 * on which constructor ran.
 */
package unnamed;

import com.android.volley.Cache;
import com.android.volley.VolleyError;

/**
 * Holds either a value with its cache entry, or an error.
 */
public class TaskResult<T> {

  public final T value;

  public final VolleyError error;

  public boolean consumed = false;

  /**
   * The cache entry that goes with the value; null for error results.
   */
  public final Cache.Entry callback;

  public TaskResult(T value, Cache.Entry callback) {
    this.value = value;
    this.callback = callback;
    error = null;
  }

  /**
   * An error result leaves both the value and the cache entry null.
   */
  public TaskResult(VolleyError error) {
    value = null;
    callback = null;
    this.error = error;
  }

  public static <T> TaskResult<T> success(T value, Cache.Entry callback) {
    return new TaskResult<>(value, callback);
  }

  public static <T> TaskResult<T> error(VolleyError error) {
    return new TaskResult<>(error);
  }

  public interface ErrorListener {
    public void onError(VolleyError object);
  }

  public interface SuccessListener<T> {
    public void onSuccess(T object);
  }

  /**
   * Success means only that the error is null, so an error result built with a null error still
   * counts as success.
   */
  public boolean isSuccess() {
    return error == null;
  }
}
