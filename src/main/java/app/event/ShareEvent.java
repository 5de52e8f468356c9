package app.event;

/**
 * 分享完成事件（ShareEvent）
 */
public class ShareEvent {
}
