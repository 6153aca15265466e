/*
 * Stands in for the app's native core (libpluspointscore), which can't be had.
 * A small working replacement of the endpoints that Core/Wrapper calls over JNI:
 * requests and responses are JSON (cJSON), the data lives in SQLite in the folder
 * given to /initialization, log() appends to the log file given there.
 */
#include <jni.h>
#include <cjson/cJSON.h>
#include <sqlite3.h>
#include <locale.h>
#include <math.h>
#include <pthread.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <sys/time.h>
#include <time.h>

#define GET cJSON_GetObjectItemCaseSensitive
typedef sqlite3_int64 i64;

static pthread_mutex_t mu = PTHREAD_MUTEX_INITIALIZER;
static sqlite3 *db;
static FILE *logfp;
static char folder[4096], logpath[4096];

/* Field types: T text, B boolean, I id (default -1), D date (ms), R real */
typedef struct { const char *name; char type; } Field;
typedef struct { const char *name, *plural; const Field *f; } Table;
static const Field SEMESTER[] = {{"name", 'T'}, {0}};
static const Field SUBJECT[] = {{"name", 'T'}, {"counted", 'B'}, {"weight", 'T'}, {"semester_id", 'I'}, {0}};
static const Field EXAM[] = {{"name", 'T'}, {"counted", 'B'}, {"weight", 'T'}, {"grade", 'R'}, {"date", 'D'},
                             {"subject_id", 'I'}, {"has_subexams", 'B'}, {"parent_exam_id", 'I'}, {0}};
static const Table TABLES[] = {{"semester", "semesters", SEMESTER}, {"subject", "subjects", SUBJECT}, {"exam", "exams", EXAM}};
#define SEM (&TABLES[0])
#define SUB (&TABLES[1])
#define EXA (&TABLES[2])

static const char *SCHEMA =
    "CREATE TABLE IF NOT EXISTS semester(id INTEGER PRIMARY KEY, name TEXT);"
    "CREATE TABLE IF NOT EXISTS subject(id INTEGER PRIMARY KEY, name TEXT, counted INTEGER, weight TEXT, semester_id INTEGER);"
    "CREATE TABLE IF NOT EXISTS exam(id INTEGER PRIMARY KEY, name TEXT, counted INTEGER, weight TEXT, grade REAL,"
    " date INTEGER, subject_id INTEGER, has_subexams INTEGER, parent_exam_id INTEGER);"
    "CREATE TABLE IF NOT EXISTS problem(id INTEGER PRIMARY KEY, description TEXT, created INTEGER);"
    "CREATE TABLE IF NOT EXISTS problem_file(id INTEGER PRIMARY KEY, problem_id INTEGER, type TEXT, path TEXT, sent INTEGER DEFAULT 0);"
    "CREATE TRIGGER IF NOT EXISTS semester_cascade AFTER DELETE ON semester BEGIN DELETE FROM subject WHERE semester_id=old.id; END;"
    "CREATE TRIGGER IF NOT EXISTS subject_cascade AFTER DELETE ON subject BEGIN DELETE FROM exam WHERE subject_id=old.id; END;"
    "CREATE TRIGGER IF NOT EXISTS exam_cascade AFTER DELETE ON exam BEGIN DELETE FROM exam WHERE parent_exam_id=old.id; END;";

/* ---------- helpers ---------- */

static char errbuf[512];

static const char *dberr(void) {
    snprintf(errbuf, sizeof errbuf, "database error: %s", db ? sqlite3_errmsg(db) : "not open");
    return errbuf;
}

static cJSON *err(const char *msg) {
    cJSON *r = cJSON_CreateObject();
    cJSON_AddStringToObject(r, "error", msg);
    return r;
}

static cJSON *ok(void) {
    cJSON *r = cJSON_CreateObject();
    cJSON_AddStringToObject(r, "status", "success");
    return r;
}

static int getnum(cJSON *o, const char *k, double *v) {
    cJSON *i = GET(o, k);
    if (!cJSON_IsNumber(i)) return 0;
    *v = i->valuedouble;
    return 1;
}

static i64 to_i64(double d) {
    return fabs(d) < 9e18 ? (i64)d : 0;
}

static int getid(cJSON *o, const char *k, i64 *v) {
    double d;
    if (!getnum(o, k, &d)) return 0;
    *v = to_i64(d);
    return 1;
}

static void setnum(cJSON *o, const char *k, double v) {
    cJSON_DeleteItemFromObjectCaseSensitive(o, k);
    cJSON_AddNumberToObject(o, k, v);
}

/* A weight text ("2", "1.5", "1,5") as a number; -1 when it isn't one */
static double weight_of(const char *s) {
    char buf[64], *end;
    if (!s || !*s || strlen(s) >= sizeof buf) return -1;
    strcpy(buf, s);
    for (char *p = buf; *p; p++)
        if (*p == ',') *p = '.';
    double w = strtod(buf, &end);
    return (*end || !isfinite(w)) ? -1 : w;
}

