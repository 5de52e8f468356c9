// Stand-in for DanmakuFlameMaster's DanmakuTimer (obfuscated d.a.a.b.a.f_2).
package d.a.a.b.a;

/**
 * The danmaku clock, passed to Callback.g.
 */
public class f_2 {
}
