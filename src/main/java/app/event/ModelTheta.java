package app.event;

/**
 * 事件数据类（Model Theta）
 */
public class ModelTheta {
}
