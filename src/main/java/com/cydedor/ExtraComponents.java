/*
 * Adds runtime-built widgets and styling calls to App Inventor screens as a nonvisible extension
 * component. Create methods build a Switch or ProgressBar with a freshly generated view id, attach
 * it to the given HorizontalArrangement's view and return that id. Later calls look the widget up
 * through the activity's findViewById, so that id is the only handle blocks keep. Switch changes
 * and Enter presses in text boxes are forwarded as App Inventor events through EventDispatcher.
 * Other methods restyle existing TextBox, CheckBox and Button views or set the task's title, icon
 * and colour in the recents screen.
 */
package com.cydedor;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Handler;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.google.appinventor.components.annotations.DesignerComponent;
import com.google.appinventor.components.annotations.SimpleEvent;
import com.google.appinventor.components.annotations.SimpleFunction;
import com.google.appinventor.components.annotations.SimpleObject;
import com.google.appinventor.components.annotations.UsesPermissions;
import com.google.appinventor.components.common.ComponentCategory;
import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.CheckBox;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.HorizontalArrangement;
import com.google.appinventor.components.runtime.TextBox;

import java.io.File;

@DesignerComponent(
        version = 1,
        description = "An extension which adds more components than those in the designer palette. Made by Jordan Ellis",
        nonVisible = true,
        category = ComponentCategory.EXTENSION,
        iconName = "http://assets.example/uploads/extra.png")

@SimpleObject(external = true)

@UsesPermissions(permissionNames = "android.permission.WRITE_EXTERNAL_STORAGE, android.permission.READ_EXTERNAL_STORAGE")

public final class ExtraComponents extends AndroidNonvisibleComponent implements Component {

    private ComponentContainer container;

    private static final String LOG_TAG = ExtraComponents.class.getSimpleName();

    private Context context;
    /**
     * Both context and activity come from the container's $context(); activity is what builds
     * views and resolves ids in the other methods.
     */
    private final Activity activity;
    private final Handler handler;
    private Boolean theme;
    /**
     * Reassigned on each CreateToggle call, so it refers only to the latest switch; the other
     * methods find switches by id instead.
     */
    public Switch toggle;
    public int style;

    public ExtraComponents(ComponentContainer container) {
        super(container.$form());
        this.container = container;
        context = container.$context();
        activity = container.$context();
        handler = new Handler();
    }

    @SimpleFunction(description = "Creates a toggle button")
    public int CreateToggle(final int thumbColour, int trackColour, HorizontalArrangement horizontalArrangement) {
        RelativeLayout rl =new RelativeLayout(activity);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);


