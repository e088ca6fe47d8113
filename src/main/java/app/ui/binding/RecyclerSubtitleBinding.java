/*
 * Pairs a RelativeLayout root with a RecyclerView and a subtitle text view, and returns the root
 * from getRoot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class RecyclerSubtitleBinding implements ViewBinding {
   public final RelativeLayout rootView;
   public final RecyclerView itemList;
   public final AppCompatTextView subtitleText;

   /**
    * itemList comes before subtitleText here; the types differ, so the compiler catches arguments
    * given the wrong way round.
    */
   public RecyclerSubtitleBinding(RelativeLayout rootView, RecyclerView itemList, AppCompatTextView subtitleText) {
      this.rootView = rootView;
      this.itemList = itemList;
      this.subtitleText = subtitleText;
   }

   @Override
   public final View getRoot() {
      return this.rootView;
   }
}
