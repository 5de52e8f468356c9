// Stands in for the update library's global config: the update parser and strategy every check uses.
package h.b.a.a;

import h.b.a.a.c.m;
import h.b.a.a.c.n;

public final class b_2 {

    private static final b_2 CONFIG = new b_2();

    m parser;
    n strategy;

    private b_2() {
    }

    /** The global config; first use also starts tracking the app's activities (for the update dialog). */
    public static b_2 e() {
        h.b.a.a.g.a_2.b();
        return CONFIG;
    }

    /** Sets the parser of the check URL's answer. */
    public b_2 q(m parser) {
        this.parser = parser;
        return this;
    }

    /** Sets the update strategy. */
    public b_2 r(n strategy) {
        this.strategy = strategy;
        return this;
    }
}
