/*
 * Wraps a CommentDTO by handing it to the RequestBodyParam constructor instead of keeping its own
 * fields. It names the /comment/add path, the number 1303, and IDResult as its result class.
 */
package net.xk.douya.net.param.comment;

import net.xk.douya.bean.ResultBase;
import net.xk.douya.bean.dto.CommentDTO;
import net.xk.douya.bean.result.IDResult;
import net.xk.douya.net.param.RequestBodyParam;

/**
 * 添加评论
 */
public class AddCommentParam extends RequestBodyParam {
    public AddCommentParam(CommentDTO dto) {
        super(dto);
    }

    @Override
    public Class<? extends ResultBase> clazz() {
        return IDResult.class;
    }

    @Override
    public int code() {
        return 1303;
    }

    @Override
    public String url() {
        return "/comment/add";
    }
}
