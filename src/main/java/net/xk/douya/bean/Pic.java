/*
 * Holds one picture's id, pixel width and height, and URL. The id is a public field with no
 * accessors, and the other three go through getters and setters.
 */
package net.xk.douya.bean;

public class Pic {
    public int id;
    
    private int height;
    private int width;
    private String picUrl;

    public int getHeight() {
        return height;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public int getWidth() {
        return width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setWidth(int width) {
        this.width = width;
    }
    
}
