/*
 * Wraps a single mutable int, readable directly or through getValue.
 */
package app.ui.chart;

/**
 * 数值容器
 */
public class ValueHolder {

    public int value;

    public ValueHolder(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

}
