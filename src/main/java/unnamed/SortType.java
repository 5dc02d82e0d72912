package unnamed;

/** What the albums list is sorted by. */
public enum SortType {
    NAME, SIZE, DATE
}
