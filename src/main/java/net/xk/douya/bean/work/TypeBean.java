/*
 * Groups a named tag type with its tags; tags has no default, so getTags returns null unless the
 * field was filled.
 */
package net.xk.douya.bean.work;

import java.util.List;

/**
 * A tag type with its tags (tag/list).
 */
public class TypeBean {

    private int id;
    private String name;
    private List<TagBean> tags;

    public String getName() {
        return name;
    }

    public List<TagBean> getTags() {
        return tags;
    }
}
