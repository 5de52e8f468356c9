/*
 * Holds one comment: its text, creation time, its own id, the author's id and user object, and the
 * id of the work it belongs to. It has plain getters and setters with no checks, and CommentBean
 * extends it with reply data.
 */
package net.xk.douya.bean.comment;

import net.xk.douya.bean.user.BaseUser;

public class Comment {
    private String content;
    private long createTime;
    private int id;
    private BaseUser user;
    /**
     * Kept separate from user. Setting one does not update the other, so callers must keep them
     * matching.
     */
    private int userId;
    private int workId;
    
    public String getContent() {
        return content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getId() {
        return id;
    }

    public BaseUser getUser() {
        return user;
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

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUser(BaseUser user) {
        this.user = user;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setWorkId(int workId) {
        this.workId = workId;
    }
}
