package unnamed;

import java.util.ArrayList;

/** Posted on the RxBus when files were deleted or moved away: their paths. */
public class FilesRemovedEvent {
    private final ArrayList<String> paths;

    public FilesRemovedEvent(ArrayList<String> paths) {
        this.paths = paths;
    }

    public ArrayList<String> getPaths() {
        return paths;
    }
}
