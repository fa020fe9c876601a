/*
 * Turns a nested list of ExpandItem nodes into a collapsible tree shown in a RecyclerView. Setters
 * chain in builder style. setItems assigns levels, random ids and the starting expanded state,
 * then flattens the visible nodes into flatItems, which build hands to a new ExpandAdapter as its
 * row list. The listener created in build maps each tapped row to its item, changes expansion or
 * selection on the nested tree, refills flatItems in place and notifies the adapter.
 * setRecyclerView, setItems and every display option should come before build, since the adapter
 * copies the options when it is created.
 */
package demo.smart.access.xutlis.views.expand;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import demo.smart.access.xutlis.other.ExpandItemCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class ExpandTree {
    /**
     * The nested roots; expansion and selection are changed on these nodes, and flatItems only
     * mirrors them.
     */
    private List<ExpandItem> items = new ArrayList<>();

    private RecyclerView recyclerView;

    private Context context;

    private ExpandAdapter adapter;

    /**
     * Pre-order list of the currently visible nodes. The same list object is the adapter's data,
     * so it is cleared and refilled rather than replaced.
     */
    private List<ExpandItem> flatItems = new ArrayList<>();

    private boolean checkable = true;

    private boolean multiSelect = false;

    private ExpandItemCallback callback;

    /**
     * Never changed in this class, so every item starts collapsed after setItems.
     */
    private boolean expandAll = false;

    private boolean showArrow = true;

    private int textSize = 14;

    private boolean parentSelectable = true;

    private int itemHeight = 40;

    private ExpandAdapter.ExpandListener listener;

    public ExpandTree(Context context) {
        this.context = context;
    }

    /**
     * Works in pre-order: a node is added, then its children only if it is expanded and has any.
     * Roots A (expanded, children B and C) and D give A, B, C, D; with A collapsed they give A, D.
     */
    private void collectVisible(List<ExpandItem> _items) {
        for (int i = 0; i < _items.size(); i++) {
            flatItems.add(_items.get(i));
            if (_items.get(i).getChildren() != null && _items.get(i).getChildren().size() > 0) {
                if (_items.get(i).isExpanded()) {
                    collectVisible(_items.get(i).getChildren());
                }
            }
        }
    }

    public ExpandTree setItemHeight(int itemHeight) {
        this.itemHeight = itemHeight;
        return this;
    }

    public ExpandTree setTextSize(int textSize) {
        this.textSize = textSize;
        return this;
    }

    public static ExpandTree create(Context context) {
        return new ExpandTree(context);
    }

    public ExpandTree setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        return this;
    }

    /**
     * Does nothing before build, while listener is still null.
     */
    public void selectItem(int position) {
        if (listener != null)
            listener.onSelectClick(position);
    }

    /**
     * Descends into every child, collapsed branches included.
     */
    private void setAllSelected(List<ExpandItem> _items, boolean selected) {
        for (int i = 0; i < _items.size(); i++) {
            _items.get(i).setSelected(selected);
            if (_items.get(i).getChildren() != null && _items.get(i).getChildren().size() > 0) {
                setAllSelected(_items.get(i).getChildren(), selected);
            }
        }
    }

    public ExpandTree setParentSelectable(boolean canSelect) {
        this.parentSelectable = canSelect;
        return this;
    }

    /**
     * Needed after calling setItems on a tree that is already built, since setItems does not
     * notify the adapter.
     */
    public void refresh() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private void toggleById(List<ExpandItem> _items, String id) {
        for (int i = 0; i < _items.size(); i++) {
            // Ids are distinct random UUIDs, so the first match is the node; the return ends this
            // level's loop.
            if (id.equals(_items.get(i).getId())) {
                _items.get(i).setExpanded(!_items.get(i).isExpanded());
                if (!_items.get(i).isExpanded()) {
                    // Collapsing also collapses every descendant, so reopening the node shows only
                    // its direct children.
                    collapseChildren(_items.get(i));
                }
                return;
            }

            if (_items.get(i).getChildren() != null && _items.get(i).getChildren().size() > 0) {
                toggleById(_items.get(i).getChildren(), id);
            }
        }
    }

    private void collapseChildren(ExpandItem item) {
        if (item.getChildren() == null) return;
        for (int i = 0; i < item.getChildren().size(); i++) {
            item.getChildren().get(i).setExpanded(false);
            if (item.getChildren().get(i).getChildren() != null && item.getChildren().get(i).getChildren().size() > 0) {
                collapseChildren(item.getChildren().get(i));
            }
        }
    }

    /**
     * flatItems is cleared first, so a second call replaces the old rows.
     */
    public ExpandTree setItems(List<ExpandItem> _items) {
        items = _items;
        assignLevelAndIds(_items, 0);
        flatItems.clear();
        collectVisible(_items);
        return this;
    }

    private void assignLevelAndIds(List<ExpandItem> _items, int level) {
        for (int i = 0; i < _items.size(); i++) {
            _items.get(i).setLevel(level);
            // A fresh random id is made on every call, so ids change each time setItems runs.
            String id = UUID.randomUUID().toString();
            _items.get(i).setId(id);
            _items.get(i).setExpanded(expandAll);
            if (_items.get(i).getChildren() != null && _items.get(i).getChildren().size() > 0) {
                assignLevelAndIds(_items.get(i).getChildren(), level + 1);
            }
        }
    }

    public ExpandTree setCheckable(boolean checkable, boolean multiselect) {
        this.checkable = checkable;
        this.multiSelect = multiselect;
        return this;
    }

    public ExpandTree setCallback(ExpandItemCallback callback) {
        this.callback = callback;
        return this;
    }

    public void build() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter keeps the flatItems reference itself; options set after this point do not
        // reach it.
        adapter = new ExpandAdapter(context, flatItems, checkable, multiSelect, textSize, itemHeight, this.parentSelectable);
        adapter.showArrow = showArrow;
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // Each handler catches exceptions, so a stale position such as -1 only prints a stack
        // trace.
        listener = new ExpandAdapter.ExpandListener() {
            @Override
            public void onArrowClick(int position) {
                try {
                    // Expansion is toggled by id on the nested tree, because positions in
                    // flatItems shift as rows appear and disappear.
                    String id = flatItems.get(position).getId();
                    if (id != null && id.length() > 0) {
                        toggleById(items, id);
                        flatItems.clear();
                        collectVisible(items);
                        adapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onItemClick(int position) {
                try {
                    String id = flatItems.get(position).getId();
                    if (id != null && id.length() > 0) {
                        // A callback takes over title taps; without one, a title tap toggles
                        // expansion like the arrow does.
                        if (callback != null)
                            callback.onItemClick(flatItems.get(position), position);
                        else
                            onArrowClick(position);
                        adapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSelectClick(int position) {
                try {
                    String id = flatItems.get(position).getId();
                    if (id != null && id.length() > 0) {
                        // Every item is cleared first, so the flip below always selects.
                        // Tapping a selected row keeps it selected.
                        if (!multiSelect) {
                            setAllSelected(items, false);
                        } else {
                            // In multi-select, all descendants of a parent, collapsed ones
                            // included, take the parent's new state. An unselected parent with
                            // children selects them all and then flips itself to selected.
                            if (flatItems.get(position).getChildren() != null && flatItems.get(position).getChildren().size() > 0) {
                                setAllSelected(flatItems.get(position).getChildren(), !flatItems.get(position).isSelected());
                            }
                        }
                        flatItems.get(position).setSelected(!flatItems.get(position).isSelected());
                        flatItems.clear();
                        collectVisible(items);
                        adapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        adapter.setListener(listener);
    }

    public void expandItem(int position) {
        // Does nothing before build, while listener is still null.
        if (listener != null)
            listener.onArrowClick(position);
    }

    public ExpandTree setShowArrow(boolean show) {
        this.showArrow = show;
        return this;
    }

}
