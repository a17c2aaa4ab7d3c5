// Stand-in for App Inventor's runtime: only what ExtraComponents uses.
package com.google.appinventor.components.runtime;

import android.app.Activity;

/** What components are created in: a screen, or a part of one. */
public interface ComponentContainer {
    Form $form();

    Activity $context();
}
