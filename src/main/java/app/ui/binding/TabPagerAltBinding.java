package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;

/**
 * UI Binding class for alternative Tab Pager Layout
 * Provides view binding interface for the slider tab layout
 */
public final class TabPagerAltBinding implements ViewBinding {
    /**
     * Same shape as TabPagerBinding but a separate class, so each layout keeps its own binding
     * type.
     */
    public final RelativeLayout rootView;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    public TabPagerAltBinding(RelativeLayout rootView, TabLayout sliderTab, ViewPager2 sliderPager) {
        this.rootView = rootView;
        this.tabLayout = sliderTab;
        this.viewPager = sliderPager;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
