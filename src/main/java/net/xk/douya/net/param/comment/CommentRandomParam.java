/*
 * Carries only a count for /comment/random, number 1305. Its result class is BaseCommentResult
 * rather than the CommentResult used by the comment list and reply list params.
 */
package net.xk.douya.net.param.comment;

import net.xk.douya.bean.ResultBase;
import net.xk.douya.bean.result.BaseCommentResult;
import net.xk.douya.net.param.IParam;

/**
 * 获取随机评论
 */
public class CommentRandomParam implements IParam {
    private int count;

    public CommentRandomParam(int count) {
        this.count = count;
    }

    @Override
    public Class<? extends ResultBase> clazz() {
        return BaseCommentResult.class;
    }

    @Override
    public int code() {
        return 1305;
    }

    @Override
    public String url() {
        return "/comment/random";
    }
}
