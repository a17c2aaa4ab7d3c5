// Stand-in for App Inventor's runtime: only what ExtraComponents uses.
package com.google.appinventor.components.runtime;

/** A check box. */
public final class CheckBox extends AndroidViewComponent {
    public CheckBox(ComponentContainer container) {
        super(container, new android.widget.CheckBox(container.$context()));
    }
}
