// Stand-in for App Inventor's runtime: only what ExtraComponents uses.
package com.google.appinventor.components.common;

/** The designer palette's drawer that a component shows in. */
public enum ComponentCategory {
    EXTENSION
}
