package app.event;

/**
 * 事件数据类（Model Kappa）
 */
public class ModelKappa {
}
