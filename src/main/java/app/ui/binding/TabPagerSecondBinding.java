package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import binding.LayoutBinding;

/**
 * UI Binding class for the second Tab Pager Layout
 * Provides view binding interface to access layout components
 */
public final class TabPagerSecondBinding implements LayoutBinding {
    /**
     * A third binding with the same three fields. Keep it as its own type rather than merging it
     * with the others.
     */
    public final RelativeLayout rootView;
    public final TabLayout sliderTab;
    public final ViewPager2 sliderPager;

    public TabPagerSecondBinding(RelativeLayout rootView, TabLayout sliderTab, ViewPager2 sliderPager) {
        this.rootView = rootView;
        this.sliderTab = sliderTab;
        this.sliderPager = sliderPager;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
