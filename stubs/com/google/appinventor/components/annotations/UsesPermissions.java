// Stand-in for App Inventor's runtime: only what ExtraComponents uses.
package com.google.appinventor.components.annotations;

/** The Android permissions a component needs, separated by commas. */
public @interface UsesPermissions {
    String permissionNames();
}
