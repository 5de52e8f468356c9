// Stands in for Matisse's Item: a media item offered by the picker.
package a.m.a.f.a;

public class d_2 {

    /** Size in bytes. */
    public long d;
    private String mimeType;

    /** Whether it is a GIF. */
    public boolean c() {
        return "image/gif".equals(mimeType);
    }

    /** Whether it is an image. */
    public boolean d() {
        return mimeType != null && mimeType.startsWith("image/");
    }
}
