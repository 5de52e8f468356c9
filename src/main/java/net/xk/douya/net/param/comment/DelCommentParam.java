/*
 * Carries one comment id for /comment/del, number 1304. The plain ResultBase is its result class,
 * so no payload type beyond the base is expected.
 */
package net.xk.douya.net.param.comment;

import net.xk.douya.bean.ResultBase;
import net.xk.douya.net.param.IParam;

/**
 * 删除评论
 */
public class DelCommentParam implements IParam {
    private int commentId;

    public DelCommentParam(int commentId) {
        this.commentId = commentId;
    }

    @Override
    public Class<? extends ResultBase> clazz() {
        return ResultBase.class;
    }

    @Override
    public int code() {
        return 1304;
    }

    @Override
    public String url() {
        return "/comment/del";
    }
}
