// Stand-in for App Inventor's runtime: only what ExtraComponents uses.
package com.google.appinventor.components.annotations;

/** Marks a component class; external when it comes from an extension. */
public @interface SimpleObject {
    boolean external();
}
