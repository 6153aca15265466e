/*
 * Drives the More screen under Robolectric, opening it the way a user does through the main
 * screen's settings menu item, then switching pager pages and reading the intents that clicks
 * fire. One test changes calculation settings and reopens a semester screen to see the effect.
 * Another files a problem report and polls a local HTTP receiver until both uploaded files arrive.
 * Each test opens its own More screen, and main keeps the main screen so later steps can use its
 * repositories and wrapper.
 */
package ch.zaldevel.pluspoints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.preference.ListPreference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import ch.zaldevel.pluspoints.Model.Exam;
import ch.zaldevel.pluspoints.Model.FileUploadResponse;
import ch.zaldevel.pluspoints.Model.Semester;
import ch.zaldevel.pluspoints.Model.Subject;
import ch.zaldevel.pluspoints.Settings.ContactFragment;
import ch.zaldevel.pluspoints.Settings.LicensesActivity;
import ch.zaldevel.pluspoints.Settings.MoreActivity;
import ch.zaldevel.pluspoints.Settings.RecommendFragment;
import ch.zaldevel.pluspoints.Settings.SettingsFragment;

import com.google.android.material.tabs.TabLayout;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Jobs 19 to 24: the More screen as reached from a list screen's Settings entry. */
@RunWith(RobolectricTestRunner.class)
public class MoreScreenTest {

    private MainActivity main;

    private MoreActivity more() {
        main = Screens.start(MainActivity.class);
        // Under Robolectric the click only records a start on main's shadow without running it, so
        // the More screen is then started explicitly.
        shadowOf(main).clickMenuItem(R.id.action_settings);
        return Screens.start(MoreActivity.class, Screens.started(main, MoreActivity.class));
    }

