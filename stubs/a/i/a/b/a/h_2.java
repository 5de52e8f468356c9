// Stand-in for SmartRefreshLayout's RefreshLayout interface (obfuscated a.i.a.b.a.h_2).
package a.i.a.b.a;

/**
 * The refresh layout as header/footer creators and listeners see it.
 */
public interface h_2 {

    /** Sets the primary colours (colour resource ids); the first tints the header. */
    h_2 h(int... primaryColorIds);

    /** A display flag set by the default header creator; not kept. */
    h_2 j(boolean enabled);
}
