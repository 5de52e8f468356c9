package app.event;

/**
 * 事件数据类（Model Zeta）
 */
public class ModelZeta {
}
