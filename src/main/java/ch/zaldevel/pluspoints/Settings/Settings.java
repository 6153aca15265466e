/*
 * Reads and writes app preferences in the default SharedPreferences under the keys from Constants,
 * and converts stored strings into RoundType and SortingOrder values. One instance is shared
 * within the application scope. Writes use apply, which updates memory at once and persists to
 * disk in the background.
 */
package ch.zaldevel.pluspoints.Settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import ch.zaldevel.pluspoints.Calculations.RoundType;
import ch.zaldevel.pluspoints.Calculations.RoundTypeHelper;
import ch.zaldevel.pluspoints.Injection.Scopes.ApplicationScope;

import java.util.Objects;

import javax.inject.Inject;

@ApplicationScope
public class Settings {

    private final SharedPreferences preferences;

    @Inject
    public Settings(Context context) {
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public String getCalculationType() {
        return preferences.getString(Constants.PREFERENCE_KEY_CALCULATION_TYPE, Constants.CalculationType.AVERAGE);
    }

    public RoundType getRoundType() {
        // The rounding preference is stored as a string, so it is parsed to an integer before
        // mapping, with "0" used when nothing is stored. A non-numeric stored value makes parseInt
        // throw NumberFormatException.
        return RoundTypeHelper.roundTypeFrom(Integer.parseInt(Objects.requireNonNull(preferences.getString(Constants.PREFERENCE_KEY_ROUNDING, "0"))));
    }

    public void setFirstTimeLaunch(boolean isFirstTime) {
        preferences.edit().putBoolean(Constants.IS_FIRST_TIME_LAUNCH, isFirstTime).apply();
    }

    public boolean isFirstTimeLaunch() {
        // Defaults to true, so a first launch is reported until setFirstTimeLaunch(false) has been
        // stored.
        return preferences.getBoolean(Constants.IS_FIRST_TIME_LAUNCH, true);
    }

    public SortingOrder getSemesterSortingOrder() {
        // Each entity has its own sort key, and "+id" is the default when none is saved.
        return SortingOrder.fromValue(preferences.getString(Constants.PREFERENCE_KEY_SORTING_SEMESTER, "+id"));
    }

    public void setSemesterSortingOrder(SortingOrder order) {
        // Stores the order's string value, which fromValue converts back on read.
        preferences.edit().putString(Constants.PREFERENCE_KEY_SORTING_SEMESTER, order.getValue()).apply();
    }

    public SortingOrder getSubjectSortingOrder() {
        return SortingOrder.fromValue(preferences.getString(Constants.PREFERENCE_KEY_SORTING_SUBJECT, "+id"));
    }

    public void setSubjectSortingOrder(SortingOrder order) {
        preferences.edit().putString(Constants.PREFERENCE_KEY_SORTING_SUBJECT, order.getValue()).apply();
    }

    public SortingOrder getExamSortingOrder() {
        return SortingOrder.fromValue(preferences.getString(Constants.PREFERENCE_KEY_SORTING_EXAM, "+id"));
    }

    public void setExamSortingOrder(SortingOrder order) {
        preferences.edit().putString(Constants.PREFERENCE_KEY_SORTING_EXAM, order.getValue()).apply();
    }
}
