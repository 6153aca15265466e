/*
 * Checks the grade core end to end under Robolectric. The wrapper and semester repositories come
 * from a started main screen, and each test builds its data through small helpers that store
 * records and read them back. Tests compare the strings the repositories return (averages, plus
 * points, dream grades, sorted names, error answers) with hand-worked values. They also exercise
 * export, import and cascading deletion.
 */
package ch.zaldevel.pluspoints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import ch.zaldevel.pluspoints.Calculations.RoundType;
import ch.zaldevel.pluspoints.Core.Wrapper;
import ch.zaldevel.pluspoints.Model.Exam;
import ch.zaldevel.pluspoints.Model.Semester;
import ch.zaldevel.pluspoints.Model.SemesterCollection;
import ch.zaldevel.pluspoints.Model.Subject;
import ch.zaldevel.pluspoints.Repositories.ExamRepository;
import ch.zaldevel.pluspoints.Repositories.SemesterCollectionRepository;
import ch.zaldevel.pluspoints.Repositories.SemesterRepository;
import ch.zaldevel.pluspoints.Repositories.SubjectRepository;
import ch.zaldevel.pluspoints.Settings.Settings;
import ch.zaldevel.pluspoints.Settings.SortingOrder;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The core's rules, through MainActivity's injected Wrapper and repositories (the others built as
 * RepositoryModule does). Each test's fresh database has semester S: subject A (5 w1, 4 w2,
 * uncounted 1 w5), B of weight 2 (5.5), uncounted U (6), E without exams.
 */
@RunWith(RobolectricTestRunner.class)
public class CoreRulesTest {

    /**
     * Captured at construction, before setUp changes the default, so tearDown can restore it.
     */
    private final Locale locale = Locale.getDefault();
    private Wrapper wrapper;
    private Settings settings;
    private SemesterRepository semesters;
    private SemesterCollectionRepository all;
    private SubjectRepository subjects;
    private ExamRepository exams;
    private Semester s;
    private Subject a, b, u, e;
    /**
     * Day counter for exam dates. Each test runs on a new instance, so the counter starts at zero,
     * and each exam is dated one day after the previous one; date order therefore equals creation
     * order.
     */
    private long day;

    @Before
    public void setUp() {
        // US formatting gives a decimal point, which every expected string such as 4.33 assumes.
        Locale.setDefault(Locale.US);
        MainActivity main = Screens.start(MainActivity.class);
        wrapper = main.wrapper;
        semesters = main.semesterRepo;
        all = main.semesterCollectionRepo;
        // Built on the same application; sortingOrdersTheLists relies on the injected repositories
        // seeing changes made through this object.
        settings = new Settings(RuntimeEnvironment.getApplication());
        exams = new ExamRepository(wrapper, settings);
        subjects = new SubjectRepository(wrapper, settings, exams);
        s = semester("S");
        a = subject(s, "A", true, "1");
        exam(a, null, "a1", true, "1", 5);
        exam(a, null, "a2", true, "2", 4);
        exam(a, null, "a3", false, "5", 1);
        b = subject(s, "B", true, "2");
        exam(b, null, "b1", true, "1", 5.5);
        u = subject(s, "U", false, "1");
        exam(u, null, "u1", true, "1", 6);
        e = subject(s, "E", true, "1");
    }

    @After
    public void tearDown() {
        Locale.setDefault(locale);
    }

    private Semester semester(String name) {
        Semester x = new Semester(name);
        assertTrue(semesters.store(x));
        return x;
    }

    private Subject subject(Semester in, String name, boolean counted, String weight) {
        Subject x = new Subject(name, counted, weight, in.id());
        assertTrue(subjects.store(x));
        return x;
    }

    private Exam exam(Subject in, Exam parent, String name, boolean counted, String weight, double grade) {
        // An exam in a subject carries -1 as its parent, and a subexam carries -1 as its subject.
        Exam x = new Exam(name, counted, weight, grade, new Date(++day * 86400000L), in == null ? -1 : in.id(), false,
                parent == null ? -1 : parent.id());
        assertTrue(exams.store(x));
        // The stored record is read back from the core by name, so names must be unique within one
        // subject or parent. A miss fails the test.
        for (Exam found : in == null ? exams.allExamsFromCore(parent) : exams.allExamsFromCore(in)) {
            if (found.name().equals(name)) {
                return found;
            }
        }
        throw new AssertionError(name + " not stored");
    }

