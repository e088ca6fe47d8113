package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;

/**
 * UI Binding class for the second Tab Pager Layout
 * Provides view binding interface to access layout components
 */
public final class TabPagerSecondBinding implements ViewBinding {
    /**
     * A third binding with the same three fields. Keep it as its own type rather than merging it
     * with the others.
     */
    public final RelativeLayout rootView;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    public TabPagerSecondBinding(RelativeLayout rootView, TabLayout sliderTab, ViewPager2 sliderPager) {
        this.rootView = rootView;
        this.tabLayout = sliderTab;
        this.viewPager = sliderPager;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
