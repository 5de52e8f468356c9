// Stand-in for SmartRefreshLayout's RefreshFooter interface (obfuscated a.i.a.b.a.d_2).
package a.i.a.b.a;

/**
 * A refresh footer; implementations are views shown at the bottom while loading more.
 */
public interface d_2 {
}
