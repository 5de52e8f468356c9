package app.event;

/**
 * 事件数据类（Model Alpha）
 */
public class ModelAlpha {
}
