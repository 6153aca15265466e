/*
 * Shows the contact screen from the contact preferences XML and attaches a click handler to each
 * of its seven entries, opening a web page, a social media page or a prefilled email. Dagger
 * injects the fields in onAttach, before onCreate wires the handlers, so the Wrapper and upload
 * helper are set by the time any click runs. The problem-report entry also fires two asynchronous
 * core calls that collect log and database data and upload it, then opens the email without
 * waiting for them. Suggestion and problem emails end with device details from
 * getDebugInformation.
 */
package ch.zaldevel.pluspoints.Settings;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import ch.zaldevel.pluspoints.Core.Wrapper;
import ch.zaldevel.pluspoints.Logging.Log;
import ch.zaldevel.pluspoints.Model.BaseResponse;
import ch.zaldevel.pluspoints.Model.FileUploadResponse;
import ch.zaldevel.pluspoints.R;
import ch.zaldevel.pluspoints.Upload.JavaUploadHelper;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;
import dagger.android.support.AndroidSupportInjection;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Locale;
import java.util.UUID;

import javax.inject.Inject;

public class ContactFragment extends PreferenceFragmentCompat implements HasAndroidInjector {

    /**
     * Each key must match an entry key in R.xml.contact; on a mismatch findPreference returns null
     * and that entry gets no handler.
     */
    private static final String KEY_EMAIL = "button_email";
    private static final String KEY_WEBSITE = "button_website";
    private static final String KEY_FACEBOOK = "button_facebook";
    private static final String KEY_TWITTER = "button_twitter";

    private static final String KEY_FAQ = "button_faq";
    private static final String KEY_MAKE_SUGGESTION = "button_make_suggestion";
    private static final String KEY_REPORT_PROBLEM = "button_report_problem";

    @Inject
    DispatchingAndroidInjector<Object> androidInjector;

    @Inject
    Wrapper wrapper;

    @Inject
    JavaUploadHelper uploadHelper;

    /**
     * Stays null unless setAppVersion is called, in which case getDebugInformation prints the text
     * null.
     */
    private String appVersion;

    /**
     * The no-argument constructor lets the system recreate the fragment and the pager create it
     * with new; the fields are filled in later, in onAttach.
     */
    @Inject
    public ContactFragment(){
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, so the injected fields are set before any later
        // lifecycle callback or click handler reads them.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return androidInjector;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate builds the preference hierarchy through onCreatePreferences, so
        // findPreference can only find entries after this call.
        super.onCreate(savedInstanceState);
        setupOnClickListeners();
    }

    private void setupOnClickListeners() {
        Preference faqPreference = findPreference(KEY_FAQ);
        // Every entry follows the same pattern: a missing preference is logged and skipped rather
        // than failing the whole screen.
        if (faqPreference != null){
            faqPreference.setOnPreferenceClickListener(pref -> {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://www.gradecalc.example/faq-notenrechner-pluspoints/"));
                startActivity(intent);
                // Returning true marks the click as handled.
                return true;
            });
        } else {
            Log.e("Unable to initialize preference for KEY_FAQ");
        }

        Preference makeSuggestionPreference = findPreference(KEY_MAKE_SUGGESTION);
        if (makeSuggestionPreference != null) {
            makeSuggestionPreference.setOnPreferenceClickListener(pref -> {
                String subject = "PlusPoints Vorschlag";
                String mailto = "mailto:support@gradecalc.example" +
                        "?subject=" + Uri.encode(subject);
                // Two leading newlines leave room for the user's own text above the debug block;
                // Uri.encode escapes newlines and spaces so they survive inside the mailto URI.
                mailto += "&body=" + Uri.encode("\n\n" + getDebugInformation());
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse(mailto));
                startActivity(intent);
                return true;
            });
        } else {
            Log.e("Unable to initialize preference for KEY_MAKE_SUGGESTION");
        }

