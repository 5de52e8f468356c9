/*
 * Thin helpers that wrap a comment DTO or a comment id in a request param and hand it to the
 * caller's presenter. Adding goes through requestWithBody and deleting through post, and results
 * reach whatever listener that presenter was built with.
 */
package app.action;

import net.xk.douya.bean.dto.CommentDTO;
import net.xk.douya.net.NetContract;
import net.xk.douya.net.param.comment.AddCommentParam;
import net.xk.douya.net.param.comment.DelCommentParam;

public class CommentActions {

    public static void addComment(CommentDTO dto, NetContract.Presenter presenter) {
        presenter.requestWithBody(new AddCommentParam(dto));
    }

    public static void deleteComment(int cid, NetContract.Presenter presenter) {
        presenter.post(new DelCommentParam(cid));
    }

}
