/*
 * Robolectric tests that walk the app's screens in order. The launcher opens the image choice, and
 * a choice unlocks the names screen. A given name travels as the namefirst extra to the scanner,
 * where a four-second hold leads through a dialog to the result, and the result leads back to the
 * names screen. Each test builds activities in the simulated Android runtime, clicks or touches
 * their views, and checks the Intent each screen started next.
 */
package com.ralbetia.bloodgroup;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * The choice is kept in static Global_Data fields that outlive any one activity, so without
     * this reset one test's tap would leak into the next.
     */
    @Before
    public void resetState() {
        Global_Data.ismale = false;
        Global_Data.isfemale = false;
        Global_Data.person_name = null;
        // Gives every data source empty media info; without it Robolectric's simulated player has
        // nothing registered for the scanner's sound and cannot play it.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
    }

    /**
     * setup() runs the activity through create, start and resume, so its views exist and their
     * listeners are set before the test touches them; a null intent leaves Robolectric to supply a
     * default one.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The Intent that a screen started last, checked to open the given screen. */
    private static Intent started(Activity from, Class<?> screen) {
        // Taking the next started Intent removes it from the shadow's queue; if none was started,
        // next is null and the test fails on the following line.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    private static void touch(Activity_scanner scanner, int action) {
        // All coordinates and times are zero; only the action matters, and it goes straight to the
        // scan_1 view's touch handling.
        scanner.findViewById(R.id.scan_1).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
    }

    /** The README's start command: the app opens from its launcher on the image choice. */
    @Test
    public void launchIntentOpensTheChoiceScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The class is loaded from the manifest's launcher entry, so the test follows whatever
        // screen the manifest names rather than a hard-coded one.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<?> screen = Class.forName(launch.getComponent().getClassName());

        Activity first = open(screen.asSubclass(Activity.class), launch);

        assertTrue(first instanceof Activity_Male_Female);
        assertNotNull(first.findViewById(R.id.img_male));
    }

    @Test
    public void tappingAnImageHighlightsItAndClearsTheOther() {
        Activity_Male_Female choice = open(Activity_Male_Female.class, null);

        choice.findViewById(R.id.img_male).performClick();
        // A non-null background is how the highlight shows.
        assertNotNull(choice.findViewById(R.id.img_male).getBackground());
        assertTrue(Global_Data.ismale && !Global_Data.isfemale);

        choice.findViewById(R.id.img_female).performClick();
        // The choice is exclusive: picking female removes the male highlight and flips both flags.
        assertNull(choice.findViewById(R.id.img_male).getBackground());
        assertNotNull(choice.findViewById(R.id.img_female).getBackground());
        assertTrue(Global_Data.isfemale && !Global_Data.ismale);
    }

    @Test
    public void nextOpensTheNamesScreenOnlyAfterAChoice() {
        Activity_Male_Female choice = open(Activity_Male_Female.class, null);

        choice.findViewById(R.id.next_button).performClick();
        // With neither image chosen, Next starts nothing.
        assertNull(shadowOf(choice).getNextStartedActivity());

        choice.findViewById(R.id.img_female).performClick();
        choice.findViewById(R.id.next_button).performClick();
        started(choice, Activity_get_names.class);
    }

    @Test
    public void namesScreenRefusesAnEmptyNameAndHandsOnAGivenOne() {
        Activity_get_names names = open(Activity_get_names.class, null);

        names.findViewById(R.id.scanning_button).performClick();
        assertEquals("Please Enter Both Names ", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(names).getNextStartedActivity());
        // The refused screen stays open so the user can retry.
        assertFalse(names.isFinishing());

        ((EditText) names.findViewById(R.id.field_one)).setText("Ann");
        names.findViewById(R.id.scanning_button).performClick();
        assertEquals("Ann", started(names, Activity_scanner.class).getStringExtra("namefirst"));
        assertTrue(names.isFinishing());
    }

    @Test
    public void holdingTheScannerFourSecondsShowsTheDialogThenTheResult() {
        Activity_get_names names = open(Activity_get_names.class, null);
        ((EditText) names.findViewById(R.id.field_one)).setText("Ann");
        names.findViewById(R.id.scanning_button).performClick();
        // The scanner is opened with the very Intent the names screen sent, so the name is checked
        // end to end.
        Activity_scanner scanner = open(Activity_scanner.class, started(names, Activity_scanner.class));

        touch(scanner, MotionEvent.ACTION_DOWN);
        assertTrue(scanner.media_player.isPlaying() && scanner.media_player.isLooping());
        // While held, the scan line is attached to the touch button.
        assertSame(scanner.button_touch_1, scanner.line_horizontal_1.getParent());

        // Advancing the clock by four seconds runs the tasks posted for that time; the button is
        // disabled and the dialog shows, but no screen has started yet.
        ShadowLooper.idleMainLooper(4, SECONDS);
        assertFalse(scanner.button_touch_1.isEnabled());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNull(shadowOf(scanner).getNextStartedActivity());

        // Four more seconds, eight after the touch, close the dialog and open the result with the
        // name.
        ShadowLooper.idleMainLooper(4, SECONDS);
        assertFalse(dialog.isShowing());
        assertEquals("Ann", started(scanner, Activity_show_love.class).getStringExtra("namefirst"));
        assertTrue(scanner.isFinishing());
    }

    @Test
    public void releasingTheScannerEarlyCancelsTheScan() {
        Activity_scanner scanner = open(Activity_scanner.class, new Intent().putExtra("namefirst", "Ann"));

        touch(scanner, MotionEvent.ACTION_DOWN);
        ShadowLooper.idleMainLooper(1, SECONDS);
        touch(scanner, MotionEvent.ACTION_UP);
        assertFalse(scanner.media_player.isPlaying());
        assertNull(scanner.line_horizontal_1.getParent());

        // Five seconds after the press is past the four-second mark, yet no dialog appears, so
        // releasing cancelled the pending step.
        ShadowLooper.idleMainLooper(4, SECONDS);
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(scanner.button_touch_1.isEnabled());

        // A second press starts sound and scan line again, so an early release leaves the screen
        // usable.
        touch(scanner, MotionEvent.ACTION_DOWN);
        assertTrue(scanner.media_player.isPlaying());
        assertSame(scanner.button_touch_1, scanner.line_horizontal_1.getParent());
    }

    @Test
    public void resultShowsTheNameAndABloodGroup() {
        Activity_show_love result = open(Activity_show_love.class, new Intent().putExtra("namefirst", "Ann"));

        assertEquals("Ann", ((TextView) result.findViewById(R.id.show_names)).getText().toString());
        String group = ((TextView) result.findViewById(R.id.love_perctenage)).getText().toString();
        // Any of the eight groups passes, and the actual text is the failure message.
        assertTrue(group, group.matches("Your Blood Group is (A|B|AB|O)[+-]"));
    }

    @Test
    public void tryAgainAndBackReturnToTheNamesScreen() {
        // No name extra is needed for the buttons to work.
        Activity_show_love result = open(Activity_show_love.class, new Intent());
        result.findViewById(R.id.tryag_button).performClick();
        started(result, Activity_get_names.class);
        assertTrue(result.isFinishing());

        // A fresh result screen is needed because the first one is already finishing.
        result = open(Activity_show_love.class, new Intent());
        result.onBackPressed();
        started(result, Activity_get_names.class);
        assertTrue(result.isFinishing());
    }
}
