package unnamed;

/** The direction of a sort. */
public enum SortOrder {
    ASCENDING, DESCENDING
}
