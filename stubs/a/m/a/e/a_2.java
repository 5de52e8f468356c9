// Stands in for Matisse's Filter: decides whether a media item may be picked.
package a.m.a.e;

import android.content.Context;

import a.m.a.f.a.c_2;
import a.m.a.f.a.d_2;

public abstract class a_2 {

    /** Why the item can't be picked, or null when it can. */
    public abstract c_2 a(Context context, d_2 item);
}
