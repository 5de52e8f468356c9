// Stand-in for DanmakuFlameMaster's BaseDanmakuParser (obfuscated d.a.a.b.b.a_2).
package d.a.a.b.b;

import d.a.a.b.a.l;

/**
 * Gives the danmakus a view starts with.
 */
public abstract class a_2 {

    /** parse. */
    public abstract l e();
}
