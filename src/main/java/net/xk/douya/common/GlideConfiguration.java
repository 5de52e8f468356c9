package net.xk.douya.common;

import a.b.a.d_2;
import a.b.a.n.b_2;
import a.b.a.p.a_2;
import a.b.a.r.f_2;

import android.content.Context;

import androidx.annotation.NonNull;

public class GlideConfiguration extends a_2 {

    // Prefer RGB_565 decoding for loaded images
    @Override
    public void a(@NonNull Context context, @NonNull d_2 builder) {
        builder.c(new f_2().j(b_2.PREFER_RGB_565));

        // Runs after the options above are set on the builder, so the superclass step comes last.
        super.a(context, builder);
    }

    @Override
    public boolean c() {
        return false;
    }
}
