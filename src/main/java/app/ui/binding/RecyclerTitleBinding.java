package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import binding.LayoutBinding;

/**
 * Same layout as RecyclerSubtitleBinding, with the text view named title.
 */
public final class RecyclerTitleBinding implements LayoutBinding {
   public final RelativeLayout rootView;
   public final RecyclerView itemList;
   public final AppCompatTextView titleText;

   public RecyclerTitleBinding(RelativeLayout rootView, RecyclerView itemList, AppCompatTextView titleText) {
      this.rootView = rootView;
      this.itemList = itemList;
      this.titleText = titleText;
   }

   @Override
   public final View getRoot() {
      return this.rootView;
   }
}
