// Stand-in for SmartRefreshLayout's RefreshLayout interface (com.scwang.smartrefresh.layout.api).
package com.scwang.smartrefresh.layout.api;

/**
 * The refresh layout as header/footer creators and listeners see it.
 */
public interface RefreshLayout {

    /** Sets the primary colours (colour resource ids); the first tints the header. */
    RefreshLayout setPrimaryColorsId(int... primaryColorIds);

    /** Whether the content moves down with the header while pulled; not kept. */
    RefreshLayout setEnableHeaderTranslationContent(boolean enabled);
}