    private static <T extends Fragment> T page(MoreActivity more, int index, Class<T> type) {
        ((ViewPager) more.findViewById(R.id.settings_view_pager)).setCurrentItem(index);
        Screens.idle();
        for (Fragment f : more.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    /** Clicks a preference of the page and returns the intent it fires. */
    private static Intent click(MoreActivity more, PreferenceFragmentCompat page, String key) {
        page.findPreference(key).performClick();
        // getNextStartedActivity removes the intent from the shadow's queue, so each click's
        // intent must be read before the next click.
        Intent intent = shadowOf(more).getNextStartedActivity();
        assertNotNull(key, intent);
        return intent;
    }

    /** A choice in a ListPreference's dialog: the change listener first, then the value. */
    private static void choose(ListPreference preference, String value) {
        if (preference.callChangeListener(value)) {
            // A rejected choice keeps the old value, as the dialog would.
            preference.setValue(value);
        }
    }

    /** Opens the semester screen: its bar's large text, and the subject row's average. */
    private static void shows(int semesterId, String bar, String row) {
        // A fresh screen is started on each call so that it reflects the settings current at that
        // point.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SemesterActivity.class).putExtra("semester_id", semesterId);
        SemesterActivity screen = Screens.start(SemesterActivity.class, intent);
        assertEquals(bar, ((TextView) screen.findViewById(R.id.average_bar_large_text)).getText().toString());
        assertTrue(row, Screens.shows(screen.findViewById(R.id.subject_list), row));
    }

    @Test
    public void calculationSettingsChangeTheBarsAndPlusPointsLockRounding() {
        MoreActivity more = more();
        Semester semester = new Semester("Term");
        // Data is stored through the repositories of the screens a user would pass through: main,
        // then the semester screen, then the subject screen.
        main.semesterRepo.store(semester);
        SemesterActivity semesterScreen = Screens.start(SemesterActivity.class,
                new Intent(main, SemesterActivity.class).putExtra("semester_id", semester.id()));
        Subject maths = new Subject("Maths", true, "1", semester.id());
        semesterScreen.subjectRepo.store(maths);
        SubjectActivity subjectScreen = Screens.start(SubjectActivity.class,
                new Intent(main, SubjectActivity.class).putExtra("subject_id", maths.id()));
        // Maths averages (5 * 1 + 4 * 2) / 3 = 4.333.
        subjectScreen.examRepo.store(new Exam("A", true, "1", 5, new Date(), maths.id(), false, -1));
        subjectScreen.examRepo.store(new Exam("B", true, "2", 4, new Date(), maths.id(), false, -1));
        shows(semester.id(), "Average: 4.33", "4.33");

        SettingsFragment settings = page(more, 0, SettingsFragment.class);
        ListPreference type = settings.findPreference("pref_calculation_type");
        ListPreference rounding = settings.findPreference("pref_calculation_rounding");
        // Value 2 stands for half rounding, as the summary shows, so 4.333 reads 4.50 on both the
        // bar and the row.
        choose(rounding, "2");
        assertEquals("Half", rounding.getSummary());
        shows(semester.id(), "Rounded: 4.50", "4.50");

        // Switching to plus points resets rounding to 0 and disables it. The bar shows 4.5 - 4 =
        // 0.5 plus points, while the row keeps the unrounded 4.33.
        choose(type, "pluspoints");
        assertEquals("0", rounding.getValue());
        assertFalse(rounding.isEnabled());
        shows(semester.id(), "Plus points: 0.5", "4.33");

        choose(type, "average");
        // Rounding is enabled again but stays at 0, so the average shows unrounded.
        assertTrue(rounding.isEnabled());
        shows(semester.id(), "Average: 4.33", "4.33");
    }

    @Test
    public void moreScreenShowsItsTabsAndTheVersion() {
        MoreActivity more = more();
        TabLayout tabs = more.findViewById(R.id.settings_tab_layout);
        assertEquals(3, tabs.getTabCount());
        String[] titles = {"Settings", "Recommend", "Contact"};
        for (int i = 0; i < 3; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
        }
        // The version that MoreActivity's fragment callback hands over appears as the summary of
        // pref_version; the test build's version name is 1.0.
        assertEquals("1.0", page(more, 0, SettingsFragment.class).findPreference("pref_version").getSummary());
    }

    @Test
    public void licencesScreenListsTheLibraries() {
        MoreActivity more = more();
        Intent intent = click(more, page(more, 0, SettingsFragment.class), "licenses");
        // Only the intent's target is checked; the licences screen is then started by hand from
        // that intent.
        assertEquals(LicensesActivity.class.getName(), intent.getComponent().getClassName());
        LicensesActivity licences = Screens.start(LicensesActivity.class, intent);
        Fragment list = licences.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        assertNotNull(list);
        assertTrue(list.getView().isShown());
        // The list fragment's root view is itself the RecyclerView, and it must list more than one
        // library.
        assertTrue(((RecyclerView) list.getView()).getAdapter().getItemCount() > 1);
    }

    @Test
    public void recommendRatesAndShares() {
        MoreActivity more = more();
        RecommendFragment recommend = page(more, 1, RecommendFragment.class);
        recommend.getView().findViewById(R.id.rate_button).performClick();
        Intent rate = shadowOf(more).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // The store link is built from the running package name.
        assertEquals(Uri.parse("market://details?id=ch.zaldevel.pluspoints"), rate.getData());

        recommend.getView().findViewById(R.id.share_button).performClick();
        Intent share = shadowOf(more).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("PlusPoints"));
    }

    @Test
    public void contactEntriesOpenTheirPagesAndMails() {
        MoreActivity more = more();
        ContactFragment contact = page(more, 2, ContactFragment.class);
        // Each entry pairs a preference key with the page its view intent must open.
        String[][] pages = {
                {"button_faq", "https://www.gradecalc.example/faq-notenrechner-pluspoints/"},
                {"button_website", "https://www.gradecalc.example/"},
                {"button_facebook", "https://www.facebook.com/GradeCalc"},
                {"button_twitter", "https://twitter.com/gradecalc"}};
        for (String[] p : pages) {
            Intent intent = click(more, contact, p[0]);
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(p[1], intent.getDataString());
        }
        String address = "mailto:support@gradecalc.example?subject=";
        // For the plain contact mail, only the address and subject are checked.
        assertTrue(mail(click(more, contact, "button_email")).startsWith(address + "PlusPoints App Nachricht"));
        String suggestion = mail(click(more, contact, "button_make_suggestion"));
        // The suggestion body starts empty, followed by a separator and the app version line
        // passed in by MoreActivity.
        assertTrue(suggestion, suggestion.startsWith(address) && suggestion.contains("&body=\n\n----------\nApp Version: 1.0\n"));
    }

    @Test
    public void reportingAProblemMailsItAndUploadsTheFiles() throws Exception {
        MoreActivity more = more();
        ContactFragment contact = page(more, 2, ContactFragment.class);
        Path folder = Files.createTempDirectory("uploads");
        // the stand-in lives in the default package, out of an import's reach
        HttpServer receiver = (HttpServer) Class.forName("UploadReceiver").getMethod("start", int.class, Path.class).invoke(null, 443, folder);
        try {
            String mail = mail(click(more, contact, "button_report_problem"));
            // The bug id is ten non-space characters, and the body also carries the app version.
            assertTrue(mail, mail.matches("(?s)mailto:support@gradecalc.example\\?subject=PlusPoints Fehlermeldung&body=.*Bug ID: \\S{10}\n.*App Version: 1\\.0\n.*"));
            FileUploadResponse pending = uploadAll();
            // Right after the report both files are still pending, so the first upload-all call
            // answers with failure and lists them.
            assertFalse(pending.isSuccess());
            assertEquals(2, pending.additionalInformation.files.size());

            // Uploads finish asynchronously, so the loop polls for up to ten seconds. On each pass
            // it idles the main looper, waits 50 ms, lists the problem's folder and retries
            // upload-all, stopping once both files are present and the call succeeds.
            long end = System.currentTimeMillis() + 10_000;
            FileUploadResponse left = pending;
            String[] names = {};
            while (System.currentTimeMillis() < end && !(names.length == 2 && left.isSuccess())) {
                Screens.idle();
                Thread.sleep(50);
                // The receiver files uploads under a directory named after the online problem id
                // of the first pending file.
                File problem = new File(folder.toFile(), String.valueOf(pending.additionalInformation.files.get(0).onlineProblemId));
                names = problem.exists() ? problem.list() : names;
                left = uploadAll();
            }
            // Sorting makes the listing independent of order before the exact comparison.
            Arrays.sort(names);
            assertEquals("[database-file_pluspoints.db, log-file_output.log]", Arrays.toString(names));
            assertTrue(left.isSuccess());
            // Once everything is uploaded, the reply holds no pending files, or no additional
            // information at all.
            assertTrue(left.additionalInformation == null || left.additionalInformation.files.isEmpty());
        } finally {
            receiver.stop(0);
        }
    }

    private static String mail(Intent intent) {
        assertEquals(Intent.ACTION_SENDTO, intent.getAction());
        // Decoding turns the percent escapes of the mailto data into plain text for the checks.
        return Uri.decode(intent.getDataString());
    }

    private FileUploadResponse uploadAll() {
        // An empty request asks the core to upload every file that is still pending.
        return main.wrapper.executeEndpoint("/webservice/problem/upload-all", new HashMap<>(), FileUploadResponse.class);
    }
}
