package unnamed;

/** Posted on the RxBus when a path was made a favourite or stopped being one. */
public class FavouriteChangedEvent {
    private final String path;
    private final boolean favourite;

    public FavouriteChangedEvent(String path, boolean favourite) {
        this.path = path;
        this.favourite = favourite;
    }

    public String getPath() {
        return path;
    }

    public boolean isFavourite() {
        return favourite;
    }
}
