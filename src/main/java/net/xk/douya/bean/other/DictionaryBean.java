/*
 * Getter-only pair of a key and an untyped value; callers must check the value's runtime type
 * before casting it.
 */
package net.xk.douya.bean.other;

/**
 * One entry of dictionary/all: a key and its values (a string or a list, by key).
 */
public class DictionaryBean {

    private String key;
    private Object values;

    public String getKey() {
        return key;
    }

    public Object getValues() {
        return values;
    }
}
