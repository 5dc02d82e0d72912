/*
 * Callbacks for a selected value, start and stop, and paths that were added, removed or changed,
 * the last also given a parent string.
 */
package unnamed;

public interface MediaEventListener
{
    void onSelected(String value);

    void onStart();

    void onStop();

    void onAdded(String path);

    void onRemoved(String path);

    void onChanged(String parent, String path);
}
