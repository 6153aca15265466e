/*
 * The More screen: the tabs Settings, Recommend and Contact of MorePagerAdapter. The app's version
 * is handed to the settings and contact pages once they are created.
 */
package ch.zaldevel.pluspoints.Settings;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import ch.zaldevel.pluspoints.R;
import ch.zaldevel.pluspoints.databinding.ActivityMoreBinding;

public class MoreActivity extends AppCompatActivity {
    /**
     * The package's versionName, or an empty string when the package manager can't find this
     * package. It is read before any page exists, so the callback below always has a value to
     * pass.
     */
    private String version;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            version = "";
        }
        // Registered before super.onCreate because that call recreates fragments saved by an
        // earlier instance; registering later would leave those restored pages without the
        // version. The false flag limits the callback to fragments held directly by this manager,
        // not their children.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentCreated(@NonNull FragmentManager fm, @NonNull Fragment fragment, Bundle savedInstanceState) {
                if (fragment instanceof SettingsFragment) {
                    ((SettingsFragment) fragment).setVersion(version);
                } else if (fragment instanceof ContactFragment) {
                    ((ContactFragment) fragment).setAppVersion(version);
                }
            }
        }, false);
        super.onCreate(savedInstanceState);
        ActivityMoreBinding binding = ActivityMoreBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.settingsViewPager.setAdapter(new MorePagerAdapter(getSupportFragmentManager()));
        binding.settingsTabLayout.setupWithViewPager(binding.settingsViewPager);
        String[] titles = getResources().getStringArray(R.array.more_tabs);
        // setupWithViewPager rebuilds the tabs from the adapter, so titles are set after it. The
        // more_tabs array must not be longer than the adapter's page count, because getTabAt
        // returns null past the last tab.
        for (int i = 0; i < titles.length; i++) {
            binding.settingsTabLayout.getTabAt(i).setText(titles[i]);
        }
    }
}