static double round_to(double v, int r) {
    return r > 0 ? floor(v * r + 0.5 + 1e-9) / r : v;
}

static int has_field(const Table *t, const char *name) {
    if (!strcmp(name, "id")) return 1;
    for (const Field *f = t->f; f->name; f++)
        if (!strcmp(f->name, name)) return 1;
    return 0;
}

static int exists(const Table *t, i64 id) {
    char sql[64];
    sqlite3_stmt *s;
    snprintf(sql, sizeof sql, "SELECT 1 FROM %s WHERE id=?", t->name);
    if (sqlite3_prepare_v2(db, sql, -1, &s, 0) != SQLITE_OK) return 0;
    sqlite3_bind_int64(s, 1, id);
    int found = sqlite3_step(s) == SQLITE_ROW;
    sqlite3_finalize(s);
    return found;
}

/* ---------- generic rows ---------- */

static cJSON *row_json(const Table *t, sqlite3_stmt *s) {
    cJSON *o = cJSON_CreateObject();
    cJSON_AddNumberToObject(o, "id", (double)sqlite3_column_int64(s, 0));
    for (int i = 0; t->f[i].name; i++) {
        const Field *f = &t->f[i];
        const unsigned char *txt;
        switch (f->type) {
        case 'T':
            txt = sqlite3_column_text(s, i + 1);
            cJSON_AddStringToObject(o, f->name, txt ? (const char *)txt : "");
            break;
        case 'B': cJSON_AddBoolToObject(o, f->name, sqlite3_column_int(s, i + 1)); break;
        case 'R': cJSON_AddNumberToObject(o, f->name, sqlite3_column_double(s, i + 1)); break;
        default: cJSON_AddNumberToObject(o, f->name, (double)sqlite3_column_int64(s, i + 1));
        }
    }
    return o;
}

/* Rows of t where each cols[i] = vals[i], in the given ORDER BY; NULL on a database error */
static cJSON *query(const Table *t, const char **cols, const i64 *vals, int n, const char *order) {
    char sql[1024];
    int len = snprintf(sql, sizeof sql, "SELECT id");
    for (const Field *f = t->f; f->name; f++) len += snprintf(sql + len, sizeof sql - len, ",%s", f->name);
    len += snprintf(sql + len, sizeof sql - len, " FROM %s WHERE 1", t->name);
    for (int i = 0; i < n; i++) len += snprintf(sql + len, sizeof sql - len, " AND %s=?", cols[i]);
    snprintf(sql + len, sizeof sql - len, " ORDER BY %s, id", order ? order : "id");
    sqlite3_stmt *s;
    if (sqlite3_prepare_v2(db, sql, -1, &s, 0) != SQLITE_OK) return NULL;
    for (int i = 0; i < n; i++) sqlite3_bind_int64(s, i + 1, vals[i]);
    cJSON *arr = cJSON_CreateArray();
    int rc;
    while ((rc = sqlite3_step(s)) == SQLITE_ROW) cJSON_AddItemToArray(arr, row_json(t, s));
    sqlite3_finalize(s);
    if (rc != SQLITE_DONE) {
        cJSON_Delete(arr);
        return NULL;
    }
    return arr;
}

static cJSON *query1(const Table *t, const char *col, i64 val) {
    return query(t, &col, &val, 1, NULL);
}

/* The row with that id, or NULL */
static cJSON *read_one(const Table *t, i64 id) {
    cJSON *arr = query1(t, "id", id);
    cJSON *o = arr ? cJSON_DetachItemFromArray(arr, 0) : NULL;
    cJSON_Delete(arr);
    return o;
}

static const char *bind_field(sqlite3_stmt *s, int i, const Field *f, cJSON *v) {
    int missing = !v || cJSON_IsNull(v);
    switch (f->type) {
    case 'T':
        if (missing) return sqlite3_bind_text(s, i, "", -1, SQLITE_STATIC), NULL;
        if (cJSON_IsString(v)) return sqlite3_bind_text(s, i, v->valuestring, -1, SQLITE_TRANSIENT), NULL;
        if (cJSON_IsNumber(v)) {
            char buf[32];
            snprintf(buf, sizeof buf, "%g", v->valuedouble);
            return sqlite3_bind_text(s, i, buf, -1, SQLITE_TRANSIENT), NULL;
        }
        break;
    case 'B':
        if (missing) return sqlite3_bind_int(s, i, 0), NULL;
        if (cJSON_IsBool(v)) return sqlite3_bind_int(s, i, cJSON_IsTrue(v)), NULL;
        if (cJSON_IsNumber(v)) return sqlite3_bind_int(s, i, v->valuedouble != 0), NULL;
        break;
    case 'R':
        if (missing) return sqlite3_bind_double(s, i, 0), NULL;
        if (cJSON_IsNumber(v) && isfinite(v->valuedouble)) return sqlite3_bind_double(s, i, v->valuedouble), NULL;
        break;
    default:
        if (missing) return sqlite3_bind_int64(s, i, f->type == 'I' ? -1 : 0), NULL;
        if (cJSON_IsNumber(v)) return sqlite3_bind_int64(s, i, to_i64(v->valuedouble)), NULL;
    }
    snprintf(errbuf, sizeof errbuf, "invalid value for %s", f->name);
    return errbuf;
}

