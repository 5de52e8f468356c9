// Stands in for Matisse's photo metadata utils: sizes in MB.
package a.m.a.f.d;

public final class d_2 {

    private d_2() {
    }

    /** Bytes as megabytes. */
    public static float d(long sizeInBytes) {
        return sizeInBytes / 1024f / 1024f;
    }
}
