package demo.smart.access.xutlis.views.picker.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * A group of photos: PhotoLoader puts every photo in folder 0 and one folder per MediaStore bucket
 * after it.
 */
public class MediaFolder {
    private final List<MediaItem> items = new ArrayList<>();

    public List<MediaItem> getItems() {
        return items;
    }

    public List<String> getPhotoPaths() {
        List<String> paths = new ArrayList<>();
        for (MediaItem item : items) {
            paths.add(item.getPath());
        }
        return paths;
    }
}
