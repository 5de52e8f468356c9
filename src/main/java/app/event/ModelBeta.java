package app.event;

/**
 * 事件数据类（Model Beta）
 */
public class ModelBeta {
}
