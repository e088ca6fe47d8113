/*
 * Binds a RelativeLayout root holding a nativeBanner view, a close button and a RecyclerView, and
 * exposes the root through getRoot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;

import com.rendanex.ad.view.NativeBanner;

import androidx.viewbinding.ViewBinding;

public final class NativeBannerListBinding implements ViewBinding {
   public final RelativeLayout rootView;
   public final NativeBanner nativeBanner;
   public final AppCompatImageButton closeButton;
   public final RecyclerView itemList;

   /**
    * The parameters are named after their types rather than their roles; each one goes to the
    * field of the same type, for example recyclerView to itemList.
    */
   public NativeBannerListBinding(RelativeLayout relativeLayout, NativeBanner nativeBanner, AppCompatImageButton appCompatImageButton, RecyclerView recyclerView) {
      this.rootView = relativeLayout;
      this.nativeBanner = nativeBanner;
      this.closeButton = appCompatImageButton;
      this.itemList = recyclerView;
   }

   @Override
   public final View getRoot() {
      return this.rootView;
   }
}
