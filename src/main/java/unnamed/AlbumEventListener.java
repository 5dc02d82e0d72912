/*
 * Callbacks for album screen events: start, stop, refresh, position and selection changes, and
 * data loading.
 */
package unnamed;

public interface AlbumEventListener{
    void onStart();
    void onStop();
    void onRefresh();

    void onPositionChanged(int position);

    void onSelectionCleared();

    void onDataLoaded();
}
