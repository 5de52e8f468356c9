// Stand-in for SmartRefreshLayout's density util under its obfuscated name (a.i.a.b.f.c_2).
package a.i.a.b.f;

/**
 * dp to whole px, rounded; the same conversion as {@link DensityUtil}.
 */
public class c_2 {

    public static int b(float dp) {
        return (int) (DensityUtil.dpToPx(dp) + 0.5f);
    }
}
