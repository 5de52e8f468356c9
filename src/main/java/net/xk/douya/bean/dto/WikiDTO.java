/*
 * Write-only holder for a new wiki entry: setters store the author id, title, content and one Pic,
 * and no getter reads them back.
 */
package net.xk.douya.bean.dto;

import net.xk.douya.bean.Pic;

/**
 * A wiki entry sent to wiki/add.
 */
public class WikiDTO {

    private int userId;
    private String title;
    private String content;
    private Pic pic;

    public WikiDTO() {
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setPic(Pic pic) {
        this.pic = pic;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
