// Stand-in for SmartRefreshLayout's SpinnerStyle (com.scwang.smartrefresh.layout.constant).
package com.scwang.smartrefresh.layout.constant;

/**
 * How a header or footer moves while pulled.
 */
public enum SpinnerStyle {
    /**
     * Only Translate here; the library has other styles.
     */
    Translate
}
