// Stand-in for SmartRefreshLayout's SpinnerStyle (obfuscated a.i.a.b.b.c_2).
package a.i.a.b.b;

/**
 * How a header or footer moves while pulled.
 */
public enum c_2 {
    Translate
}
