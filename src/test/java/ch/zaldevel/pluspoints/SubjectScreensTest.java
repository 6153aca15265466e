/*
 * Exercises the screens below one semester: SemesterActivity with its subjects, SubjectActivity
 * with its exams, SubexamsActivity for exams graded by parts, the subject and exam forms, and
 * DreamGradeActivity. setUp stores one semester, opens it from MainActivity and keeps the
 * SemesterActivity. The helpers then walk the app by clicks and start each opened screen from the
 * intent its parent issued. They hand form results back by hand, so every screen sees data as the
 * app would. Averages in the checks are weighted, e.g. grades 5 and 4 at weights 1 and 2 give
 * 4.33.
 */
package ch.zaldevel.pluspoints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import ch.zaldevel.pluspoints.Model.Exam;
import ch.zaldevel.pluspoints.Model.Semester;
import ch.zaldevel.pluspoints.Settings.MoreActivity;
import ch.zaldevel.pluspoints.Settings.SortingOrder;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.textfield.TextInputLayout;

import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

/** Jobs 11 to 18: a semester's subjects, a subject's exams, subexams and the dream grade. */
@RunWith(RobolectricTestRunner.class)
public class SubjectScreensTest {
    /**
     * Default locale and time zone are JVM-wide, so both are saved here and restored in tearDown.
     */
    private final Locale locale = Locale.getDefault();
    private final TimeZone zone = TimeZone.getDefault();
    private SemesterActivity semester;

    @Before
    public void setUp() {
        Locale.setDefault(Locale.US);
        // Pinned so date texts are predictable: the US short pattern gives 1/15/20, and a fixed
        // zone keeps the date checks independent of the machine running them.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        MainActivity main = Screens.start(MainActivity.class);
        main.semesterRepo.store(new Semester("Autumn"));
        main.onResume();
        Screens.idle();
        // Row 1 holds the only semester; clicking it starts SemesterActivity, which is then built
        // from that intent.
        row(main, R.id.semester_list, 1).performClick();
        semester = open(main, SemesterActivity.class);
    }

    @After
    public void tearDown() {
        Locale.setDefault(locale);
        TimeZone.setDefault(zone);
    }

    private static View row(Activity screen, int list, int position) {
        // Only rows the RecyclerView has laid out have a holder; for any other position
        // findViewHolderForAdapterPosition returns null.
        return ((RecyclerView) screen.findViewById(list)).findViewHolderForAdapterPosition(position).itemView;
    }

    private static void assertShows(Object root, String... texts) {
        // Takes an activity, whose whole window is searched, or a single row view, which narrows
        // the check to that row.
        View view = root instanceof Activity ? ((Activity) root).getWindow().getDecorView() : (View) root;
        for (String text : texts) {
            assertTrue(text, Screens.shows(view, text));
        }
    }

    private static void type(Activity form, int id, String text) {
        ((TextView) form.findViewById(id)).setText(text);
    }

    private static CharSequence error(Activity form, int layout) {
        return ((TextInputLayout) form.findViewById(layout)).getError();
    }

    /**
     * Clicks a view on one screen and starts the screen that this click launched.
     */
    private <T extends Activity> T open(Activity from, int click, Class<T> screen) {
        from.findViewById(click).performClick();
        return open(from, screen);
    }

    private <T extends Activity> T open(Activity from, Class<T> screen) {
        // Screens.started fails unless the last activity started from this screen is of the given
        // class.
        return Screens.start(screen, Screens.started(from, screen));
    }

