package app.event;

/**
 * 事件数据类（Model Eta）
 */
public class ModelEta {
}
