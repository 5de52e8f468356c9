/*
 * Gathers the fields a new comment needs: its text, the ids of the author and the work, and the
 * main and replied floor ids. It uses plain getters and setters without validation.
 */
package net.xk.douya.bean.dto;

public class CommentDTO {
    private String content;
    private int mainFloorId;   //  楼主楼层ID
    private int repliedFloorId;//  被回复楼层ID
    /**
     * Unset int fields stay 0, so a floor id that was never set reads the same as an id of 0.
     */
    private int userId;  //用户ID
    private int workId;        //作品ID

    public String getContent() {
        return content;
    }

    public int getMainFloorId() {
        return mainFloorId;
    }

    public int getRepliedFloorId() {
        return repliedFloorId;
    }

    public int getUserId() {
        return userId;
    }

    public int getWorkId() {
        return workId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setMainFloorId(int mainFloorId) {
        this.mainFloorId = mainFloorId;
    }

    public void setRepliedFloorId(int repliedFloorId) {
        this.repliedFloorId = repliedFloorId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setWorkId(int workId) {
        this.workId = workId;
    }
}
