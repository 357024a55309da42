/*
 * Starts the backend replacement on the base URL's port before the app's own startup runs.
 */
package com.garleria.base;

import android.net.Uri;

import backend.Backend;

/** The app with the backend replacement started first, at the address the app's setting names. */
public class TestApp extends App {
    @Override
    public void onCreate() {
        Backend.start(Uri.parse(getString(R.string.base_url)).getPort());
        super.onCreate();
    }
}