/* Inserts the table's fields of o (missing ones get defaults); NULL or an error text */
static const char *insert_row(const Table *t, cJSON *o, i64 *id) {
    char sql[512];
    int len = snprintf(sql, sizeof sql, "INSERT INTO %s(", t->name), n = 0;
    for (const Field *f = t->f; f->name; f++, n++) len += snprintf(sql + len, sizeof sql - len, "%s%s", n ? "," : "", f->name);
    len += snprintf(sql + len, sizeof sql - len, ") VALUES(");
    for (int i = 0; i < n; i++) len += snprintf(sql + len, sizeof sql - len, "%s?", i ? "," : "");
    snprintf(sql + len, sizeof sql - len, ")");
    sqlite3_stmt *s;
    if (sqlite3_prepare_v2(db, sql, -1, &s, 0) != SQLITE_OK) return dberr();
    const char *e = NULL;
    for (int i = 0; i < n && !e; i++) e = bind_field(s, i + 1, &t->f[i], GET(o, t->f[i].name));
    if (!e && sqlite3_step(s) != SQLITE_DONE) e = dberr();
    sqlite3_finalize(s);
    if (!e) *id = sqlite3_last_insert_rowid(db);
    return e;
}

/* ---------- /data/<table>/<op> ---------- */

static cJSON *with_row(const Table *t, i64 id) {
    cJSON *row = read_one(t, id);
    if (!row) return err(dberr());
    cJSON_AddStringToObject(row, "status", "success");
    return row;
}

static cJSON *data_create(const Table *t, cJSON *req) {
    i64 id;
    const char *e = insert_row(t, req, &id);
    return e ? err(e) : with_row(t, id);
}

static cJSON *data_update(const Table *t, cJSON *req) {
    i64 id;
    if (!getid(req, "id", &id)) return err("id missing");
    if (!exists(t, id)) return err("unknown id");
    char sql[512];
    int len = snprintf(sql, sizeof sql, "UPDATE %s SET id=id", t->name), n = 0;
    const Field *set[16];
    for (const Field *f = t->f; f->name; f++) {
        cJSON *v = GET(req, f->name);
        if (!v || cJSON_IsNull(v)) continue;
        len += snprintf(sql + len, sizeof sql - len, ",%s=?", f->name);
        set[n++] = f;
    }
    snprintf(sql + len, sizeof sql - len, " WHERE id=?");
    sqlite3_stmt *s;
    if (sqlite3_prepare_v2(db, sql, -1, &s, 0) != SQLITE_OK) return err(dberr());
    const char *e = NULL;
    for (int i = 0; i < n && !e; i++) e = bind_field(s, i + 1, set[i], GET(req, set[i]->name));
    sqlite3_bind_int64(s, n + 1, id);
    if (!e && sqlite3_step(s) != SQLITE_DONE) e = dberr();
    sqlite3_finalize(s);
    return e ? err(e) : with_row(t, id);
}

static cJSON *data_delete(const Table *t, cJSON *req) {
    i64 id;
    if (!getid(req, "id", &id)) return err("id missing");
    char sql[64];
    sqlite3_stmt *s;
    snprintf(sql, sizeof sql, "DELETE FROM %s WHERE id=?", t->name);
    if (sqlite3_prepare_v2(db, sql, -1, &s, 0) != SQLITE_OK) return err(dberr());
    sqlite3_bind_int64(s, 1, id);
    int rc = sqlite3_step(s);
    sqlite3_finalize(s);
    if (rc != SQLITE_DONE) return err(dberr());
    if (!sqlite3_changes(db)) return err("unknown id");
    cJSON *r = ok();
    cJSON_AddNumberToObject(r, "id", (double)id);
    return r;
}

static const char *ORDERS[][3] = {
    {"+name", "name", "name COLLATE NOCASE ASC"}, {"-name", "name", "name COLLATE NOCASE DESC"},
    {"+grade", "grade", "shown_grade(id, grade, has_subexams) ASC"},
    {"-grade", "grade", "shown_grade(id, grade, has_subexams) DESC"},
    {"+date", "date", "date ASC"}, {"-date", "date", "date DESC"}};

