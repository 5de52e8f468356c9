/*
 * Adds threading to a comment. It holds the main and replied-to floor ids, the user being replied
 * to, a reply count, a pinned flag, and a nested list of replies of the same type.
 */
package net.xk.douya.bean.comment;

import java.util.List;

import net.xk.douya.bean.user.BaseUser;

public class CommentBean extends Comment {
    private int mainFloorId;
    private BaseUser repliedUser;
    private int repliedFloorId;
    /**
     * Stored on its own and never derived from replyList. setReplyList leaves it unchanged, so the
     * two can disagree.
     */
    private int replyCount;
    private boolean top;
    /**
     * Null until set. The getter returns this same list object, so changes made through it affect
     * the bean.
     */
    private List<CommentBean> replyList;

    public int getMainFloorId() {
        return mainFloorId;
    }

    public int getRepliedFloorId() {
        return repliedFloorId;
    }

    public BaseUser getRepliedUser() {
        return repliedUser;
    }

    public int getReplyCount() {
        return replyCount;
    }

    public List<CommentBean> getReplyList() {
        return replyList;
    }

    public boolean isTop() {
        return top;
    }

    public void setMainFloorId(int mainFloorId) {
        this.mainFloorId = mainFloorId;
    }

    public void setRepliedFloorId(int repliedFloorId) {
        this.repliedFloorId = repliedFloorId;
    }

    
    public void setRepliedUser(BaseUser repliedUser) {
        this.repliedUser = repliedUser;
    }

    public void setReplyCount(int replyCount) {
        this.replyCount = replyCount;
    }

    public void setReplyList(List<CommentBean> replyList) {
        this.replyList = replyList;
    }

    public void setTop(boolean top) {
        this.top = top;
    }
}
