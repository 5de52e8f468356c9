// Stands in for RxPermissions: answers whether permissions are granted, per the platform's check.
package a.k.a;

import android.content.pm.PackageManager;

import androidx.fragment.app.FragmentActivity;

import io.reactivex.Observable;

public class b_2 {

    private final FragmentActivity activity;

    public b_2(FragmentActivity activity) {
        this.activity = activity;
    }

    /** On subscribe, emits true when every permission is granted, else false. */
    public Observable<Boolean> o(String... permissions) {
        return Observable.fromCallable(() -> {
            for (String permission : permissions) {
                if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) return false;
            }
            return true;
        });
    }
}