static cJSON *data_read(const Table *t, cJSON *req) {
    const char *cols[8], *order = NULL;
    i64 vals[8];
    int n = 0, by_id = 0;
    cJSON *filters = GET(req, "filters"), *f, *o = GET(req, "order");
    if (filters && !cJSON_IsNull(filters) && !cJSON_IsObject(filters)) return err("filters must be an object");
    cJSON_ArrayForEach(f, (cJSON_IsObject(filters) ? filters : NULL)) {
        size_t l = strlen(f->string);
        if (!has_field(t, f->string) || (strcmp(f->string, "id") && (l < 3 || strcmp(f->string + l - 3, "_id"))))
            return err("unknown filter");
        if (!cJSON_IsNumber(f)) return err("filter values must be numbers");
        if (n == 8) return err("too many filters");
        by_id |= !strcmp(f->string, "id");
        cols[n] = f->string;
        vals[n++] = to_i64(f->valuedouble);
    }
    for (size_t i = 0; cJSON_IsString(o) && i < sizeof ORDERS / sizeof *ORDERS; i++)
        if (!strcmp(o->valuestring, ORDERS[i][0]) && has_field(t, ORDERS[i][1])) order = ORDERS[i][2];
    cJSON *arr = query(t, cols, vals, n, order);
    if (!arr) return err(dberr());
    cJSON *r = ok();
    if (by_id) {
        cJSON *first = cJSON_GetArrayItem(arr, 0), *c;
        if (!first) {
            cJSON_Delete(arr);
            cJSON_Delete(r);
            return err("unknown id");
        }
        cJSON_ArrayForEach(c, first) cJSON_AddItemToObject(r, c->string, cJSON_Duplicate(c, 1));
    }
    cJSON_AddItemToObject(r, t->plural, arr);
    return r;
}

/* ---------- calculations ---------- */

/* Weighted sums over the counted subexams of an exam; returns how many counted */
static int exam_sums(i64 exam_id, double *sum, double *wsum) {
    sqlite3_stmt *s;
    int n = 0;
    *sum = *wsum = 0;
    if (sqlite3_prepare_v2(db, "SELECT grade, weight FROM exam WHERE parent_exam_id=? AND counted", -1, &s, 0) != SQLITE_OK) return 0;
    sqlite3_bind_int64(s, 1, exam_id);
    while (sqlite3_step(s) == SQLITE_ROW) {
        double w = weight_of((const char *)sqlite3_column_text(s, 1));
        if (w <= 0) continue;
        *sum += sqlite3_column_double(s, 0) * w;
        *wsum += w;
        n++;
    }
    sqlite3_finalize(s);
    return n;
}

/* SQL shown_grade(id, grade, has_subexams): the grade an exam list shows, for an exam with subexams their average */
static void shown_grade(sqlite3_context *c, int argc, sqlite3_value **v) {
    double sum, wsum;
    (void)argc;
    if (!sqlite3_value_int(v[2])) sqlite3_result_double(c, sqlite3_value_double(v[1]));
    else sqlite3_result_double(c, exam_sums(sqlite3_value_int64(v[0]), &sum, &wsum) ? sum / wsum : 0);
}

/* Weighted sums over the counted top-level exams of a subject (an exam with subexams counts with their average) */
static int subject_sums(i64 subject_id, double *sum, double *wsum) {
    sqlite3_stmt *s;
    int n = 0;
    *sum = *wsum = 0;
    if (sqlite3_prepare_v2(db, "SELECT id, grade, weight, has_subexams FROM exam WHERE subject_id=? AND parent_exam_id<1 AND counted",
                           -1, &s, 0) != SQLITE_OK) return 0;
    sqlite3_bind_int64(s, 1, subject_id);
    while (sqlite3_step(s) == SQLITE_ROW) {
        double w = weight_of((const char *)sqlite3_column_text(s, 2)), g = sqlite3_column_double(s, 1), ss, sw;
        if (w <= 0) continue;
        if (sqlite3_column_int(s, 3)) {
            if (!exam_sums(sqlite3_column_int64(s, 0), &ss, &sw)) continue;
            g = ss / sw;
        }
        *sum += g * w;
        *wsum += w;
        n++;
    }
    sqlite3_finalize(s);
    return n;
}

static double pluspoints_of(double avg) {
    double r = round_to(avg, 2);
    return r >= 4 ? r - 4 : 2 * (r - 4);
}

/* Over the counted subjects of a semester (all semesters when sid is NULL):
 * weighted average of the subject averages each rounded by round_subjects, and the summed plus points */
static int semester_calc(const i64 *sid, int round_subjects, double *avg, double *pp) {
    sqlite3_stmt *s;
    int n = 0;
    double sum = 0, wsum = 0, ss, sw;
    *avg = *pp = 0;
    if (sqlite3_prepare_v2(db, "SELECT id, weight FROM subject WHERE counted AND (?1 IS NULL OR semester_id=?1)", -1, &s, 0) != SQLITE_OK)
        return 0;
    if (sid) sqlite3_bind_int64(s, 1, *sid);
    while (sqlite3_step(s) == SQLITE_ROW) {
        double w = weight_of((const char *)sqlite3_column_text(s, 1));
        if (w <= 0 || !subject_sums(sqlite3_column_int64(s, 0), &ss, &sw)) continue;
        sum += round_to(ss / sw, round_subjects) * w;
        wsum += w;
        *pp += pluspoints_of(ss / sw);
        n++;
    }
    sqlite3_finalize(s);
    if (n) *avg = sum / wsum;
    return n;
}

