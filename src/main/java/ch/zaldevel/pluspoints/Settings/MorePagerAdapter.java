/*
 * Supplies the three tabs of the more screen to a pager: settings, recommend and contact, in that
 * order.
 */
package ch.zaldevel.pluspoints.Settings;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

class MorePagerAdapter extends FragmentPagerAdapter {

    private static final int TAB_INDEX_SETTINGS = 0;
    private static final int TAB_INDEX_RECOMMEND = 1;
    private static final int TAB_INDEX_CONTACT = 2;

    MorePagerAdapter(FragmentManager fm) {
        // With this behavior, only the fragment of the visible tab reaches the resumed state; the
        // others stay started.
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public Fragment getItem(int position) {
        // Positions must stay in step with getCount; any position other than 0, 1 or 2 throws
        // IllegalArgumentException.
        switch (position){
            case TAB_INDEX_SETTINGS:
                return new SettingsFragment();
            case TAB_INDEX_RECOMMEND:
                return new RecommendFragment();
            case TAB_INDEX_CONTACT:
                return new ContactFragment();
            default:
                throw new IllegalArgumentException(String.format("item at position %d not available", position));
        }
    }

    @Override
    public int getCount() {
        // Must equal the number of tab indices defined above.
        return 3;
    }
}
