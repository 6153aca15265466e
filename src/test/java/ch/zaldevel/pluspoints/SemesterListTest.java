/*
 * Drives MainActivity's semester list through Robolectric. The tests cover showing semesters with
 * their subject count and weighted average, adding and renaming through NewSemesterActivity, and
 * deleting a semester with its subjects. They also cover exporting to Downloads after the storage
 * permission, importing back, rejecting bad imports, the demo semester and sorting. Each test
 * starts a fresh MainActivity with the default locale pinned to US and writes data straight
 * through main's repositories. The list is then reloaded by onResume, a refresh or a returned
 * result before the screen is checked.
 */
package ch.zaldevel.pluspoints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.PopupMenu;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ch.zaldevel.pluspoints.Model.Exam;
import ch.zaldevel.pluspoints.Model.Semester;
import ch.zaldevel.pluspoints.Model.Subject;
import ch.zaldevel.pluspoints.Repositories.ExamRepository;
import ch.zaldevel.pluspoints.Repositories.SubjectRepository;
import ch.zaldevel.pluspoints.Settings.SortingOrder;

import com.google.android.material.textfield.TextInputEditText;

import java.io.File;
import java.io.FileInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowPopupMenu;

/** Jobs 3 to 10: the semester list. */
@RunWith(RobolectricTestRunner.class)
public class SemesterListTest {
    /**
     * Kept so tearDown can restore the JVM-wide default locale that setUp changes.
     */
    private final Locale locale = Locale.getDefault();
    private MainActivity main;

    @Before
    public void setUp() {
        // US, so averages print with a dot, e.g. 4.33 rather than 4,33.
        Locale.setDefault(Locale.US);
        main = Screens.start(MainActivity.class);
    }

    @After
    public void tearDown() {
        Locale.setDefault(locale);
    }

    /**
     * Stores a semester holding one subject with two exams: grade 5 at weight 1 and grade 4 at
     * weight 2. These give the weighted average (5·1 + 4·2) / 3 = 4.33 the tests expect. The order
     * matters: the subject takes semester.id() and the exams take subject.id(), both read only
     * after storing.
     */
    private Semester semesterWithExams(String name) {
        Semester semester = new Semester(name);
        main.semesterRepo.store(semester);
        // Built on main's own wrapper and settings, so these repositories write to the same store
        // the screen reads.
        ExamRepository examRepo = new ExamRepository(main.wrapper, main.settings);
        Subject subject = new Subject("Maths", true, "1", semester.id());
        new SubjectRepository(main.wrapper, main.settings, examRepo).store(subject);
        examRepo.store(new Exam("Algebra", true, "1", 5, new Date(), subject.id(), false, -1));
        examRepo.store(new Exam("Geometry", true, "2", 4, new Date(), subject.id(), false, -1));
        return semester;
    }

    private View screen() {
        return main.getWindow().getDecorView();
    }

    private List<Semester> semesters() {
        return main.semesterRepo.allSemestersFromCore();
    }

    /** Saves the name in NewSemesterActivity started by the list and hands the result back. */
    private NewSemesterActivity save(Intent started, String name) {
        NewSemesterActivity form = Screens.start(NewSemesterActivity.class, started);
        ((TextInputEditText) form.findViewById(R.id.et_semester_name)).setText(name);
        form.findViewById(R.id.save_button).performClick();
        assertTrue(form.isFinishing());
        // Robolectric does not route results between activities, so the form's result is handed to
        // main by hand, and the main looper then runs the reload.
        shadowOf(main).receiveResult(started, Activity.RESULT_OK, shadowOf(form).getResultIntent());
        Screens.idle();
        return form;
    }

