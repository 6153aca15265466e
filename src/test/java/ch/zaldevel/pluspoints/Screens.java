package ch.zaldevel.pluspoints;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * What the tests share: starting a screen as the app does, letting the main thread and the core's
 * AsyncTasks run, and looking for a text on a screen.
 */
final class Screens {

    private Screens() {
    }

    /** Starts a screen after the first launch is done, with the core's AsyncTasks run in place. */
    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        new ch.zaldevel.pluspoints.Settings.Settings(RuntimeEnvironment.getApplication()).setFirstTimeLaunch(false);
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    static <T extends Activity> T start(Class<T> screen) {
        return start(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The intent of the screen the activity started last, checked to be of that class. */
    static Intent started(Activity activity, Class<?> screen) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        if (intent == null || !screen.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + screen.getSimpleName() + " to start, got " + intent);
        }
        return intent;
    }

    /** True when a shown TextView under root has exactly this text. */
    static boolean shows(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.equals(((TextView) root).getText().toString())) {
            return true;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
