// Stand-in for App Inventor's runtime: only what ExtraComponents uses.
package com.google.appinventor.components.runtime;

/** A component with no view of its own on its screen. */
public abstract class AndroidNonvisibleComponent implements Component {
    protected final Form form;

    protected AndroidNonvisibleComponent(Form form) {
        this.form = form;
    }

    @Override
    public Form $form() {
        return form;
    }
}
