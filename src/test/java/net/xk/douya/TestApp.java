/*
 * Starts the backend before the real App start-up and hands its base URL to the app through a
 * system property.
 */
package net.xk.douya;

import net.xk.douya.backend.Backend;

/**
 * The app under Robolectric (found by name for the manifest's App): the backend stand-in is up and
 * api.base.url points at it before the app starts.
 */
public class TestApp extends App {

    @Override
    public void onCreate() {
        System.setProperty("api.base.url", Backend.start());
        super.onCreate();
    }
}
