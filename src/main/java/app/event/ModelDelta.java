package app.event;

/**
 * 事件数据类（Model Delta）
 */
public class ModelDelta {
}
