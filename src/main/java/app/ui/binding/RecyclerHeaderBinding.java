package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import binding.LayoutBinding;

/**
 * The list comes before the header text in the constructor, unlike the field use order elsewhere.
 */
public final class RecyclerHeaderBinding implements LayoutBinding {
   public final RelativeLayout rootView;
   public final RecyclerView itemList;
   public final AppCompatTextView headerText;

   public RecyclerHeaderBinding(RelativeLayout rootView, RecyclerView itemList, AppCompatTextView headerText) {
      this.rootView = rootView;
      this.itemList = itemList;
      this.headerText = headerText;
   }

   @Override
   public final View getRoot() {
      return this.rootView;
   }
}
