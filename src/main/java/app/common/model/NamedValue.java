/*
 * Mutable pair of a name and an untyped value, with a public selected flag that starts false; the
 * public fields are also reachable through getters and setters.
 */
package app.common.model;

/**
 * 名称值对通用类
 */
public class NamedValue {

    public boolean selected = false;

    public String name;

    public Object value;

    public NamedValue(String name, Object value){
        this.name = name;
        this.value = value;
    }
    public NamedValue(){

    }

    public String getName() {
        return name;
    }

    public Object getValue() {
        return value;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