    private Exam withSubexams(Subject in, String name, double... grades) {
        // The parent is first stored as a plain exam with grade 0, then flagged and stored again.
        // Each subexam is named from the parent's name plus the grade, for example p5.0.
        Exam parent = exam(in, null, name, true, "1", 0);
        parent.setHasSubexams(true);
        assertTrue(exams.store(parent));
        for (double grade : grades) {
            exam(null, parent, name + grade, true, "1", grade);
        }
        return parent;
    }

    private static List<String> names(List<?> list) {
        List<String> result = new ArrayList<>();
        // Anything that is neither an Exam nor a Subject is cast to Semester.
        list.forEach(x -> result.add(x instanceof Exam ? ((Exam) x).name() : x instanceof Subject ? ((Subject) x).name() : ((Semester) x).name()));
        return result;
    }

    private Semester call(String endpoint, Map<String, ?> request) {
        // Error replies also come back as a Semester, with the error field set.
        return wrapper.executeEndpoint(endpoint, request, Semester.class);
    }

    @Test
    public void weightingAndCountedFlags() {
        // A is (5 * 1 + 4 * 2) / 3 = 4.333, because the uncounted 1 with weight 5 is ignored. Half
        // rounding lifts it to 4.50.
        assertEquals("4.33", subjects.calculateAverage(a, RoundType.NONE));
        assertEquals("4.50", subjects.calculateAverage(a, RoundType.HALF));
        assertEquals("-", subjects.calculateAverage(e, RoundType.NONE));
        // uncounted U and empty E are left out: (4.333 * 1 + 5.5 * 2) / 3
        assertEquals("5.11", semesters.calculateAverage(s, RoundType.NONE));
        // A weight of 0 adds nothing, so B's new grade of 1 leaves it at 5.50.
        exam(b, null, "b2", true, "0", 1);
        assertEquals("5.50", subjects.calculateAverage(b, RoundType.NONE));
        assertEquals("-", semesters.calculateAverage(semester("empty"), RoundType.NONE));
    }

    @Test
    public void anExamWithSubexamsCountsWithTheirAverage() {
        Exam parent = withSubexams(e, "p", 5, 6);
        // The uncounted subexam is skipped, so p is (5 + 6) / 2 = 5.50.
        exam(null, parent, "uncounted", false, "1", 1);
        assertEquals("5.50", exams.getGrade(parent));
        // The first of A's exams here is a1, graded 5.
        assertEquals("5.00", exams.getGrade(exams.allExamsFromCore(a).get(0)));
        exam(e, null, "e1", true, "1", 4);
        // The parent counts with weight 1 at its subexams' 5.5, so E is (5.5 + 4) / 2 = 4.75.
        assertEquals("4.75", subjects.calculateAverage(e, RoundType.NONE));
        Exam none = withSubexams(a, "none");
        // A parent without subexams has no grade, and its stored 0 does not pull A's average down.
        assertEquals("-", exams.getGrade(none));
        assertEquals("4.33", subjects.calculateAverage(a, RoundType.NONE));
    }

    @Test
    public void rounding() {
        // 4.333 goes to the nearest quarter, 4.25, or to the nearest tenth, 4.30.
        assertEquals("4.25", subjects.calculateAverage(a, RoundType.QUARTER));
        assertEquals("4.30", subjects.calculateAverage(a, RoundType.TENTH));
        // Subjects are rounded to halves before weighting: (4.5 * 1 + 5.5 * 2) / 3 = 5.167, which
        // rounds to 5.00.
        assertEquals("5.00", semesters.calculateAverage(s, RoundType.HALF));
        Semester t = semester("T");
        exam(subject(t, "C", true, "1"), null, "c1", true, "1", 3.6);
        // all semesters: (4.333 + 2 * 5.5 + 3.6) / 4; with halves first per subject (4.5 + 11 + 3.5) / 4 = 4.75 -> 5
        assertEquals("4.73", all.calculateAverage(new SemesterCollection(), RoundType.NONE));
        assertEquals("5.00", all.calculateAverage(new SemesterCollection(), RoundType.HALF));
    }