static int option(cJSON *req, const char *k) {
    double v;
    cJSON *o = GET(req, "options");
    return cJSON_IsObject(o) && getnum(o, k, &v) && v > 0 && v < 1000 ? (int)v : 0;
}

static cJSON *average_response(int counted, double avg) {
    cJSON *r = ok();
    cJSON_AddBoolToObject(r, "calculation_successful", counted > 0);
    if (counted) cJSON_AddNumberToObject(r, "average", avg);
    return r;
}

static cJSON *h_avg_exam(cJSON *req) {
    i64 id;
    double sum, wsum;
    if (!getid(req, "exam_id", &id)) return err("exam_id missing");
    if (!exists(EXA, id)) return err("unknown exam");
    int n = exam_sums(id, &sum, &wsum);
    return average_response(n, n ? sum / wsum : 0);
}

static cJSON *h_avg_subject(cJSON *req) {
    i64 id;
    double sum, wsum;
    if (!getid(req, "subject_id", &id)) return err("subject_id missing");
    if (!exists(SUB, id)) return err("unknown subject");
    int n = subject_sums(id, &sum, &wsum);
    return average_response(n, n ? round_to(sum / wsum, option(req, "round")) : 0);
}

static cJSON *h_avg_semester(cJSON *req) {
    i64 id;
    double avg, pp;
    int has = getid(req, "semester_id", &id);
    if (!has && GET(req, "semester_id") && !cJSON_IsNull(GET(req, "semester_id"))) return err("invalid semester_id");
    if (has && !exists(SEM, id)) return err("unknown semester");
    int n = semester_calc(has ? &id : NULL, option(req, "round_subjects"), &avg, &pp);
    return average_response(n, round_to(avg, option(req, "round")));
}

static cJSON *pluspoints_response(int counted, double pp) {
    char buf[32] = "-";
    if (counted) snprintf(buf, sizeof buf, "%.1f", pp + 0.0);
    cJSON *r = ok();
    cJSON_AddStringToObject(r, "pluspoints", buf);
    return r;
}

static cJSON *h_pp_subject(cJSON *req) {
    i64 id;
    double sum, wsum;
    if (!getid(req, "subject_id", &id)) return err("subject_id missing");
    if (!exists(SUB, id)) return err("unknown subject");
    int n = subject_sums(id, &sum, &wsum);
    return pluspoints_response(n, n ? pluspoints_of(sum / wsum) : 0);
}

static cJSON *h_pp_semester(cJSON *req) {
    i64 id;
    double avg, pp;
    if (!getid(req, "semester_id", &id)) return err("semester_id missing");
    if (!exists(SEM, id)) return err("unknown semester");
    int n = semester_calc(&id, 0, &avg, &pp);
    return pluspoints_response(n, pp);
}

static cJSON *h_dreamgrade(cJSON *req) {
    i64 id;
    double target, w = -1, sum, wsum;
    cJSON *tw = GET(req, "target_weight");
    if (!getid(req, "subject_id", &id)) return err("subject_id missing");
    if (!getnum(req, "target_grade", &target)) return err("target_grade missing");
    if (!exists(SUB, id)) return err("unknown subject");
    if (cJSON_IsString(tw)) w = weight_of(tw->valuestring);
    else if (cJSON_IsNumber(tw)) w = tw->valuedouble;
    cJSON *r = ok();
    cJSON_AddBoolToObject(r, "calculation_successful", w > 0);
    if (w > 0) {
        subject_sums(id, &sum, &wsum);
        cJSON_AddNumberToObject(r, "grade", (target * (wsum + w) - sum) / w);
    }
    return r;
}

/* ---------- export / import ---------- */

static void strip_ids(cJSON *o) {
    static const char *keys[] = {"id", "semester_id", "subject_id", "parent_exam_id"};
    for (int i = 0; i < 4; i++) cJSON_DeleteItemFromObjectCaseSensitive(o, keys[i]);
}

