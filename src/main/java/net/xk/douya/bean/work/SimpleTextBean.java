/*
 * Pairs a display name, fixed at construction, with a selected flag that callers toggle.
 */
package net.xk.douya.bean.work;

/**
 * A selectable text item.
 */
public class SimpleTextBean {

    private int id;
    private String name;
    private boolean selected;

    public SimpleTextBean(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
