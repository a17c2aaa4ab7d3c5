// Stand-in for App Inventor's runtime: only what ExtraComponents uses.
package com.google.appinventor.components.annotations;

import com.google.appinventor.components.common.ComponentCategory;

/** Describes a component for the designer. */
public @interface DesignerComponent {
    int version();
    String description();
    boolean nonVisible();
    ComponentCategory category();
    String iconName();
}
