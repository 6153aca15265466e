/*
 * Shows the open-source license list by inflating a layout that holds a frame container and
 * placing an AboutLibraries fragment in it.
 */
package ch.zaldevel.pluspoints.Settings;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import ch.zaldevel.pluspoints.R;
import ch.zaldevel.pluspoints.databinding.ActivityLicensesBinding;

import com.mikepenz.aboutlibraries.LibsBuilder;
import com.mikepenz.aboutlibraries.ui.LibsSupportFragment;

public class LicensesActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityLicensesBinding binding = ActivityLicensesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Passes every string resource field so the library can read library definitions declared
        // as string resources; license texts, versions and the about icon are shown.
        LibsSupportFragment fragment = new LibsBuilder()
                .withFields(R.string.class.getFields())
                .withLicenseShown(true)
                .withVersionShown(true)
                .withAboutIconShown(true)
                .supportFragment();

        // replace puts the list into the layout's container, and on recreation the new fragment
        // takes the place of any restored one.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.frame_container, fragment)
                .commit();
    }
}
