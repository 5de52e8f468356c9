package app.event;

/**
 * 分享图片已加载（ShareViewLoadEvent）
 */
public class ShareViewLoadEvent {
}
