// Stand-in for SmartRefreshLayout's RefreshHeader interface (obfuscated a.i.a.b.a.e_2).
package a.i.a.b.a;

/**
 * A refresh header; implementations are views shown at the top while refreshing.
 */
public interface e_2 {
}
