package app.event;

/**
 * 事件数据（Model Iota）
 */
public class ModelIota {
}
