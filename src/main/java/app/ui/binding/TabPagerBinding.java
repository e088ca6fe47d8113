package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;

/**
 * UI Binding class for Tab Pager Layout
 * Provides view binding interface to access layout components
 */
public final class TabPagerBinding implements ViewBinding {
    /**
     * Holds references only. The tab strip and pager are not linked here, so any syncing between
     * them happens elsewhere.
     */
    public final RelativeLayout rootView;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    public TabPagerBinding(RelativeLayout rootView, TabLayout sliderTab, ViewPager2 sliderPager) {
        this.rootView = rootView;
        this.tabLayout = sliderTab;
        this.viewPager = sliderPager;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
