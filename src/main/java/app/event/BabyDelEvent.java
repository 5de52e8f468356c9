package app.event;

/**
 * 宝宝已删除（BabyDelEvent）
 */
public class BabyDelEvent {
}
