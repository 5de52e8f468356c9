/*
 * Wraps one CommentBean so it can be passed as an event object.
 */
package app.event;

import net.xk.douya.bean.comment.CommentBean;

/**
 * 评论对象（CommentWrapper）
 */
public class CommentWrapper {
    public CommentBean comment;

    public CommentWrapper(CommentBean comment) {
        this.comment = comment;
    }
}
