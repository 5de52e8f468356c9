package app.event;

/**
 * 作品已发布（WorkAddEvent）
 */
public class WorkAddEvent {
}
