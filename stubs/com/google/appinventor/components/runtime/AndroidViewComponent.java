// Stand-in for App Inventor's runtime: only what ExtraComponents uses.
package com.google.appinventor.components.runtime;

import android.view.View;

/** A component whose view is placed on its screen when it is created. */
public abstract class AndroidViewComponent implements Component {
    private final Form form;
    private final View view;

    protected AndroidViewComponent(ComponentContainer container, View view) {
        form = container.$form();
        this.view = view;
        form.place(view);
    }

    @Override
    public Form $form() {
        return form;
    }

    public View getView() {
        return view;
    }
}
