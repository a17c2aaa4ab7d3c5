/*
 * Opens Screen1 before each test and checks what ExtraComponents did to the views its onCreate and
 * the test create: colour filters and tints, switch state, progress range, input types,
 * enter-press events and the task description. Events are observed through the screen title, which
 * Screen1's dispatchEvent sets to the event name followed by its arguments joined with spaces.
 * Expected filters are built as PorterDuffColorFilter values and compared by colour and mode,
 * after filterOf digs the real filter out of layered or wrapped drawables.
 */
package com.cydedor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.ActivityManager;
import android.graphics.Bitmap;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.NinePatchDrawable;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Switch;

import com.cydedor.example.Screen1;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExtraComponentsTest {
    /**
     * Built fresh by openScreen before each test, so state changed by one test never reaches
     * another.
     */
    private Screen1 screen;
    /**
     * The screen's own instance, so its events go to Screen1.dispatchEvent and show up in the
     * title.
     */
    private ExtraComponents extra;

    @Before
    public void openScreen() {
        screen = Robolectric.buildActivity(Screen1.class).setup().get();
        extra = screen.extra;
    }

    /**
     * Finds a view by the id an ExtraComponents method returned, searching only inside the
     * arrangement, and fails the test when none is there; T is inferred from the assignment, so a
     * wrong view type surfaces as a ClassCastException at the caller.
     */
    private <T extends View> T inArrangement(int id) {
        T view = ((ViewGroup) screen.arrangement.getView()).findViewById(id);
        assertNotNull(view);
        return view;
    }

    /**
     * Short helper for the expected value of the filter comparisons.
     */
    private static PorterDuffColorFilter filter(int colour, PorterDuff.Mode mode) {
        return new PorterDuffColorFilter(colour, mode);
    }

    // The filter that a drawable draws with: that of its current state's drawable, or of its first layer.
    private static ColorFilter filterOf(Drawable drawable) {
        // getCurrent picks the drawable for the view's present state, such as the checked or
        // unchecked one of a state list.
        Drawable d = drawable.getCurrent();
        // Wrappers and layers are unwrapped recursively until a drawable that holds the filter
        // itself is reached.
        if (d instanceof DrawableWrapper) return filterOf(((DrawableWrapper) d).getDrawable());
        if (d instanceof LayerDrawable) return filterOf(((LayerDrawable) d).getDrawable(0));
        // A nine-patch keeps its filter on its Paint, so it is read from there instead.
        return d instanceof NinePatchDrawable ? ((NinePatchDrawable) d).getPaint().getColorFilter() : d.getColorFilter();
    }

    @Test
    public void createToggleAddsAColouredSwitchToTheArrangement() {
        Switch toggle = inArrangement(screen.toggleId);
        // MULTIPLY scales the drawable's own colours by the given one, keeping its shading.
        assertEquals(filter(0xFFFF0000, PorterDuff.Mode.MULTIPLY), filterOf(toggle.getThumbDrawable()));
        assertEquals(filter(0xFF00AA00, PorterDuff.Mode.MULTIPLY), filterOf(toggle.getTrackDrawable()));
    }

    @Test
    public void toggleAndTapFlipTheSwitchAndRaiseToggleClicked() {
        Switch toggle = inArrangement(screen.toggleId);
        // The switch starts unchecked, so one Toggle checks it; the title then shows the new state
        // and the toggle id.
        extra.Toggle(screen.toggleId);
        assertTrue(toggle.isChecked());
        assertEquals("ToggleClicked true " + screen.toggleId, screen.getTitle().toString());
        // A tap is expected to raise the same event as Toggle, with the state flipped back.
        toggle.performClick();
        assertFalse(toggle.isChecked());
        assertEquals("ToggleClicked false " + screen.toggleId, screen.getTitle().toString());
    }

    @Test
    public void disableAndEnableToggle() {
        Switch toggle = inArrangement(screen.toggleId);
        extra.DisableToggle(screen.toggleId);
        assertFalse(toggle.isEnabled());
        extra.EnableToggle(screen.toggleId);
        assertTrue(toggle.isEnabled());
    }

    @Test
    public void changeToggleColourSetsNewFilters() {
        Switch toggle = inArrangement(screen.toggleId);
        extra.ChangeToggleColour(0xFF0000FF, 0xFFFFFF00, screen.toggleId);
        assertEquals(filter(0xFF0000FF, PorterDuff.Mode.MULTIPLY), filterOf(toggle.getThumbDrawable()));
        assertEquals(filter(0xFFFFFF00, PorterDuff.Mode.MULTIPLY), filterOf(toggle.getTrackDrawable()));
    }

    @Test
    public void createIndeterminateProgressAddsAColouredSpinner() {
        ProgressBar spinner = inArrangement(screen.spinnerId);
        // The spinner's colour is expected as a MULTIPLY filter on its indeterminate drawable.
        assertTrue(spinner.isIndeterminate());
        assertEquals(filter(0xFF0000FF, PorterDuff.Mode.MULTIPLY), filterOf(spinner.getIndeterminateDrawable()));
    }

    @Test
    public void createDeterminateProgressSetsMaxBeforeValue() {
        // Screen1 created this bar with maximum 500 and value 250; 250 survives only if the
        // maximum was set first, since with the default maximum of 100 it would be cut to 100.
        ProgressBar bar = inArrangement(screen.barId);
        assertFalse(bar.isIndeterminate());
        assertEquals(500, bar.getMax());
        assertEquals(250, bar.getProgress());
        // Unlike the spinner, the bar's colour is expected as a progress tint, not a filter.
        assertEquals(0xFFFF8800, bar.getProgressTintList().getDefaultColor());
    }

    @Test
    public void updateProgressClampsToTheBarsRange() {
        // Traced against the range 0 to 500: 400 is kept, 900 becomes 500 and -5 becomes 0.
        extra.UpdateProgress(400, screen.barId);
        assertEquals(400, extra.CurrentProgress(screen.barId));
        extra.UpdateProgress(900, screen.barId);
        assertEquals(500, extra.CurrentProgress(screen.barId));
        extra.UpdateProgress(-5, screen.barId);
        assertEquals(0, extra.CurrentProgress(screen.barId));
    }

    @Test
    public void changeInputTypeMapsCodesAndFallsBackToText() {
        int text = InputType.TYPE_CLASS_TEXT;
        int number = InputType.TYPE_CLASS_NUMBER;
        // Indexed by code: 0 and 1 plain text, 2 text password, 3 person name, 4 email, 5 number,
        // 6 number password, 7 date and time, and 8, an unknown code, falls back to plain text.
        int[] expected = {text, text, text | InputType.TYPE_TEXT_VARIATION_PASSWORD,
                text | InputType.TYPE_TEXT_VARIATION_PERSON_NAME,
                text | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, number,
                number | InputType.TYPE_NUMBER_VARIATION_PASSWORD, InputType.TYPE_CLASS_DATETIME, text};
        EditText input = (EditText) screen.textBox.getView();
        for (int code = 0; code < expected.length; code++) {
            // Reset before each code so a result can't be carried over from the previous
            // iteration.
            input.setInputType(InputType.TYPE_NULL);
            extra.ChangeInputType(screen.textBox, code);
            assertEquals("code " + code, expected[code], input.getInputType());
        }
    }

    @Test
    public void doneAndOneHardwareEnterPressRaiseInputEnterPressedOnce() {
        EditText input = (EditText) screen.textBox.getView();
        // Screen1 registered the listener with id 1, which comes back as the event's argument.
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("InputEnterPressed 1", screen.getTitle().toString());
        // Cleared so the next assertion can only see an event raised by the next input.
        screen.setTitle("");
        // A hardware Enter key-down is expected to raise the event, and the key-up after it must
        // not, so one press fires once.
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertEquals("InputEnterPressed 1", screen.getTitle().toString());
        screen.setTitle("");
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        assertEquals("", screen.getTitle().toString());
    }

    @Test
    public void restylesTextBoxCheckBoxAndButton() {
        extra.ChangeTextBoxColour(screen.textBox, 0xFF00FF00);
        // The text box is expected with SRC_ATOP, which paints the colour over the background's
        // opaque pixels; the check box and button are expected as tint lists.
        assertEquals(filter(0xFF00FF00, PorterDuff.Mode.SRC_ATOP), filterOf(screen.textBox.getView().getBackground()));
        extra.ChangeCheckBoxColour(screen.checkBox, 0xFFFF00FF);
        assertEquals(0xFFFF00FF, ((android.widget.CheckBox) screen.checkBox.getView()).getButtonTintList().getDefaultColor());
        extra.ChangeButtonBackground(screen.button, 0xFF00FFFF);
        assertEquals(0xFF00FFFF, screen.button.getView().getBackgroundTintList().getDefaultColor());
    }

    @Test
    public void setOverviewParamsSetsTheTaskDescription() throws Exception {
        // A real 4 by 4 PNG on disk gives SetOverviewParams an icon file it can decode.
        File icon = File.createTempFile("icon", ".png");
        icon.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(icon)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        extra.SetOverviewParams("My app", icon.getPath(), 0xFF112233);
        // Activity keeps the last description set in its private mTaskDescription field, read here
        // by reflection.
        ActivityManager.TaskDescription description = ReflectionHelpers.getField(screen, "mTaskDescription");
        assertEquals("My app", description.getLabel());
        assertEquals(0xFF112233, description.getPrimaryColor());
        assertNotNull(description.getIcon());

        // A path to a file that doesn't exist is expected to still set the label, with no icon
        // instead of a failure.
        extra.SetOverviewParams("No icon", new File(icon.getParent(), "missing.png").getPath(), 0xFF445566);
        description = ReflectionHelpers.getField(screen, "mTaskDescription");
        assertEquals("No icon", description.getLabel());
        assertNull(description.getIcon());
    }
}