    @Test
    public void plusPoints() {
        // A's 4.333 rounds to 4.5, half a point above 4.
        assertEquals("0.5", subjects.calculatePluspoints(a));
        assertEquals("-", subjects.calculatePluspoints(e));
        Subject low = subject(s, "low", true, "1");
        exam(low, null, "l1", true, "1", 3.6);
        // 3.6 rounds to 3.5, and half a point below 4 costs twice as much, giving -1.0. B's weight
        // of 2 does not multiply its 1.5 in the semester sum.
        assertEquals("-1.0", subjects.calculatePluspoints(low));
        // 0.5 (A) + 1.5 (B) - 1.0 (low); U doesn't count
        assertEquals("1.0", semesters.calculatePluspoints(s));
        assertEquals("-", semesters.calculatePluspoints(semester("empty")));
    }

    @Test
    public void dreamGrade() {
        // (4.5 * (3 + w) - 13) / w
        assertEquals("5.00", subjects.calculateDreamgrade(a.id(), 4.5, "1"));
        assertEquals("4.75", subjects.calculateDreamgrade(a.id(), 4.5, "2"));
        // A weight of zero or a non-numeric weight yields a dash rather than an error.
        assertEquals("-", subjects.calculateDreamgrade(a.id(), 4.5, "0"));
        assertEquals("-", subjects.calculateDreamgrade(a.id(), 4.5, "x"));
    }

    @Test
    public void deletingASemesterRemovesItsSubjectsExamsAndSubexams() {
        Exam parent = withSubexams(e, "p", 5);
        Exam sub = exams.allExamsFromCore(parent).get(0);
        Exam a1 = exams.allExamsFromCore(a).get(0);
        Semester t = semester("T");
        Subject kept = subject(t, "C", true, "1");
        // Deletion cascades from the semester through its subjects and exams down to subexams,
        // while semester T and its subject remain.
        assertTrue(semesters.delete(s));
        assertTrue(semesters.semesterFromCore(s.id()).isErrorResponse());
        assertTrue(subjects.subjectFromCore(a.id()).isErrorResponse());
        assertTrue(exams.examFromCore(a1.id()).isErrorResponse());
        assertTrue(exams.examFromCore(parent.id()).isErrorResponse());
        assertTrue(exams.examFromCore(sub.id()).isErrorResponse());
        assertEquals(Collections.singletonList("T"), names(semesters.allSemestersFromCore()));
        assertEquals("C", subjects.subjectFromCore(kept.id()).name());
    }

    @Test
    public void sortingOrdersTheLists() {
        semester("b");
        semester("a");
        exam(e, null, "y", true, "1", 4);
        exam(e, null, "X", true, "1", 6);
        exam(e, null, "z", true, "1", 5);
        withSubexams(e, "w", 5, 6); // placed by its subexams' average, 5.5
        // Before any order is set, semesters come back in creation order.
        assertEquals(List.of("S", "b", "a"), names(semesters.allSemestersFromCore()));
        settings.setSemesterSortingOrder(SortingOrder.NAME_ASCENDING);
        // S sorts after a and b, so the name comparison ignores case.
        assertEquals(List.of("a", "b", "S"), names(semesters.allSemestersFromCore()));
        settings.setSemesterSortingOrder(SortingOrder.GRADE_DESCENDING); // semesters have no grade: by id
        assertEquals(List.of("S", "b", "a"), names(semesters.allSemestersFromCore()));
        settings.setSubjectSortingOrder(SortingOrder.NAME_DESCENDING);
        assertEquals(List.of("U", "E", "B", "A"), names(semesters.getSubjects(s)));
        settings.setSubjectSortingOrder(SortingOrder.DATE_DESCENDING);
        // Sorted by date, subjects come back in creation order.
        assertEquals(List.of("A", "B", "U", "E"), names(semesters.getSubjects(s)));
        settings.setExamSortingOrder(SortingOrder.GRADE_ASCENDING);
        // E's exams by grade are y 4, z 5, w 5.5 and X 6.
        assertEquals(List.of("y", "z", "w", "X"), names(exams.allExamsFromCore(e)));
        settings.setExamSortingOrder(SortingOrder.GRADE_DESCENDING);
        assertEquals(List.of("X", "w", "z", "y"), names(exams.allExamsFromCore(e)));
        settings.setExamSortingOrder(SortingOrder.DATE_DESCENDING);
        // Stored one day apart, the exams are dated y, X, z, then w, so newest first gives w, z,
        // X, y.
        assertEquals(List.of("w", "z", "X", "y"), names(exams.allExamsFromCore(e)));
    }

