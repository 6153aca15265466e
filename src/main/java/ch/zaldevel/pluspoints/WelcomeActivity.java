/*
 * First-run introduction in which a ViewPager shows five slide layouts with a row of dot
 * indicators and Skip and Next buttons. A page-change listener redraws the dots, and on the last
 * slide it turns Next into a start button and hides Skip. Pressing Skip, or Next on the last
 * slide, records in Settings that the first launch is done, opens MainActivity and finishes this
 * screen.
 */
package ch.zaldevel.pluspoints;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import ch.zaldevel.pluspoints.Settings.Settings;
import ch.zaldevel.pluspoints.databinding.ActivityWelcomeBinding;

public class WelcomeActivity extends AppCompatActivity {
    private ViewPager viewPager;
    private LinearLayout dotsLayout;
    /**
     * Holds the slide order. The adapter's page count, the number of dots and the last-page checks
     * all come from its length, so adding a slide only needs a new entry.
     */
    private int[] layouts;
    private Button btnSkip, btnNext;

    private ActivityWelcomeBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Lets content draw behind the status bar, which changeStatusBarColor then makes
        // transparent.
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        this.getWindow().getDecorView().setSystemUiVisibility(flags);

        binding = ActivityWelcomeBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());

        viewPager = binding.viewPager;
        dotsLayout = binding.layoutDots;
        btnSkip = binding.btnSkip;
        btnNext = binding.btnNext;

        // layouts of all welcome sliders
        layouts = new int[]{
                R.layout.welcome_slide1,
                R.layout.welcome_slide2,
                R.layout.welcome_slide3,
                R.layout.welcome_slide4,
                R.layout.welcome_slide5
        };

        // The page-change listener only reacts to later changes, so the dots for the first page
        // are drawn here.
        addBottomDots(0);

        changeStatusBarColor();

        MyViewPagerAdapter myViewPagerAdapter = new MyViewPagerAdapter();
        viewPager.setAdapter(myViewPagerAdapter);
        viewPager.addOnPageChangeListener(viewPagerPageChangeListener);

        btnSkip.setOnClickListener(v -> launchHomeScreen());

        btnNext.setOnClickListener(v -> {
            // With five slides, Next on index 3 moves to 4. On index 4 the target 5 is not below
            // 5, so the home screen opens.
            int current = viewPager.getCurrentItem() + 1;
            if (current < layouts.length)
                viewPager.setCurrentItem(current);
            else
                launchHomeScreen();
        });
    }

    //  viewpager change listener
    private final ViewPager.OnPageChangeListener viewPagerPageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {
            addBottomDots(position);

            if (position == layouts.length - 1) {
                btnNext.setText(getString(R.string.start));
                // INVISIBLE rather than GONE keeps the space Skip takes in the layout.
                btnSkip.setVisibility(View.INVISIBLE);
            } else {
                btnNext.setText(getString(R.string.next));
                btnSkip.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    private void launchHomeScreen() {
        // The flag is saved before leaving, and finish() keeps this screen out of the back stack,
        // so Back from MainActivity does not return here.
        new Settings(this).setFirstTimeLaunch(false);
        startActivity(new Intent(WelcomeActivity.this, MainActivity.class));
        finish();
    }

    private void addBottomDots(int currentPage) {
        ImageView[] dots = new ImageView[layouts.length];

        // All dots are rebuilt on every call. For example, currentPage 2 gives the third dot the
        // selected drawable and the other four the unselected one.
        dotsLayout.removeAllViews();
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new ImageView(this);
            if (i != currentPage) {
                dots[i].setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_circle_unselected));
            } else {
                dots[i].setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_circle_selected));
            }
            dotsLayout.addView(dots[i]);
        }
    }

    /**
     * Making notification bar transparent
     */
    private void changeStatusBarColor() {
        Window window = getWindow();
        // Android only applies setStatusBarColor when the window draws system bar backgrounds, so
        // the flag is added first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * View pager adapter
     */
    class MyViewPagerAdapter extends PagerAdapter {
        private LayoutInflater layoutInflater;

        MyViewPagerAdapter() {
        }

        @NonNull
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The page is inflated without attaching and then added by hand. The same View is
            // returned as the page key, which isViewFromObject matches by identity and destroyItem
            // removes.
            View view = layoutInflater.inflate(layouts[position], container, false);
            container.addView(view);

            return view;
        }

        @Override
        public int getCount() {
            return layouts.length;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object obj) {
            return view == obj;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
            View view = (View) object;
            container.removeView(view);
        }
    }
}