        toggle = new Switch(activity);
        // The id is captured by the listener below and also returned, so events and later lookups
        // agree on which switch is meant.
        final int viewId = Switch.generateViewId();
        // MULTIPLY scales each colour channel of the drawable by the given colour, so a white
        // thumb becomes exactly that colour while shaded parts come out darker.
        toggle.getThumbDrawable().setColorFilter(Color(thumbColour), PorterDuff.Mode.MULTIPLY);
        toggle.getTrackDrawable().setColorFilter(Color(trackColour), PorterDuff.Mode.MULTIPLY);
        // Fires on each change of checked state, whether from a touch or from the Toggle method,
        // and reports the new state with this switch's id.
        toggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    ToggleClicked(true, viewId);
                }
                else{
                    ToggleClicked(false, viewId);
                }
            }
        });
        toggle.setId(viewId);

        ViewGroup rootView = (ViewGroup) activity.getWindow().getDecorView().getRootView();
        RelativeLayout.LayoutParams tpr = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        tpr.addRule(RelativeLayout.CENTER_IN_PARENT);

        ViewGroup ha = (ViewGroup) horizontalArrangement.getView();

        // The switch goes inside the arrangement's own view group, not the window root, so it lays
        // out with the arrangement.
        ha.addView(toggle, tpr);

        return toggle.getId();

    }

    @SimpleEvent(description = "Event invoked when a toggle has been clicked.")
    public void ToggleClicked(boolean switchedOn, int id){
        // Raises the block event; blocks use id to tell which created switch changed.
        EventDispatcher.dispatchEvent(this, "ToggleClicked", switchedOn, id);
    }

    @SimpleFunction(description = "Toggles the specified switch.")
    public void Toggle(int id){
        // id must come from CreateToggle and the switch must still be in this activity's window,
        // since findViewById finds nothing otherwise.
        Switch switcher = activity.findViewById(id);
        // toggle() flips the checked state, which triggers the listener set in CreateToggle and so
        // raises a ToggleClicked event.
        switcher.toggle();
    }

    @SimpleFunction(description = "Enables the specified toggle button.")
    public void EnableToggle(int id){
        Switch switcher = activity.findViewById(id);
        // A disabled switch ignores touches, but Toggle can still flip it from code.
        switcher.setEnabled(true);
    }

    @SimpleFunction(description = "Disabled the specified toggle button.")
    public void DisableToggle(int id){
        Switch switcher = activity.findViewById(id);
        switcher.setEnabled(false);
    }

    @SimpleFunction(description = "Changes the colour of the specified switch.")
    public void ChangeToggleColour(int thumbColour, int trackColour, int id){
        Switch switcher = activity.findViewById(id);
        // Same MULTIPLY tint as at creation; each new filter replaces the earlier one on its
        // drawable.
        switcher.getThumbDrawable().setColorFilter(Color(thumbColour), PorterDuff.Mode.MULTIPLY);
        switcher.getTrackDrawable().setColorFilter(Color(trackColour), PorterDuff.Mode.MULTIPLY);
    }

    @SimpleFunction(description = "Creates a spinning progressbar on the screen.")
    public int CreateIndeterminateProgress(int colour, HorizontalArrangement horizontalArrangement){
        ProgressBar progress = new ProgressBar(activity);
        int viewId = ProgressBar.generateViewId();
        progress.setId(viewId);
        // Indeterminate mode shows a continuous animation and displays no value.
        progress.setIndeterminate(true);
        progress.getIndeterminateDrawable().setColorFilter(Color(colour), PorterDuff.Mode.MULTIPLY);

        RelativeLayout.LayoutParams ppr = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        ppr.addRule(RelativeLayout.CENTER_IN_PARENT);

        ViewGroup ha = (ViewGroup) horizontalArrangement.getView();
        ha.addView(progress, ppr);

        return progress.getId();
    }

    @SimpleFunction(description = "Creates a horizontal progressbar on the screen.")
    public int CreateDeterminateProgress(int colour, HorizontalArrangement horizontalArrangement, int maxVal, int currentVal){
        // The horizontal style attribute gives a bar that shows a value between 0 and max, instead
        // of the default spinner.
        ProgressBar progress = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
        int viewId = ProgressBar.generateViewId();
        progress.setId(viewId);
        progress.setIndeterminate(false);
        // setMax runs before setProgress so currentVal is clamped against the requested maximum
        // rather than the default of 100; for example, max 500 and current 250 show a half-full
        // bar.
        progress.setMax(maxVal);
        progress.setProgress(currentVal);
        // The tint list colours the filled part of the bar in every state.
        progress.setProgressTintList(ColorStateList.valueOf(Color(colour)));
        // Full width makes the bar span the arrangement.
        RelativeLayout.LayoutParams ppr = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            ppr.addRule(RelativeLayout.ALIGN_TOP);
        ViewGroup ha = (ViewGroup) horizontalArrangement.getView();
        ha.addView(progress, ppr);
        return progress.getId();
    }

    @SimpleFunction(description = "Updates the value of the specified progressbar.")
    public void UpdateProgress(int value, int id){
        ProgressBar progress = activity.findViewById(id);
        // Values are clamped to 0..max; for example, 150 on a bar with max 100 shows a full bar
        // and CurrentProgress then returns 100.
        progress.setProgress(value);
    }

    @SimpleFunction(description = "Returns the current value of the specified progressbar.")
    public int CurrentProgress(int id){
        ProgressBar progress = activity.findViewById(id);
        return progress.getProgress();
    }

    @SimpleFunction(description = "Change the type of a text input.")
    public void ChangeInputType(TextBox textBox, int type){
        EditText input = (EditText) textBox.getView();

        // Codes 1 to 7 choose the keyboard and text class. For example, 2 combines the text class
        // with the password variation so characters are masked, and any other number such as 0 or
        // 8 falls back to plain text.
        if(type == 1){
            input.setInputType(InputType.TYPE_CLASS_TEXT);
        }
        else if(type == 2){
            input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        else if(type == 3){
            input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
        }
        else if(type == 4){
            input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        }
        else if(type == 5){
            input.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        else if(type == 6){
            input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        }
        else if(type == 7){
            input.setInputType(InputType.TYPE_CLASS_DATETIME);
        }
        else{
            input.setInputType(InputType.TYPE_CLASS_TEXT);
        }
    }

    @SimpleFunction (description = "Adds an Enter clicked listener to a text input.")
    public void AddEnterPressListener(TextBox textBox, final int id){
        final EditText input = (EditText) textBox.getView();
        input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // For IME_NULL, which an Enter key press reports, only the key-down event counts,
                // so one press raises one event; other editor actions such as Done fire directly.
                // Because && short-circuits, event is read only when actionId is IME_NULL.
                if (actionId == EditorInfo.IME_NULL && event.getAction() != KeyEvent.ACTION_DOWN)
                    return false;
                InputEnterPressed(id);
                // Returning true marks the action as consumed.
                return true;
            }
        });
    }

    @SimpleEvent()
    public void InputEnterPressed(int id){
        EventDispatcher.dispatchEvent(this, "InputEnterPressed", id);
    }

    @SimpleFunction (description = "Change the colour of a text input.")
    public void ChangeTextBoxColour(TextBox textBox, int colour){
        EditText input = (EditText) textBox.getView();
        // SRC_ATOP paints the colour only where the background drawable is opaque, so the drawable
        // keeps its shape.
        input.getBackground().setColorFilter(Color(colour), PorterDuff.Mode.SRC_ATOP);
    }

    @SimpleFunction (description = "Change the colour of a checkbox.")
    public void ChangeCheckBoxColour(CheckBox checkBox, int colour){
        android.widget.CheckBox check = (android.widget.CheckBox) checkBox.getView();
        // Tints the check box drawable itself, not the label text.
        check.setButtonTintList(ColorStateList.valueOf(Color(colour)));
    }

    @SimpleFunction (description = "Change the colour of a button.")
    public void ChangeButtonBackground(Button button, int colour){
        android.widget.Button btn = (android.widget.Button) button.getView();
        // A background tint recolours the button while keeping its shape.
        btn.setBackgroundTintList(ColorStateList.valueOf(Color(colour)));
    }

    // Colours are passed through unchanged.
    private int Color(int color){
        return color;
    }

    @SimpleFunction(description = "Change look of overview panel.")
    public void SetOverviewParams(String title, String iconPath, int colour){
        // Passing the path through a file Uri gives the file's absolute path for decoding.
        String path = Uri.fromFile(new File(iconPath)).getPath();
        // decodeFile returns null when the file is missing or cannot be decoded as an image.
        Bitmap bitmap = BitmapFactory.decodeFile(path);


        // The task description sets the label, icon and primary colour the system shows for this
        // app's task in the recents screen.
        ActivityManager.TaskDescription taskDescription =
                new ActivityManager.TaskDescription(title, bitmap, Color(colour));
        activity.setTaskDescription(taskDescription);
    }


}
