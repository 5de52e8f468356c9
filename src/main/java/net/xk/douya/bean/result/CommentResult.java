/*
 * Binds ResultBase's type parameter to a List of CommentBean items.
 */
package net.xk.douya.bean.result;

import java.util.List;

import net.xk.douya.bean.ResultBase;
import net.xk.douya.bean.comment.CommentBean;

public class CommentResult extends ResultBase<List<CommentBean>> {
}
