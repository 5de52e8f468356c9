package app.event;

/**
 * 作品已编辑（WorkEditEvent）
 */
public class WorkEditEvent {
}
