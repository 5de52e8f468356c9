// Stands in for UpdatePlugin's update bean (org.lzh.framework.updatepluginlib.model.Update).
package org.lzh.framework.updatepluginlib.model;

public class Update {

    private boolean forced;
    private boolean ignore;
    private String content;
    private String url;
    private int versionCode;
    private String versionName;

    /** Update log. */
    public String getUpdateContent() {
        return content;
    }

    /** Download URL. */
    public String getUpdateUrl() {
        return url;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public boolean isForced() {
        return forced;
    }

    /** The user may ignore this version. */
    public boolean isIgnore() {
        return ignore;
    }

    public void setForced(boolean forced) {
        this.forced = forced;
    }

    public void setIgnore(boolean ignore) {
        this.ignore = ignore;
    }

    public void setUpdateContent(String content) {
        this.content = content;
    }

    public void setUpdateUrl(String url) {
        this.url = url;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
}
