// Stand-in for App Inventor's runtime: only what ExtraComponents uses.
package com.google.appinventor.components.annotations;

/** Marks a method that raises an event which blocks can handle. */
public @interface SimpleEvent {
    String description() default "";
}
