/*
 * Pages through the replies to one comment via /comment/replyList, number 1302. It shares
 * CommentResult as its result class with CommentListParam.
 */
package net.xk.douya.net.param.comment;

import net.xk.douya.bean.ResultBase;
import net.xk.douya.bean.result.CommentResult;
import net.xk.douya.net.param.IParam;

/**
 * 获取回复列表
 */
public class ReplyListParam implements IParam {
    /**
     * These are public like CommentListParam's fields, but there is no count here, only the
     * comment and the page.
     */
    public int commentId;
    public int pageNo;

    public ReplyListParam(int commentId, int pageNo) {
        this.commentId = commentId;
        this.pageNo = pageNo;
    }

    @Override
    public Class<? extends ResultBase> clazz() {
        return CommentResult.class;
    }

    @Override
    public int code() {
        return 1302;
    }

    @Override
    public String url() {
        return "/comment/replyList";
    }
}
