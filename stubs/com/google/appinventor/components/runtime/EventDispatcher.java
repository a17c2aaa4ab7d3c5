// Stand-in for App Inventor's runtime: only what ExtraComponents uses.
package com.google.appinventor.components.runtime;

/** Hands the events that components raise to their screens. */
public final class EventDispatcher {
    private EventDispatcher() {
    }

    /** Returns whether the screen that holds the component handled the event. */
    public static boolean dispatchEvent(Component component, String eventName, Object... args) {
        return component.$form().dispatchEvent(component, eventName, args);
    }
}
