// Stands in for RxPermissions (com.tbruyelle.rxpermissions2.RxPermissions): answers whether permissions are granted, per the platform's check.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.fragment.app.FragmentActivity;

import io.reactivex.Observable;

public class RxPermissions {

    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    /** On subscribe, emits true when every permission is granted, else false. */
    public Observable<Boolean> request(String... permissions) {
        // Only checks; unlike the library, it never asks the user for missing permissions.
        return Observable.fromCallable(() -> {
            for (String permission : permissions) {
                if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) return false;
            }
            return true;
        });
    }
}
