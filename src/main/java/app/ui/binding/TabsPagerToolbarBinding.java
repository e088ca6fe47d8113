/*
 * Binds a RelativeLayout root holding a back button, a TabLayout and a ViewPager2, and returns the
 * root from getRoot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;

public final class TabsPagerToolbarBinding implements ViewBinding {
   public final RelativeLayout rootView;
   public final AppCompatImageButton backButton;
   public final TabLayout tabLayout;
   public final ViewPager2 viewPager;

   /**
    * Each argument has a distinct type, so a misordered call fails to compile. Pairing tabLayout
    * with viewPager is left to the caller.
    */
   public TabsPagerToolbarBinding(RelativeLayout rootView, AppCompatImageButton backButton, TabLayout tabLayout, ViewPager2 viewPager) {
      this.rootView = rootView;
      this.backButton = backButton;
      this.tabLayout = tabLayout;
      this.viewPager = viewPager;
   }

   @Override
   public final View getRoot() {
      return this.rootView;
   }
}
