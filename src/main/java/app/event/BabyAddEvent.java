package app.event;

/**
 * 宝宝已添加或修改（BabyAddEvent）
 */
public class BabyAddEvent {
}
