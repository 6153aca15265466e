/*
 * Shows the preference screen, keeps each bound preference's summary in step with its stored
 * value, and ties the rounding setting to the calculation type. onCreate inflates the XML,
 * attaches one shared change listener to three preferences, and runs the listener once with each
 * stored value so the summaries are filled before any change. Choosing the "pluspoints"
 * calculation writes "0" as the rounding and disables that preference; any other type enables it
 * again. The licenses entry opens LicensesActivity.
 */
package ch.zaldevel.pluspoints.Settings;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import ch.zaldevel.pluspoints.R;

import java.util.Arrays;
import java.util.Objects;

public class SettingsFragment extends PreferenceFragmentCompat {
    public static final String PREFERENCE_KEY_LICENSES = "licenses";
    /**
     * Lets onCreate show a version that was handed over before the preferences existed; setVersion
     * also updates the summary directly once the preference is found.
     */
    private String version;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        addPreferencesFromResource(R.xml.preferences);

        Preference calculationType = findPreference("pref_calculation_type");
        Preference calculationRounding = findPreference("pref_calculation_rounding");
        Preference versionPreference = findPreference("pref_version");

        Objects.requireNonNull(calculationType);
        Objects.requireNonNull(calculationRounding);
        Objects.requireNonNull(versionPreference);

        // The type is bound before the rounding. With "pluspoints" stored, binding the type writes
        // "0" and disables the rounding while the rounding has no listener yet. The rounding
        // binding on the next line then reads that "0" and shows its entry as the summary.
        bindPreferenceValueToSummary(calculationType);
        bindPreferenceValueToSummary(calculationRounding);
        bindPreferenceValueToSummary(versionPreference);

        // Replaces the stored-value summary bound just above with the version field.
        findPreference("pref_version").setSummary(version);

        Objects.requireNonNull((Preference) findPreference(PREFERENCE_KEY_LICENSES))
                .setOnPreferenceClickListener(preference -> {
                    Intent intent = new Intent(getActivity(), LicensesActivity.class);
                    startActivity(intent);
                    return true;
                });
    }

    public void setVersion(String version) {
        this.version = version;
        Preference pref = findPreference("pref_version");
        if (pref != null) {
            pref.setSummary(version);
        }
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
    }

    /**
     * For a ListPreference, the summary shows the display entry at the same index as the value.
     * For example, a value at entryValues[1] shows entries[1]. A value that is not in the list,
     * such as the "" default, leaves the summary unchanged. Returning true lets the new value be
     * persisted.
     */
    private final Preference.OnPreferenceChangeListener preferenceChangeListener = (preference, value) -> {
        String stringValue = value.toString();

        if (preference instanceof ListPreference) {
            ListPreference listPreference = (ListPreference) preference;
            int index = Arrays.asList(listPreference.getEntryValues()).indexOf(stringValue);
            if (index >= 0) {
                listPreference.setSummary(listPreference.getEntries()[index]);
            }
        } else {
            preference.setSummary(stringValue);
        }

        if (preference.getKey().equals("pref_calculation_type")) {
            ListPreference pref = findPreference("pref_calculation_rounding");
            Objects.requireNonNull(pref);
            // The "pluspoints" calculation forces rounding to "0" and locks that setting.
            if (value.equals("pluspoints")) {
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getContext()).edit();
                editor.putString("pref_calculation_rounding", "0");
                editor.apply();
                pref.setValue("0");
                // setValue does not run the change listener, so this call refreshes the rounding
                // summary to the entry for "0".
                pref.callChangeListener("0");
                pref.setEnabled(false);
            } else {
                pref.setEnabled(true);
            }
        }
        return true;
    };

    /**
     * Registers the shared listener, then calls it directly with the stored string, or "" if the
     * key is unset, so the summary is correct before the user changes anything.
     */
    private void bindPreferenceValueToSummary(Preference preference) {
        preference.setOnPreferenceChangeListener(preferenceChangeListener);
        preferenceChangeListener.onPreferenceChange(preference,
                PreferenceManager.getDefaultSharedPreferences(
                        preference.getContext())
                        .getString(preference.getKey(), ""));
    }
}
