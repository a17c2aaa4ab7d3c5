// Stand-in for App Inventor's runtime: only what ExtraComponents uses.
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A screen. The views of the components created on it are placed, top to bottom, in its content,
 * and the events those components raise are handed to it.
 */
public class Form extends Activity implements ComponentContainer {
    private LinearLayout content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        setContentView(content);
    }

    @Override
    public Form $form() {
        return this;
    }

    @Override
    public Activity $context() {
        return this;
    }

    void place(View view) {
        content.addView(view);
    }

    /**
     * Receives an event that one of this screen's components raised. A screen overrides this to
     * handle it as its blocks would; returns whether it was handled.
     */
    public boolean dispatchEvent(Component component, String eventName, Object... args) {
        return false;
    }
}
