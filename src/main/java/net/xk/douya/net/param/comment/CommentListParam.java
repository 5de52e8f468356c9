/*
 * Asks /comment/list, number 1301, for one page of comments on a work, with CommentResult as its
 * result class.
 */
package net.xk.douya.net.param.comment;

import net.xk.douya.bean.ResultBase;
import net.xk.douya.bean.result.CommentResult;
import net.xk.douya.net.param.IParam;

/**
 * 获取评论
 */
public class CommentListParam implements IParam {
    /**
     * These fields are public, unlike most params here, so callers can change workId, pageNo or
     * count after construction.
     */
    public int workId;
    public int pageNo;
    public int count;

    public CommentListParam(int workId, int pageNo, int count) {
        this.workId = workId;
        this.pageNo = pageNo;
        this.count = count;
    }

    @Override
    public Class<? extends ResultBase> clazz() {
        return CommentResult.class;
    }

    @Override
    public int code() {
        return 1301;
    }

    @Override
    public String url() {
        return "/comment/list";
    }
}