    @Test
    public void exportThenImportGivesTheSameFigures() throws Exception {
        // Subexams 5 and 5.5 give p a grade of 5.25, which is checked after import through the
        // fourth subject, E.
        withSubexams(e, "p", 5, 5.5);
        File file = File.createTempFile("semester", ".PlusPointsExport");
        assertTrue(semesters.export(s, file.getPath()));
        // Importing creates a new semester from the file rather than overwriting S.
        Semester imported = call("/import/file", Map.of("file", file.getPath()));
        assertTrue(imported.isSuccess());
        Semester copy = semesters.semesterFromCore(imported.id());
        assertNotEquals(s.id(), copy.id());
        assertEquals("S", copy.name());
        List<Subject> before = semesters.getSubjects(s), after = semesters.getSubjects(copy);
        assertEquals(names(before), names(after));
        for (int i = 0; i < before.size(); i++) {
            Subject x = before.get(i), y = after.get(i);
            // Concatenation compares the weight and the counted flag in one assertion.
            assertEquals(x.weight() + x.counts(), y.weight() + y.counts());
            assertEquals(names(exams.allExamsFromCore(x)), names(exams.allExamsFromCore(y)));
            assertEquals(subjects.calculateAverage(x, RoundType.NONE), subjects.calculateAverage(y, RoundType.NONE));
        }
        assertEquals("5.25", exams.getGrade(exams.allExamsFromCore(after.get(3)).get(0)));
        assertEquals(semesters.calculateAverage(s, RoundType.NONE), semesters.calculateAverage(copy, RoundType.NONE));
        assertEquals(semesters.calculatePluspoints(s), semesters.calculatePluspoints(copy));

        // Plain JSON holding only a name is refused as not being an export file.
        Files.write(file.toPath(), "{\"name\":\"S\"}".getBytes());
        assertEquals("not a PlusPoints export file", call("/import/file", Map.of("file", file.getPath())).error);
        assertTrue(file.delete());
        assertEquals("could not open the file", call("/import/file", Map.of("file", file.getPath())).error);
        // A path below a regular file can't be created, so export returns false.
        assertFalse(semesters.export(s, new File(file, "x").getPath()));
    }

    @Test
    public void errorsAreAnsweredNotThrown() throws Exception {
        // No record in the fresh database has id 9999, so both lookups answer with an error
        // response.
        assertTrue(semesters.semesterFromCore(9999).isErrorResponse());
        assertTrue(exams.examFromCore(9999).isErrorResponse());
        Semester unknown = new Semester("gone");
        unknown.setId(9999);
        // Storing or deleting a semester whose id is absent from the database returns false.
        assertFalse(semesters.store(unknown));
        assertFalse(semesters.delete(unknown));
        // A subject that was never stored yields a dash rather than an error.
        assertEquals("-", subjects.calculateAverage(new Subject("gone", true, "1", s.id()), RoundType.NONE));
        assertEquals("unknown endpoint", call("/no/such/endpoint", Map.of()).error);
        assertTrue(call("/data/exam/create", Map.of("name", "x", "grade", "five")).isErrorResponse());
        assertTrue(call("/data/subject/read", Map.of("filters", "all")).isErrorResponse());
        // The private static bridge method is called through reflection, so the raw malformed text
        // reaches the core, which must answer with an error string instead of throwing.
        Method jni = Wrapper.class.getDeclaredMethod("callCoreEndpointJNI", String.class, String.class);
        jni.setAccessible(true);
        assertTrue(((String) jni.invoke(null, "/data/semester/read", "{not json")).contains("\"error\":\"malformed request\""));
    }
}
