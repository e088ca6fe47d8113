package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import binding.LayoutBinding;

/**
 * UI Binding class for alternative Tab Pager Layout
 * Provides view binding interface for the slider tab layout
 */
public final class TabPagerAltBinding implements LayoutBinding {
    /**
     * Same shape as TabPagerBinding but a separate class, so each layout keeps its own binding
     * type.
     */
    public final RelativeLayout rootView;
    public final TabLayout sliderTab;
    public final ViewPager2 sliderPager;

    public TabPagerAltBinding(RelativeLayout rootView, TabLayout sliderTab, ViewPager2 sliderPager) {
        this.rootView = rootView;
        this.sliderTab = sliderTab;
        this.sliderPager = sliderPager;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