    @Test
    public void listShowsEachSemesterWithItsSubjectCountAndAverageAndPullsToRefresh() throws Exception {
        semesterWithExams("Autumn");
        // The refresh listener is a private field of SwipeRefreshLayout, so it is read by
        // reflection and called directly, as a pull gesture would call it.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(main.findViewById(R.id.swipe_refresh))).onRefresh();
        Screens.idle();

        assertTrue(Screens.shows(screen(), "Autumn"));
        // The subject count in the semester's row.
        assertTrue(Screens.shows(screen(), "1"));
        assertTrue(Screens.shows(screen(), "4.33"));
        assertTrue(Screens.shows(screen(), "Average: 4.33"));
        // A single semester gives the singular form of the count text.
        assertTrue(Screens.shows(screen(), "1 element"));
    }

    @Test
    public void addingASemesterRefusesAnEmptyName() {
        main.findViewById(R.id.fab).performClick();
        Intent started = Screens.started(main, NewSemesterActivity.class);
        NewSemesterActivity form = Screens.start(NewSemesterActivity.class, started);
        TextInputEditText name = form.findViewById(R.id.et_semester_name);
        // Save starts disabled while the name is empty; typing and then clearing must also raise
        // the required-field error, not only keep the button disabled.
        assertFalse(form.findViewById(R.id.save_button).isEnabled());
        name.setText("S");
        name.setText("");
        assertFalse(form.findViewById(R.id.save_button).isEnabled());
        assertEquals(form.getString(R.string.error_field_required),
                ((com.google.android.material.textfield.TextInputLayout) form.findViewById(R.id.et_semester_name_layout)).getError());

        // Adding also works from the options menu, not only from the floating button.
        main.onOptionsItemSelected(new RoboMenuItem(R.id.action_new_semester));
        save(Screens.started(main, NewSemesterActivity.class), "Spring 2027");
        assertEquals("Spring 2027", semesters().get(0).name());
        assertTrue(Screens.shows(screen(), "Spring 2027"));
    }

    @Test
    public void editingASemesterRenamesIt() {
        semesterWithExams("Autumn");
        // onResume reloads the list, so the semester stored behind the screen's back appears as
        // row 1.
        main.onResume();
        Screens.idle();
        // Context entry 0 on row 1 opens the form with the semester's id as an extra, so saving
        // renames the semester rather than adding one, and the count stays at 1.
        main.onContextMenuItemClick(1, 0);
        Intent started = Screens.started(main, NewSemesterActivity.class);
        assertEquals(semesters().get(0).id(), started.getIntExtra("semester_id", -1));
        save(started, "Winter");
        assertEquals(1, semesters().size());
        assertTrue(Screens.shows(screen(), "Winter"));
    }

    @Test
    public void deletingASemesterDeletesItsSubjectsAndExams() {
        Semester semester = semesterWithExams("Autumn");
        main.onResume();
        Screens.idle();
        // Entry 1 deletes the semester and its subjects go with it; with no semester left, the
        // average shows a dash.
        main.onContextMenuItemClick(1, 1);
        Screens.idle();
        assertTrue(semesters().isEmpty());
        assertFalse(Screens.shows(screen(), "Autumn"));
        assertTrue(main.semesterRepo.getSubjects(semester).isEmpty());
        assertTrue(Screens.shows(screen(), "Average: -"));
    }

    @Test
    public void exportAsksForThePermissionThenWritesToDownloadsAndImportReadsItBack() throws Exception {
        semesterWithExams("Autumn 2026");
        main.onResume();
        Screens.idle();
        // Entry 5 exports, and it first requests WRITE_EXTERNAL_STORAGE; granting that and
        // replaying the callback with request code 1 lets the export run.
        main.onContextMenuItemClick(1, 5);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        main.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        Screens.idle();
        // The space in the semester's name becomes an underscore in the file name: Autumn 2026
        // gives Autumn_2026.PlusPointsExport.
        File exported = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                "Autumn_2026.PlusPointsExport");
        assertTrue(exported.exists());
        assertTrue(Screens.shows(screen(), main.getString(R.string.export_message_success)));

