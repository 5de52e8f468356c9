/*
 * Binds ResultBase's type parameter to a List of Comment objects.
 */
package net.xk.douya.bean.result;

import java.util.List;

import net.xk.douya.bean.ResultBase;
import net.xk.douya.bean.comment.Comment;

public class BaseCommentResult extends ResultBase<List<Comment>> {
}
