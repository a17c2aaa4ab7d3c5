package com.cydedor.example;

import android.os.Bundle;
import android.text.TextUtils;

import com.cydedor.ExtraComponents;
import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.CheckBox;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HorizontalArrangement;
import com.google.appinventor.components.runtime.TextBox;

/**
 * The first screen of an App Inventor app that uses the extension: its components, as the
 * designer places them, and its blocks.
 */
public class Screen1 extends Form {
    public HorizontalArrangement arrangement;
    public TextBox textBox;
    public CheckBox checkBox;
    public Button button;
    public ExtraComponents extra;
    public int toggleId;
    public int spinnerId;
    public int barId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        arrangement = new HorizontalArrangement(this);
        textBox = new TextBox(this);
        checkBox = new CheckBox(this);
        button = new Button(this);
        extra = new ExtraComponents(this);

        // when Screen1.Initialize
        toggleId = extra.CreateToggle(0xFFFF0000, 0xFF00AA00, arrangement);
        spinnerId = extra.CreateIndeterminateProgress(0xFF0000FF, arrangement);
        barId = extra.CreateDeterminateProgress(0xFFFF8800, arrangement, 500, 250);
        extra.AddEnterPressListener(textBox, 1);
    }

    // when ExtraComponents1.ToggleClicked, when ExtraComponents1.InputEnterPressed:
    // set Screen1.Title to the event's name and arguments
    @Override
    public boolean dispatchEvent(Component component, String eventName, Object... args) {
        if (component != extra) {
            return false;
        }
        setTitle(eventName + " " + TextUtils.join(" ", args));
        return true;
    }
}
