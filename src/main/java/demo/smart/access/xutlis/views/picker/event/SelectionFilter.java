package demo.smart.access.xutlis.views.picker.event;

import demo.smart.access.xutlis.views.picker.entity.MediaItem;

/**
 * Asked before a cell's selection is toggled; false keeps it as it is.
 */
public interface SelectionFilter {
    boolean accept(int position, MediaItem item, boolean isSelected, int selectedCount);
}