static cJSON *h_export(cJSON *req) {
    i64 id;
    cJSON *file = GET(req, "file"), *sub, *ex, *se;
    if (!getid(req, "semester_id", &id)) return err("semester_id missing");
    if (!cJSON_IsString(file)) return err("file missing");
    cJSON *sem = read_one(SEM, id), *subs = query1(SUB, "semester_id", id);
    if (!sem || !subs) return cJSON_Delete(sem), cJSON_Delete(subs), err("unknown semester");
    cJSON_ArrayForEach(sub, subs) {
        cJSON *exams = query1(EXA, "subject_id", (i64)GET(sub, "id")->valuedouble);
        cJSON_ArrayForEach(ex, exams) {
            cJSON *subexams = query1(EXA, "parent_exam_id", (i64)GET(ex, "id")->valuedouble);
            cJSON_ArrayForEach(se, subexams) strip_ids(se);
            if (cJSON_GetArraySize(subexams)) cJSON_AddItemToObject(ex, "subexams", subexams);
            else cJSON_Delete(subexams);
            strip_ids(ex);
        }
        if (exams) cJSON_AddItemToObject(sub, "exams", exams);
        strip_ids(sub);
    }
    strip_ids(sem);
    cJSON_AddItemToObject(sem, "subjects", subs);
    cJSON *root = cJSON_CreateObject();
    cJSON_AddNumberToObject(root, "pluspoints_export", 1);
    cJSON_AddItemToObject(root, "semester", sem);
    char *text = cJSON_Print(root);
    cJSON_Delete(root);
    FILE *fp = fopen(file->valuestring, "w");
    int good = fp && text && fputs(text, fp) >= 0;
    if (fp && fclose(fp)) good = 0;
    free(text);
    if (!good) return err("could not write the export file");
    cJSON *r = ok();
    cJSON_AddStringToObject(r, "file", file->valuestring);
    return r;
}

/* Inserts the objects of parent[key] into t, linked by link = link_id, then their exams / subexams */
static const char *import_list(cJSON *parent, const char *key, const Table *t, const char *link, i64 link_id) {
    cJSON *list = GET(parent, key), *o;
    if (!list || cJSON_IsNull(list)) return NULL;
    if (!cJSON_IsArray(list)) return "a list is not an array";
    cJSON_ArrayForEach(o, list) {
        i64 id;
        const char *e;
        int top = !strcmp(link, "subject_id");
        if (!cJSON_IsObject(o)) return "an entry is not an object";
        setnum(o, link, (double)link_id);
        if (t == EXA) setnum(o, top ? "parent_exam_id" : "subject_id", -1);
        if ((e = insert_row(t, o, &id))) return e;
        if (t == SUB) e = import_list(o, "exams", EXA, "subject_id", id);
        else if (top) e = import_list(o, "subexams", EXA, "parent_exam_id", id);
        if (e) return e;
    }
    return NULL;
}

static cJSON *h_import(cJSON *req) {
    cJSON *file = GET(req, "file");
    if (!cJSON_IsString(file)) return err("file missing");
    FILE *fp = fopen(file->valuestring, "rb");
    if (!fp) return err("could not open the file");
    size_t cap = 4096, len = 0, got;
    char *buf = malloc(cap), *grown;
    while (buf && (got = fread(buf + len, 1, cap - len - 1, fp)) > 0)
        if ((len += got) == cap - 1) {
            if (!(grown = realloc(buf, cap *= 2))) free(buf);
            buf = grown;
        }
    fclose(fp);
    if (!buf) return err("out of memory");
    buf[len] = 0;
    cJSON *root = cJSON_Parse(buf);
    free(buf);
    cJSON *sem = GET(root, "semester");
    if (!cJSON_IsObject(root) || !cJSON_IsNumber(GET(root, "pluspoints_export")) || !cJSON_IsObject(sem) ||
        !cJSON_IsString(GET(sem, "name"))) {
        cJSON_Delete(root);
        return err("not a PlusPoints export file");
    }
    i64 sid = 0;
    sqlite3_exec(db, "BEGIN", 0, 0, 0);
    const char *e = insert_row(SEM, sem, &sid);
    if (!e) e = import_list(sem, "subjects", SUB, "semester_id", sid);
    if (!e && sqlite3_exec(db, "COMMIT", 0, 0, 0) != SQLITE_OK) e = dberr();
    cJSON_Delete(root);
    if (e) {
        char msg[600];
        snprintf(msg, sizeof msg, "import failed: %s", e);
        sqlite3_exec(db, "ROLLBACK", 0, 0, 0);
        return err(msg);
    }
    cJSON *r = ok();
    cJSON_AddNumberToObject(r, "id", (double)sid);
    return r;
}

/* ---------- problems ---------- */

/* A path relative to the folder, beginning with "/" */
static const char *relative(const char *path) {
    size_t l = strlen(folder);
    return l && !strncmp(path, folder, l) && path[l] == '/' ? path + l : path;
}

static const char *add_problem_file(i64 problem_id, const char *type, const char *path) {
    sqlite3_stmt *s;
    if (sqlite3_prepare_v2(db, "INSERT INTO problem_file(problem_id, type, path) VALUES(?,?,?)", -1, &s, 0) != SQLITE_OK) return dberr();
    sqlite3_bind_int64(s, 1, problem_id);
    sqlite3_bind_text(s, 2, type, -1, SQLITE_STATIC);
    sqlite3_bind_text(s, 3, path, -1, SQLITE_TRANSIENT);
    int rc = sqlite3_step(s);
    sqlite3_finalize(s);
    return rc == SQLITE_DONE ? NULL : dberr();
}

