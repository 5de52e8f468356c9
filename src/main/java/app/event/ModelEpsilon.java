package app.event;

/**
 * 事件数据类（Model Epsilon）
 */
public class ModelEpsilon {
}
