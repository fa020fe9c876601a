package demo.smart.access.xutlis.views.picker.adapter;

import androidx.recyclerview.widget.RecyclerView;

import demo.smart.access.xutlis.views.picker.entity.MediaFolder;
import demo.smart.access.xutlis.views.picker.entity.MediaItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Photo adapter base: shows the photos of folder 0 and keeps the selection, both the items picked
 * here and the paths handed in as already selected.
 */
public abstract class BaseAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected List<MediaFolder> folders = new ArrayList<>();
    protected List<MediaItem> selectedItems = new ArrayList<>();
    protected ArrayList<String> selectedPaths = new ArrayList<>();
    /** Items plus paths that are selected now. */
    protected int selectedCount = 0;

    public List<MediaItem> getItems() {
        return folders.isEmpty() ? Collections.<MediaItem>emptyList() : folders.get(0).getItems();
    }

    public List<String> getSelectedPathList() {
        return selectedPaths == null ? Collections.<String>emptyList() : selectedPaths;
    }

    public List<MediaItem> getSelectedItems() {
        return selectedItems;
    }

    public boolean isSelected(MediaItem item) {
        return selectedItems.contains(item) || getSelectedPathList().contains(item.getPath());
    }

    public void toggleSelection(MediaItem item) {
        if (!selectedItems.remove(item) && !getSelectedPathList().remove(item.getPath())) {
            selectedItems.add(item);
        }
        selectedCount = selectedItems.size() + getSelectedPathList().size();
    }
}
