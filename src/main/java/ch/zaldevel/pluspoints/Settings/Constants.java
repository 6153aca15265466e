/*
 * Holds the keys under which Settings reads and writes shared preferences, the two calculation
 * type values, and the core endpoint paths grouped by entity. The preference keys are
 * package-private, so only classes in the Settings package can use them.
 */
package ch.zaldevel.pluspoints.Settings;

public class Constants {

    /**
     * Stored preferences are looked up by these exact strings, so renaming a key makes values
     * saved under the old name unreachable.
     */
    static final String IS_FIRST_TIME_LAUNCH = "pref_first_time_launch";
    static final String PREFERENCE_KEY_CALCULATION_TYPE = "pref_calculation_type";
    static final String PREFERENCE_KEY_ROUNDING = "pref_calculation_rounding";
    static final String PREFERENCE_KEY_SORTING_SEMESTER = "pref_sort_semester";
    static final String PREFERENCE_KEY_SORTING_SUBJECT = "pref_sort_subject";
    static final String PREFERENCE_KEY_SORTING_EXAM = "pref_sort_exam";
    static final String PREFERENCE_KEY_VERSION = "pref_version";

    /**
     * AVERAGE is what Settings.getCalculationType returns when nothing is stored.
     */
    public static class CalculationType {
        public static final String AVERAGE = "average";
        public static final String PLUSPOINTS = "pluspoints";
    }

    /**
     * SubjectRepository passes the same subject and dreamgrade paths as literal strings rather
     * than through these constants, so editing a path here does not change those calls.
     */
    public static class Endpoints {
        public static class Utils {
            public static final String INIT = "/initialization";
            public static final String DREAMGRADE = "/calculator/dreamgrade";
        }

        public static class Semester {
            public static final String CREATE = "/data/semester/create";
            public static final String READ = "/data/semester/read";
            public static final String UPDATE = "/data/semester/update";
            public static final String DELETE = "/data/semester/delete";

            public static final String AVERAGE = "/calculator/average/semester";
            public static final String PLUSPOINTS = "/calculator/pluspoints/semester";

            /**
             * Import and export sit under Semester but use generic file paths with no entity
             * segment.
             */
            public static final String IMPORT = "/import/file";
            public static final String EXPORT = "/export/file";
        }

        public static class Subject {
            public static final String CREATE = "/data/subject/create";
            public static final String READ = "/data/subject/read";
            public static final String UPDATE = "/data/subject/update";
            public static final String DELETE = "/data/subject/delete";

            public static final String AVERAGE = "/calculator/average/subject";
            public static final String PLUSPOINTS = "/calculator/pluspoints/subject";
        }

        public static class Exam {
            public static final String CREATE = "/data/exam/create";
            public static final String READ = "/data/exam/read";
            public static final String UPDATE = "/data/exam/update";
            public static final String DELETE = "/data/exam/delete";

            public static final String AVERAGE = "/calculator/average/exam";
            public static final String PLUSPOINTS = "/calculator/pluspoints/exam";
        }
    }
}
