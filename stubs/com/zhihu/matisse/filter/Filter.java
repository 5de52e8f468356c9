// Stands in for Matisse's Filter (com.zhihu.matisse.filter.Filter): decides whether a media item may be picked.
package com.zhihu.matisse.filter;

import android.content.Context;

import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;

/**
 * Unlike Matisse's Filter, this asks no constraintTypes method of subclasses.
 */
public abstract class Filter {

    /** Why the item can't be picked, or null when it can. */
    public abstract IncapableCause filter(Context context, Item item);
}