static cJSON *h_problem_create(cJSON *req) {
    cJSON *d = GET(req, "description");
    sqlite3_stmt *s;
    if (sqlite3_prepare_v2(db, "INSERT INTO problem(description, created) VALUES(?,?)", -1, &s, 0) != SQLITE_OK) return err(dberr());
    sqlite3_bind_text(s, 1, cJSON_IsString(d) ? d->valuestring : "", -1, SQLITE_TRANSIENT);
    sqlite3_bind_int64(s, 2, (i64)time(NULL) * 1000);
    int rc = sqlite3_step(s);
    sqlite3_finalize(s);
    if (rc != SQLITE_DONE) return err(dberr());
    i64 id = sqlite3_last_insert_rowid(db);
    const char *e = NULL;
    if (cJSON_IsTrue(GET(req, "include_logfile")) && logpath[0]) e = add_problem_file(id, "logfile", relative(logpath));
    if (!e && cJSON_IsTrue(GET(req, "include_database"))) e = add_problem_file(id, "database", "/pluspoints.db");
    if (e) return err(e);
    cJSON *r = ok();
    cJSON_AddNumberToObject(r, "id", (double)id);
    return r;
}

/* No network here: every pending file is handed back for the app to upload */
static cJSON *h_problem_upload_all(cJSON *req) {
    sqlite3_stmt *s;
    (void)req;
    if (sqlite3_prepare_v2(db, "SELECT id, type, path, problem_id FROM problem_file WHERE sent=0 ORDER BY id", -1, &s, 0) != SQLITE_OK)
        return err(dberr());
    cJSON *files = cJSON_CreateArray();
    while (sqlite3_step(s) == SQLITE_ROW) {
        cJSON *f = cJSON_CreateObject();
        cJSON_AddNumberToObject(f, "id", (double)sqlite3_column_int64(s, 0));
        cJSON_AddStringToObject(f, "type", (const char *)sqlite3_column_text(s, 1));
        cJSON_AddStringToObject(f, "path", (const char *)sqlite3_column_text(s, 2));
        cJSON_AddNumberToObject(f, "online_problem_id", (double)sqlite3_column_int64(s, 3));
        cJSON_AddItemToArray(files, f);
    }
    sqlite3_finalize(s);
    int pending = cJSON_GetArraySize(files) > 0;
    cJSON *r = pending ? err("the core cannot upload: files left for the app") : ok();
    if (pending) cJSON_AddStringToObject(r, "status", "failed");
    cJSON_AddItemToObject(cJSON_AddObjectToObject(r, "additional_information"), "files", files);
    return r;
}

static cJSON *h_problem_confirm(cJSON *req) {
    i64 id;
    sqlite3_stmt *s;
    if (!getid(req, "id", &id)) return err("id missing");
    if (sqlite3_prepare_v2(db, "UPDATE problem_file SET sent=1 WHERE id=?", -1, &s, 0) != SQLITE_OK) return err(dberr());
    sqlite3_bind_int64(s, 1, id);
    int rc = sqlite3_step(s);
    sqlite3_finalize(s);
    if (rc != SQLITE_DONE) return err(dberr());
    if (!sqlite3_changes(db)) return err("unknown file id");
    cJSON *r = ok();
    cJSON_AddNumberToObject(r, "id", (double)id);
    return r;
}

/* ---------- initialization, log, dispatch ---------- */

static void close_all(void) {
    if (db) sqlite3_close_v2(db);
    if (logfp) fclose(logfp);
    db = NULL;
    logfp = NULL;
    folder[0] = logpath[0] = 0;
}

static cJSON *h_init(cJSON *req) {
    cJSON *fo = GET(req, "folder"), *lf = GET(req, "logfile");
    char path[4200];
    close_all();
    if (!cJSON_IsString(fo) || !*fo->valuestring || strlen(fo->valuestring) >= sizeof folder) return err("folder missing");
    if (lf && !cJSON_IsNull(lf) && (!cJSON_IsString(lf) || strlen(lf->valuestring) >= sizeof logpath)) return err("invalid logfile");
    strcpy(folder, fo->valuestring);
    snprintf(path, sizeof path, "%s/pluspoints.db", folder);
    if (sqlite3_open(path, &db) != SQLITE_OK || sqlite3_exec(db, SCHEMA, 0, 0, 0) != SQLITE_OK ||
        sqlite3_create_function(db, "shown_grade", 3, SQLITE_UTF8, 0, shown_grade, 0, 0) != SQLITE_OK) {
        cJSON *r = err(dberr());
        close_all();
        return r;
    }
    if (cJSON_IsString(lf) && *lf->valuestring) {
        if (!(logfp = fopen(lf->valuestring, "a"))) return err("could not open the log file");
        strcpy(logpath, lf->valuestring);
    }
    return ok();
}

