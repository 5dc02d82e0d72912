package unnamed;

/** Receives the sort order (1 to 6) picked in the SortOptionDialog. */
public interface SortSelectListener {
    void onSortSelected(int sortOption);
}
