// Stand-in for DanmakuFlameMaster's DrawHandler (obfuscated d.a.a.a.c_2), holding its Callback.
package d.a.a.a;

/**
 * The drawing controller; only its callback interface is used.
 */
public class c_2 {

    /** Callback of a danmaku view's drawing. */
    public interface d_2 {

        /** prepared: the view is ready to start. */
        void b();

        /** danmakuShown. */
        void e(d.a.a.b.a.d_2 danmaku);

        /** drawingFinished. */
        void d();

        /** updateTimer. */
        void g(d.a.a.b.a.f_2 timer);
    }
}