static void write_log(int severity, const char *msg) {
    static const char *levels[] = {"VERBOSE", "DEBUG", "INFO", "WARN", "ERROR", "FATAL"};
    struct timeval tv;
    struct tm tm;
    char when[32];
    if (!logfp) return;
    gettimeofday(&tv, NULL);
    localtime_r(&tv.tv_sec, &tm);
    strftime(when, sizeof when, "%Y-%m-%d %H:%M:%S", &tm);
    fprintf(logfp, "%s.%03d %s %s\n", when, (int)(tv.tv_usec / 1000),
            severity >= 0 && severity < 6 ? levels[severity] : "UNKNOWN", msg ? msg : "");
    fflush(logfp);
}

static const struct { const char *name; cJSON *(*fn)(cJSON *); } ENDPOINTS[] = {
    {"/calculator/average/exam", h_avg_exam}, {"/calculator/average/subject", h_avg_subject},
    {"/calculator/average/semester", h_avg_semester}, {"/calculator/pluspoints/subject", h_pp_subject},
    {"/calculator/pluspoints/semester", h_pp_semester}, {"/calculator/dreamgrade", h_dreamgrade},
    {"/export/file", h_export}, {"/import/file", h_import},
    {"/webservice/problem/create", h_problem_create}, {"/webservice/problem/upload-all", h_problem_upload_all},
    {"/webservice/problem/confirm-upload", h_problem_confirm}};

static cJSON *dispatch(const char *endpoint, cJSON *req) {
    static const char *ops[] = {"create", "read", "update", "delete"};
    static cJSON *(*const data_ops[])(const Table *, cJSON *) = {data_create, data_read, data_update, data_delete};
    char name[64];
    if (!strcmp(endpoint, "/initialization")) return h_init(req);
    if (!db) return err("core not initialized");
    for (int t = 0; t < 3; t++)
        for (int o = 0; o < 4; o++) {
            snprintf(name, sizeof name, "/data/%s/%s", TABLES[t].name, ops[o]);
            if (!strcmp(endpoint, name)) return data_ops[o](&TABLES[t], req);
        }
    for (size_t i = 0; i < sizeof ENDPOINTS / sizeof *ENDPOINTS; i++)
        if (!strcmp(endpoint, ENDPOINTS[i].name)) return ENDPOINTS[i].fn(req);
    return err("unknown endpoint");
}

JNIEXPORT jstring JNICALL Java_ch_zaldevel_pluspoints_Core_Wrapper_callCoreEndpointJNI(JNIEnv *env, jclass cls, jstring jendpoint, jstring jrequest) {
    static locale_t c_locale;
    const char *endpoint = jendpoint ? (*env)->GetStringUTFChars(env, jendpoint, NULL) : NULL;
    const char *request = jrequest ? (*env)->GetStringUTFChars(env, jrequest, NULL) : NULL;
    (void)cls;
    pthread_mutex_lock(&mu);
    if (!c_locale) c_locale = newlocale(LC_ALL_MASK, "C", (locale_t)0);
    locale_t previous = c_locale ? uselocale(c_locale) : (locale_t)0;
    cJSON *req = request ? cJSON_Parse(request) : NULL, *res;
    if (!endpoint) res = err("endpoint missing");
    else if (!cJSON_IsObject(req)) res = err("malformed request");
    else res = dispatch(endpoint, req);
    cJSON *e = GET(res, "error");
    if (cJSON_IsString(e)) {
        char line[700];
        snprintf(line, sizeof line, "core %s: %s", endpoint ? endpoint : "?", e->valuestring);
        write_log(3, line);
    }
    char *text = cJSON_PrintUnformatted(res);
    cJSON_Delete(req);
    cJSON_Delete(res);
    if (previous) uselocale(previous);
    pthread_mutex_unlock(&mu);
    if (endpoint) (*env)->ReleaseStringUTFChars(env, jendpoint, endpoint);
    if (request) (*env)->ReleaseStringUTFChars(env, jrequest, request);
    jstring out = (*env)->NewStringUTF(env, text ? text : "{\"error\":\"out of memory\"}");
    free(text);
    return out;
}

JNIEXPORT void JNICALL Java_ch_zaldevel_pluspoints_Core_Wrapper_log(JNIEnv *env, jclass cls, jint severity, jstring jmsg) {
    const char *msg = jmsg ? (*env)->GetStringUTFChars(env, jmsg, NULL) : NULL;
    (void)cls;
    pthread_mutex_lock(&mu);
    write_log(severity, msg);
    pthread_mutex_unlock(&mu);
    if (msg) (*env)->ReleaseStringUTFChars(env, jmsg, msg);
}