    /** Clicks Save; a closed form's result goes back to the screen that opened it. */
    private boolean save(Activity host, Activity form) {
        form.findViewById(R.id.save_button).performClick();
        if (form.isFinishing()) {
            // The form's own intent stands in as the request, together with its recorded result
            // code and data; a form that stays open hands nothing back.
            shadowOf(host).receiveResult(form.getIntent(), shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
            Screens.idle();
        }
        // True when the form accepted the input and closed, false when validation kept it open.
        return form.isFinishing();
    }

    private void addSubject(String name, String weight) {
        NewSubjectActivity form = open(semester, R.id.fab, NewSubjectActivity.class);
        type(form, R.id.et_subject_name, name);
        type(form, R.id.et_subject_weight, weight);
        assertTrue(save(semester, form));
    }

    private SubjectActivity maths() {
        addSubject("Maths", "1");
        // The new subject is the only one, so it is row 1.
        return subject(1);
    }

    private SubjectActivity subject(int position) {
        // Positions in the subject list count from 1 for the first subject.
        row(semester, R.id.subject_list, position).performClick();
        return open(semester, SubjectActivity.class);
    }

    /** Adds an exam through the list's add button; a null grade turns subgrades on. */
    private NewExamActivity addExam(BaseExamListActivity<?> list, String name, String grade, String weight) {
        NewExamActivity form = open(list, R.id.fab, NewExamActivity.class);
        type(form, R.id.et_exam_name, name);
        type(form, R.id.et_exam_weight, weight);
        // A null grade turns subgrades on instead of typing a grade, because an exam graded by
        // subexams takes no typed grade.
        if (grade == null) {
            ((CompoundButton) form.findViewById(R.id.switch_exam_subgrades)).setChecked(true);
        } else {
            type(form, R.id.et_exam_grade, grade);
        }
        assertTrue(save(list, form));
        return form;
    }

    /** The exam "Project" with subexams of these grades. */
    private SubexamsActivity project(SubjectActivity maths, String... grades) {
        // Project is the first exam, so row 1 opens its subexams screen; each given grade becomes
        // a subexam of weight 1.
        addExam(maths, "Project", null, "1");
        row(maths, R.id.exam_list, 1).performClick();
        SubexamsActivity parts = open(maths, SubexamsActivity.class);
        for (String grade : grades) {
            addExam(parts, "Part", grade, "1");
        }
        return parts;
    }

    @Test
    public void semesterScreenShowsItsSubjectsWithExamCountAverageAndWeight() {
        addSubject("Maths", "2");
        addSubject("Art", "1");
        addExam(subject(1), "Algebra", "5", "1");
        SubjectActivity art = subject(2);
        addExam(art, "Drawing", "4", "1");
        addExam(art, "Painting", "3", "1");
        semester.onResume();
        Screens.idle();
        assertEquals("Autumn", semester.getTitle().toString());
        // Maths has 1 exam, average 5.00 and weight 2; Art has 2 exams, (4 + 3) / 2 = 3.50, and
        // weight 1.
        assertShows(row(semester, R.id.subject_list, 1), "Maths", "1", "5.00", "2");
        assertShows(row(semester, R.id.subject_list, 2), "Art", "2", "3.50", "1");
        // The semester weighs subject averages by subject weight: (5.00·2 + 3.50·1) / 3 = 4.50.
        assertShows(semester, "Average: 4.50");
    }

    @Test
    public void subjectFormRefusesWrongInputAndEditsTheRow() {
        NewSubjectActivity form = open(semester, R.id.fab, NewSubjectActivity.class);
        // Typing only the weight already flags the untouched name as required.
        type(form, R.id.et_subject_weight, "1");
        assertEquals(form.getString(R.string.error_field_required), error(form, R.id.et_subject_name_layout));
        type(form, R.id.et_subject_name, "Bio");
        // Zero, non-numeric and empty weights each raise an error and keep the form open.
        for (String weight : new String[]{"0", "x", ""}) {
            type(form, R.id.et_subject_weight, weight);
            assertTrue(weight, error(form, R.id.et_subject_weight_layout) != null);
            assertFalse(save(semester, form));
        }
        type(form, R.id.et_subject_weight, "1.5");
        assertTrue(save(semester, form));

        // Context entry 0 on row 1 edits the subject: the form comes back filled with the stored
        // name and weight, and saving changes that row instead of adding one.
        semester.onContextMenuItemClick(1, 0);
        form = open(semester, NewSubjectActivity.class);
        assertShows(form, "Bio", "1.5");
        type(form, R.id.et_subject_name, "Biology");
        type(form, R.id.et_subject_weight, "3");
        assertTrue(save(semester, form));
        // The item count stays at 2 for the single subject, as after adding it, so the edit added
        // no row.
        assertEquals(2, semester.subjectListAdapter.getItemCount());
        assertShows(row(semester, R.id.subject_list, 1), "Biology", "3");
    }

    @Test
    public void deletingASubjectDeletesItsExams() {
        SubjectActivity maths = maths();
        addExam(maths, "Algebra", "5", "1");
        int exam = maths.examListAdapter.getItem(1).id();
        // Entry 1 deletes the subject, and its exam then has to be gone from the core as well, not
        // only from the list.
        semester.onContextMenuItemClick(1, 1);
        assertEquals(1, semester.subjectListAdapter.getItemCount());
        assertFalse(maths.examRepo.examFromCore(exam).isSuccess());
        assertShows(semester, "Average: -");
    }

    @Test
    public void subjectScreenShowsItsExamsWithWeightDateAndGrade() {
        SubjectActivity maths = maths();
        assertEquals("Maths", maths.getTitle().toString());
        addExam(maths, "Algebra", "5", "1");
        addExam(maths, "Geometry", "4", "2");
        // New exams are dated today unless a date is picked, shown in the default short format.
        String today = DateFormat.getDateInstance(DateFormat.SHORT).format(new Date());
        assertShows(row(maths, R.id.exam_list, 2), "Geometry", "2", today, "4.00");
        // (5·1 + 4·2) / 3 = 4.33.
        assertShows(maths, "Average: 4.33");
    }

    @Test
    public void examFormReadsCommaAndDotGradesThePickedDateAndTheCountsSwitch() {
        SubjectActivity maths = maths();
        addExam(maths, "Algebra", "6", "1");
        NewExamActivity form = open(maths, R.id.fab, NewExamActivity.class);
        type(form, R.id.et_exam_name, "Oral");
        // A comma works as the decimal separator: 4,5 is read as 4.5 even under the US locale.
        type(form, R.id.et_exam_grade, "4,5");
        type(form, R.id.et_exam_weight, "2");
        form.findViewById(R.id.et_exam_date).performClick();
        Screens.idle();
        // The picker is the only fragment on the form, and its dialog's view holds the buttons.
        View dialog = ((MaterialDatePicker<?>) form.getSupportFragmentManager().getFragments().get(0))
                .requireDialog().getWindow().getDecorView();
        // Switches the picker from the calendar to text entry so a date can be typed in the US
        // pattern.
        dialog.findViewById(R.id.mtrl_picker_header_toggle).performClick();
        Screens.idle();
        ((TextInputLayout) dialog.findViewById(R.id.mtrl_picker_text_input_date)).getEditText().setText("1/15/2020");
        dialog.findViewById(R.id.confirm_button).performClick();
        Screens.idle();
        assertTrue(save(maths, form));
        assertShows(row(maths, R.id.exam_list, 2), "Oral", "2", "1/15/20", "4.50");
        // (6·1 + 4.5·2) / 3 = 5.00.
        assertShows(maths, "Average: 5.00");

        row(maths, R.id.exam_list, 2).performClick();
        form = open(maths, NewExamActivity.class);
        type(form, R.id.et_exam_grade, "5.5");
        // Clicking the counts switch takes the exam out of the average: only Algebra counts, so
        // the average becomes 6.00 while the row still shows 5.50.
        form.findViewById(R.id.switch_exam_grade_counts).performClick();
        assertTrue(save(maths, form));
        assertShows(row(maths, R.id.exam_list, 2), "1/15/20", "5.50");
        assertShows(maths, "Average: 6.00");

        // an exam the core no longer holds is not stored: the form stays open and says so
        row(maths, R.id.exam_list, 2).performClick();
        form = open(maths, NewExamActivity.class);
        // The exam is deleted behind the open form, so saving finds no stored exam.
        maths.examRepo.delete(maths.examListAdapter.getItem(2));
        assertFalse(save(maths, form));
        Screens.idle();
        assertShows(form, form.getString(R.string.error_not_stored));
    }

    @Test
    public void examFormRefusesWrongInput() {
        SubjectActivity maths = maths();
        NewExamActivity form = open(maths, R.id.fab, NewExamActivity.class);
        type(form, R.id.et_exam_weight, "1");
        String required = form.getString(R.string.error_field_required);
        // Typing the weight flags both empty required fields, the name and the grade.
        assertEquals(required, error(form, R.id.et_exam_name_layout));
        assertEquals(required, error(form, R.id.et_exam_grade_layout));
        type(form, R.id.et_exam_name, "Oral");
        type(form, R.id.et_exam_grade, "5");
        for (String weight : new String[]{"0", "x", ""}) {
            type(form, R.id.et_exam_weight, weight);
            assertTrue(weight, error(form, R.id.et_exam_weight_layout) != null);
            assertFalse(save(maths, form));
        }
        // None of the rejected inputs may have stored an exam.
        assertTrue(maths.examRepo.allExamsFromCore(maths.currentEntity).isEmpty());
    }

    @Test
    public void turningSubgradesOffWhileEditingAsksBeforeDeletingTheSubexams() {
        SubjectActivity maths = maths();
        project(maths, "5");
        Exam parent = maths.examListAdapter.getItem(1);
        maths.onContextMenuItemClick(1, 0);
        NewExamActivity form = open(maths, NewExamActivity.class);
        CompoundButton subgrades = form.findViewById(R.id.switch_exam_subgrades);
        assertTrue(subgrades.isChecked());
        // Unchecking while editing an exam with subexams asks first; the negative button turns the
        // switch back on and keeps the subexam.
        subgrades.setChecked(false);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Screens.idle();
        assertTrue(subgrades.isChecked());
        assertEquals(1, maths.examRepo.allExamsFromCore(parent).size());

        subgrades.setChecked(false);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idle();
        assertTrue(maths.examRepo.allExamsFromCore(parent).isEmpty());
        assertTrue(form.findViewById(R.id.et_exam_grade).isEnabled());
    }

    @Test
    public void deletingAnExamDeletesItsSubexams() {
        SubjectActivity maths = maths();
        // The subexam's id is read from the parts screen before its parent is deleted, so the test
        // can check the core no longer holds it.
        int part = project(maths, "5").examListAdapter.getItem(1).id();
        maths.onContextMenuItemClick(1, 1);
        assertEquals(1, maths.examListAdapter.getItemCount());
        assertFalse(maths.examRepo.examFromCore(part).isSuccess());
        // With no exam left, the subject's average is a dash.
        assertShows(maths, "Average: -");
    }

    @Test
    public void subexamsAreAddedEditedAndDeletedAndMakeTheParentsGrade() {
        SubjectActivity maths = maths();
        SubexamsActivity parts = project(maths);
        // A subexam's form hides the subgrades switch, so parts cannot have parts of their own.
        assertEquals(View.INVISIBLE, addExam(parts, "Part 1", "5", "1").findViewById(R.id.switch_exam_subgrades).getVisibility());
        addExam(parts, "Part 2", "6", "1");
        // (5 + 6) / 2 = 5.50.
        assertShows(parts, "Average: 5.50");

        parts.onContextMenuItemClick(2, 0);
        NewExamActivity form = open(parts, NewExamActivity.class);
        type(form, R.id.et_exam_grade, "4");
        assertTrue(save(parts, form));
        assertShows(row(parts, R.id.exam_list, 2), "Part 2", "4.00");
        // (5 + 4) / 2 = 4.50.
        assertShows(parts, "Average: 4.50");

        // Deleting Part 2 leaves Part 1: the item count drops to 2 and the average becomes 5.00.
        parts.onContextMenuItemClick(2, 1);
        assertEquals(2, parts.examListAdapter.getItemCount());
        assertShows(parts, "Average: 5.00");
        // maths is reloaded by hand; the parent Project then shows its subexams' average, 5.00, as
        // its own grade.
        maths.onResume();
        Screens.idle();
        assertShows(row(maths, R.id.exam_list, 1), "Project", "5.00");
        assertShows(maths, "Average: 5.00");
    }

    @Test
    public void dreamGradeShowsTheGradeTheNextExamNeeds() {
        SubjectActivity maths = maths();
        addExam(maths, "Algebra", "4", "1");
        DreamGradeActivity dream = open(maths, R.id.iv_dreamgrade_calc_button, DreamGradeActivity.class);
        type(dream, R.id.et_dreamgrade, "5");
        type(dream, R.id.et_dreamgrade_weight, "1");
        // (4 + 6) / 2 = 5, so the next exam at weight 1 needs 6.00.
        assertShows(dream, "6.00");
        type(dream, R.id.et_dreamgrade_weight, "1,5");
        // (4 + 1.5·x) / 2.5 = 5 gives x = 8.5 / 1.5 ≈ 5.67; the weight 1,5 is read with a comma.
        assertShows(dream, "5.67");
        type(dream, R.id.et_dreamgrade_weight, "0");
        // At weight 0 the next exam cannot move the average, so a dash shows instead of a grade.
        assertShows(dream, "-");
        type(dream, R.id.et_dreamgrade, "x");
        // A target that is not a number clears the result.
        assertEquals("", ((TextView) dream.findViewById(R.id.tv_required_grade_res)).getText().toString());
    }

    @Test
    public void eachMenuEntryOpensItsScreenOnce() {
        SubjectActivity maths = maths();
        SubexamsActivity parts = project(maths);
        Object[][] entries = {
                {semester, R.id.action_new_subject, NewSubjectActivity.class},
                {semester, R.id.action_settings, MoreActivity.class},
                {maths, R.id.action_new_exam, NewExamActivity.class},
                {maths, R.id.action_dreamgradecalc, DreamGradeActivity.class},
                {maths, R.id.action_settings, MoreActivity.class},
                {parts, R.id.action_new_exam, NewExamActivity.class},
                {parts, R.id.action_settings, MoreActivity.class}};
        for (Object[] entry : entries) {
            Activity screen = (Activity) entry[0];
            // clickMenuItem goes through the options menu; after the expected start, any second
            // started intent would mean the click opened a screen twice.
            shadowOf(screen).clickMenuItem((Integer) entry[1]);
            Screens.started(screen, (Class<?>) entry[2]);
            assertNull(shadowOf(screen).getNextStartedActivity());
        }
    }

    private static void sort(Activity screen, int order) {
        // Opens the sort popup, picks an order through its listener, then lets the reload run.
        screen.findViewById(R.id.sorting_button).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(order));
        Screens.idle();
    }

    @Test
    public void sortingStoresTheOrderAndReloadsSubjectsAndExams() {
        addSubject("beta", "1");
        addSubject("Alpha", "1");
        // Name order puts Alpha ahead of beta even though Alpha was added later.
        sort(semester, R.id.sort_name_ascending);
        assertEquals(SortingOrder.NAME_ASCENDING, semester.settings.getSubjectSortingOrder());
        assertEquals("Alpha", semester.subjectListAdapter.getItem(1).name());
        // After the sort, beta is row 2.
        SubjectActivity beta = subject(2);
        addExam(beta, "A", "4", "1");
        addExam(beta, "B", "6", "1");
        addExam(beta, "C", "5", "1");
        // Grades 4, 6 and 5 sorted descending give B (6) first and C (5) second; settings keep the
        // exam order apart from the subject order.
        sort(beta, R.id.sort_grade_descending);
        assertEquals(SortingOrder.GRADE_DESCENDING, beta.settings.getExamSortingOrder());
        assertEquals("B", beta.examListAdapter.getItem(1).name());
        assertEquals("C", beta.examListAdapter.getItem(2).name());
    }
}
