// Stands in for UpdatePlugin's activity manager (org.lzh.framework.updatepluginlib.util.ActivityManager): the app context and the top activity.
package org.lzh.framework.updatepluginlib.util;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.lang.ref.WeakReference;

public final class ActivityManager implements Application.ActivityLifecycleCallbacks {

    private static ActivityManager instance;

    private final Application application;
    private WeakReference<Activity> top = new WeakReference<>(null);

    private ActivityManager(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
    }

    /** The manager of the running app (made on first use, tracking activities from then on). */
    public static synchronized ActivityManager get() {
        Application app = ActivityThread.currentApplication();
        if (instance == null || instance.application != app) instance = new ActivityManager(app);
        return instance;
    }

    /** The application context. */
    public Context getApplicationContext() {
        return application;
    }

    /** The activity last resumed and not destroyed since, or null. */
    public Activity topActivity() {
        return top.get();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        top = new WeakReference<>(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        top = new WeakReference<>(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (top.get() == activity) top = new WeakReference<>(null);
    }
}