        main.onOptionsItemSelected(new RoboMenuItem(R.id.action_import_semester));
        // Import opens a content picker, and its result is faked with a registered content URI.
        Intent pick = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // a picked document comes as a provider's stream, which may tell of no bytes available ahead
        Uri picked = Uri.parse("content://downloads/autumn");
        // Because available() always answers 0, the import has to read until the end of the stream
        // to get the data.
        shadowOf(main.getContentResolver()).registerInputStream(picked, new FilterInputStream(new FileInputStream(exported)) {
            @Override
            public int available() {
                return 0;
            }
        });
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        Screens.idle();
        assertTrue(Screens.shows(screen(), main.getString(R.string.import_successful)));
        // The import adds a second semester rather than replacing the first, and the exams come
        // with it: its average is again 4.33.
        assertEquals(2, semesters().size());
        assertEquals("4.33", main.semesterRepo.calculateAverage(semesters().get(1), main.settings.getRoundType()));
    }

    @Test
    public void importTellsInvalidMissingAndUnreadableFilesApart() throws Exception {
        File invalid = File.createTempFile("invalid", ".PlusPointsExport");
        Files.write(invalid.toPath(), "no semester here".getBytes());
        Uri unreadable = Uri.parse("content://files/unreadable");
        // Both read and available throw, so reading fails whichever of them the import calls.
        shadowOf(main.getContentResolver()).registerInputStream(unreadable, new InputStream() {
            @Override
            public int read() throws IOException {
                throw new IOException("unreadable");
            }

            @Override
            public int available() throws IOException {
                throw new IOException("unreadable");
            }
        });
        // Each URI is paired with the message it must show: content that is no export, a path with
        // no file, and a stream that cannot be read.
        Object[][] cases = {
                {Uri.fromFile(invalid), R.string.import_unsuccessful_invalid_file},
                {Uri.fromFile(new File(invalid.getParent(), "missing.PlusPointsExport")), R.string.import_unsuccessful_missing_file},
                {unreadable, R.string.import_unsuccessful_could_not_write}};
        for (Object[] c : cases) {
            main.onOptionsItemSelected(new RoboMenuItem(R.id.action_import_semester));
            shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivity(), Activity.RESULT_OK,
                    new Intent().setData((Uri) c[0]));
            Screens.idle();
            assertTrue(c[0].toString(), Screens.shows(screen(), main.getString((Integer) c[1])));
        }
        // None of the three cases may leave a semester behind.
        assertTrue(semesters().isEmpty());
    }

    @Test
    public void aNewSemesterNamedHogwartsBringsTheDemoSemesterInstead() {
        main.findViewById(R.id.fab).performClick();
        // Saving this name stores a filled semester: the checks below expect 3 subjects and the
        // screen shows a 4.79 average.
        save(Screens.started(main, NewSemesterActivity.class), "Hogwarts");
        List<Semester> semesters = semesters();
        assertEquals(1, semesters.size());
        assertEquals("Hogwarts", semesters.get(0).name());
        assertEquals(3, (int) main.semesterRepo.numberSubjects(semesters.get(0)));
        assertTrue(Screens.shows(screen(), "4.79"));
    }

    @Test
    public void sortingOffersTheOrdersAndReloadsTheListInTheChosenOne() {
        main.semesterRepo.store(new Semester("Alpha"));
        main.semesterRepo.store(new Semester("Beta"));
        main.findViewById(R.id.sorting_button).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // The popup must offer name descending before that entry is picked through the popup's
        // click listener.
        assertTrue(popup.getMenu().findItem(R.id.sort_name_descending) != null);
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.sort_name_descending));
        Screens.idle();
        // The choice persists in settings, and the reloaded adapter lists Beta at position 1 ahead
        // of Alpha.
        assertEquals(SortingOrder.NAME_DESCENDING, main.settings.getSemesterSortingOrder());
        assertEquals("Beta", main.semesterListAdapter.getItem(1).name());
        assertEquals("Alpha", main.semesterListAdapter.getItem(2).name());
    }
}
