package demo.smart.access.xutlis.other;

import demo.smart.access.xutlis.views.expand.ExpandItem;

/**
 * Receives a tap on a tree row's title, with the row's position among the visible rows.
 */
public interface ExpandItemCallback {
    void onItemClick(ExpandItem item, int position);
}
