/*
 * Launches the app the way a device would, by asking the package manager for the launch intent and
 * building that activity. It then checks the first-run path through the welcome slides and that
 * the log helper writes to output.log. launch does not go through Screens.start, so the
 * first-launch flag is left as on a new install and the welcome screen appears.
 */
package ch.zaldevel.pluspoints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import ch.zaldevel.pluspoints.Logging.Log;
import ch.zaldevel.pluspoints.Settings.Settings;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as a device does: the manifest's launcher activity with its Application.
 * Also the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * The activity class comes from the manifest's launcher intent rather than being named here,
     * so the test follows whatever the manifest declares.
     */
    static Activity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(launcher, intent).setup().get();
    }

    @Test
    public void firstLaunchShowsTheWelcomeSlidesThenTheSemesterList() throws Exception {
        Activity main = launch();
        assertTrue(main.getApplication() instanceof Application);
        assertTrue(new File(main.getFilesDir(), "pluspoints.db").exists());
        // On first launch the launcher activity creates the database, finishes at once and hands
        // over to WelcomeActivity.
        assertTrue(main.isFinishing());
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());

        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, next).setup().get();
        assertEquals(5, ((ViewPager) welcome.findViewById(R.id.view_pager)).getAdapter().getCount());
        Button btnNext = welcome.findViewById(R.id.btn_next);
        // Four clicks move from slide 1 to slide 5 of 5; on that slide the button reads Start and
        // Skip is hidden.
        for (int i = 0; i < 4; i++) {
            btnNext.performClick();
        }
        assertEquals(welcome.getString(R.string.start), btnNext.getText().toString());
        assertEquals(View.INVISIBLE, welcome.findViewById(R.id.btn_skip).getVisibility());
        btnNext.performClick();
        assertTrue(welcome.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        // The fifth click opens MainActivity and clears the first-launch flag, so the second
        // launch stays on the semester list.
        assertFalse(new Settings(welcome).isFirstTimeLaunch());

        Activity again = launch();
        assertFalse(again.isFinishing());
        assertTrue(again.findViewById(R.id.semester_list).isShown());
    }

    @Test
    public void logCallsReachTheCoreLogFile() throws Exception {
        Activity main = launch();
        // The line is looked for in the file itself, so Log.w must have written it to disk by the
        // time it returns.
        Log.w("a line for the log file");
        String log = new String(Files.readAllBytes(new File(main.getFilesDir(), "output.log").toPath()));
        assertTrue(log, log.contains("a line for the log file"));
    }
}