        Preference reportBugPreference = findPreference(KEY_REPORT_PROBLEM);
        if (reportBugPreference != null) {
            reportBugPreference.setOnPreferenceClickListener(pref -> {
                String subject = "PlusPoints Fehlermeldung";
                String mailto = "mailto:support@gradecalc.example" +
                        "?subject=" + Uri.encode(subject);
                String part1 = getString(R.string.contact_bugreport_question_1);
                String part2 = getString(R.string.content_bugreport_question_2);
                String part3 = getString(R.string.content_bugreport_question_3);
                // The first ten characters of a random UUID string are eight hex digits, a hyphen
                // and one more hex digit, for example 1a2b3c4d-5. The same ID goes into both the
                // email body and the problem description, which ties the two together.
                String bugID = UUID.randomUUID().toString().substring(0, 10);
                String bugContent = part1 + "\n\n" + part2 + "\n\n" + part3;
                bugContent += "\n\n" + " Bug ID: " + bugID;

                bugContent += "\n\n" + getDebugInformation();

                mailto += "&body=" + Uri.encode(bugContent);
                // The values must be Serializable: a description string, plus two flags that
                // autobox to Boolean and ask the core to include the log file and the database.
                HashMap<String, Serializable> data = new HashMap<>();
                data.put("description", String.format("Problem data for Bug report: %s", bugID));
                data.put("include_logfile", true);
                data.put("include_database", true);
                // No callback is passed, so the result of creating the problem record is not
                // handled here.
                this.wrapper.executeEndpointAsync("/webservice/problem/create", data, null, BaseResponse.class);
                // The upload result goes to the upload helper together with the fragment's context
                // at the time the callback runs. Both calls are asynchronous, so the email below
                // opens without waiting for them.
                this.wrapper.executeEndpointAsync("/webservice/problem/upload-all", new HashMap<>(), result -> this.uploadHelper.coreFileUploadFailedCallback(result, getContext()), FileUploadResponse.class);
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse(mailto));
                startActivity(intent);
                return true;
            });
        } else {
            Log.e("Unable to initialize preference for KEY_REPORT_PROBLEM");
        }

        Preference emailPreference = findPreference(KEY_EMAIL);
        if (emailPreference != null) {
            emailPreference.setOnPreferenceClickListener(pref -> {
                String subject = "PlusPoints App Nachricht";
                String mailto = "mailto:support@gradecalc.example" +
                        "?subject=" + Uri.encode(subject);
                // ACTION_SENDTO with a mailto URI limits the choice to email apps.
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse(mailto));
                startActivity(intent);
                return true;
            });
        } else {
            Log.e("Unable to initialize preference for KEY_EMAIL");
        }

        Preference websitePreference = findPreference(KEY_WEBSITE);
        if (websitePreference != null) {
            websitePreference.setOnPreferenceClickListener(preference -> {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://www.gradecalc.example/"));
                startActivity(intent);
                return true;
            });
        } else {
            Log.e("Unable to initialize preference for KEY_WEBSITE");
        }

        Preference facebookPreference = findPreference(KEY_FACEBOOK);
        if (facebookPreference != null) {
            facebookPreference.setOnPreferenceClickListener(preference -> {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://www.facebook.com/GradeCalc"));
                startActivity(intent);
                return true;
            });
        } else {
            Log.e("Unable to initialize preference for KEY_FACEBOOK");
        }

        Preference twitterPreference = findPreference(KEY_TWITTER);
        if (twitterPreference != null) {
            twitterPreference.setOnPreferenceClickListener(preference -> {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://twitter.com/gradecalc"));
                startActivity(intent);
                return true;
            });
        } else {
            Log.e("Unable to initialize preference for KEY_TWITTER");
        }
    }

    @Override
    public void onCreatePreferences(Bundle bundle, String rootKey) {
        // Called from super.onCreate; it loads the entries that setupOnClickListeners later looks
        // up.
        setPreferencesFromResource(R.xml.contact, rootKey);
    }

    private String getDebugInformation() {
        // Gives the SDK level followed by the release name in parentheses.
        String androidVersion = String.format(Locale.getDefault(), "%d (%s)", Build.VERSION.SDK_INT, Build.VERSION.RELEASE);
        String device = Build.DEVICE;
        String model = Build.MODEL + " (" + Build.PRODUCT + ")";
        // The dashed lines set the debug block apart from the user's text in the email body.
        return "----------" + "\n" +
                "App Version: " + appVersion + "\n" +
                "Android Version: " + androidVersion + "\n" +
                "Device: " + device + "\n" +
                "Model: " + model + "\n" +
                "----------";
    }

    /**
     * This must run before a suggestion or problem email is built, or the version line shows null.
     */
    void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }
}
