/*
 * Single-method contract for any object that can supply a string on demand.
 */
package app.config;

/**
 * 对于要提供的字符对象的接口
 */
public interface StringProvider {

    String getString();
}
