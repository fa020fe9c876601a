package demo.smart.access.xutlis.views.picker.entity;

/**
 * One photo from MediaStore, by its file path.
 */
public class MediaItem {
    private final String path;

    public MediaItem(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
