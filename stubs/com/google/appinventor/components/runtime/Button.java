// Stand-in for App Inventor's runtime: only what ExtraComponents uses.
package com.google.appinventor.components.runtime;

/** A button. */
public final class Button extends AndroidViewComponent {
    public Button(ComponentContainer container) {
        super(container, new android.widget.Button(container.$context()));
    }
}
