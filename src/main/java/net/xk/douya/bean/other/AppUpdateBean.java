/*
 * Describes an available app update. It holds a URL, text content, version code and name, and
 * flags for forcing the update and for showing an ignore choice.
 */
package net.xk.douya.bean.other;

public class AppUpdateBean {

    /**
     * The fields are public as well as wrapped by getters and setters, so they can be changed
     * either way, and nothing checks them.
     */
    public String url;
    public String content;
    public int verCode;
    public String verName;
    public boolean force;
    public boolean showIgnore;

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }

    public int getVerCode() {
        return verCode;
    }

    public String getVerName() {
        return verName;
    }

    public boolean isForce() {
        return force;
    }

    public boolean isShowIgnore() {
        return showIgnore;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setForce(boolean force) {
        this.force = force;
    }

    public void setShowIgnore(boolean showIgnore) {
        this.showIgnore = showIgnore;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVerCode(int verCode) {
        this.verCode = verCode;
    }

    public void setVerName(String verName) {
        this.verName = verName;
    }
}
