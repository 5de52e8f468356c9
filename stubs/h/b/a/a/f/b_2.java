// Stands in for the update library's update bean.
package h.b.a.a.f;

public class b_2 {

    private boolean forced;
    private boolean ignore;
    private String content;
    private String url;
    private int versionCode;
    private String versionName;

    /** Update log. */
    public String b() {
        return content;
    }

    /** Download URL. */
    public String c() {
        return url;
    }

    public int d() {
        return versionCode;
    }

    public String e() {
        return versionName;
    }

    /** Forced update. */
    public boolean f() {
        return forced;
    }

    /** The user may ignore this version. */
    public boolean g() {
        return ignore;
    }

    public void h(boolean forced) {
        this.forced = forced;
    }

    public void i(boolean ignore) {
        this.ignore = ignore;
    }

    public void j(String content) {
        this.content = content;
    }

    public void k(String url) {
        this.url = url;
    }

    public void l(int versionCode) {
        this.versionCode = versionCode;
    }

    public void m(String versionName) {
        this.versionName = versionName;
    }
}
