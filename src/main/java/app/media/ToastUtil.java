/*
 * Shows short toasts with the application context and hops to the main thread when called from
 * another thread. The resource and alias methods all end in showToast.
 */
package app.media;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import net.xk.douya.App;

/**
 * 全局短提示，用应用上下文显示；在子线程调用时转到主线程显示。
 */
public class ToastUtil {

    public static void showToast(CharSequence text) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(App.getInstance(), text, Toast.LENGTH_SHORT).show();
        } else {
            // The posted lambda calls showToast again on the main looper, which then takes the
            // first branch. From a worker thread the toast appears after this method has returned.
            new Handler(Looper.getMainLooper()).post(() -> showToast(text));
        }
    }

    public static void showToastRes(int resId) {
        showToast(App.getInstance().getString(resId));
    }

    public static void toast(String text) {
        showToast(text);
    }

    public static void show(int resId) {
        showToastRes(resId);
    }
}
