// Stand-in for App Inventor's runtime: only what ExtraComponents uses.
package com.google.appinventor.components.runtime;

/** What every component implements. */
public interface Component {
    /** The screen that holds this component. */
    Form $form();
}
