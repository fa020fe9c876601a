/*
 * Holds one tree node: a title, an arbitrary data object, selection and expansion flags, a depth
 * level and a child list, with only accessors around them.
 */
package demo.smart.access.xutlis.views.expand;

import java.util.List;

public class ExpandItem {
    private Object data;
    private String id;
    /**
     * Starts true, but ExpandTree.setItems overwrites it for every item.
     */
    private boolean expanded = true;
    private boolean selected = false;

    private String title;
    /**
     * 0 for roots; ExpandTree assigns it together with id.
     */
    private int level;
    /**
     * Null marks a leaf for the adapter's arrow and mark; ExpandTree treats an empty list as a
     * leaf as well.
     */
    private List<ExpandItem> children;

    public ExpandItem(Object data, String title) {
        setData(data);
        setTitle(title);
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void setTitle(String title){
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public int getLevel() {
        return level;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setSelected(boolean select) {
        this.selected = select;
    }

    public Object getData() {
        return data;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public List<ExpandItem> getChildren() {
        return children;
    }

    public void setChildren(List<ExpandItem> children){
        this.children = children;
    }
}
