package app.event;

/**
 * 事件数据类（Model Gamma）
 */
public class ModelGamma {

}
