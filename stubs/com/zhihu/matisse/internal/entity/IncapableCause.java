// Stands in for Matisse's IncapableCause (com.zhihu.matisse.internal.entity.IncapableCause): the message telling why an item can't be picked.
package com.zhihu.matisse.internal.entity;

public class IncapableCause {

    /**
     * The message is dropped, unlike Matisse, which keeps it to show.
     */
    public IncapableCause(String message) {
    }
}
