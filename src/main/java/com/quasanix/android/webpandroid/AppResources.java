/*
 * Empty holder class; its private constructor prevents instances from being created.
 */
package com.quasanix.android.webpandroid;

public final class AppResources {

    private AppResources() { }

}
