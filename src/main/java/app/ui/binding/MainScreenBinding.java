/*
 * Holds every view of the main screen layout in final fields under a RelativeLayout root, which
 * getRoot returns. Callers must locate each view themselves and pass it to the constructor in the
 * declared order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;

/**
 * UI Binding class for Main Screen Layout
 */
public final class MainScreenBinding implements ViewBinding {

    public final RelativeLayout rootView;
    public final AppCompatImageButton menuButton;
    public final AppCompatImageButton searchButton;
    public final AppCompatImageButton filterButton;
    public final AppCompatImageButton sortButton;
    public final AppCompatButton applyButton;
    public final AppCompatImageButton closeButton;
    public final RelativeLayout searchContainer;
    public final AppCompatEditText titleInput;
    public final AppCompatEditText searchInput;
    public final FrameLayout leftPanel;
    public final FrameLayout rightPanel;
    public final AppCompatImageView logoImage;
    public final AppCompatImageButton addButton;
    /**
     * keyDeleteButton, keyEditButton and keyMoreButton are filled from the constructor parameters
     * deleteButton, editButton and moreButton; their names differ, so a search by one name will
     * not find the other.
     */
    public final AppCompatImageButton keyDeleteButton;
    public final AppCompatImageButton keyEditButton;
    public final AppCompatImageButton keyMoreButton;
    public final RecyclerView itemList;
    public final TabLayout tabLayout;

    /**
     * Nine parameters are AppCompatImageButton, two are AppCompatEditText, two FrameLayout and two
     * RelativeLayout. Arguments swapped within any one of these groups still compile, for example
     * searchInput given in place of titleInput, and then bind each field to the other view. When
     * adding a view, add the parameter and its assignment together and keep every call site in the
     * same order.
     */
    public MainScreenBinding(RelativeLayout rootView,
                            AppCompatImageButton menuButton,
                            AppCompatImageButton searchButton,
                            AppCompatImageButton filterButton,
                            AppCompatImageButton sortButton,
                            AppCompatButton applyButton,
                            AppCompatImageButton closeButton,
                            RelativeLayout searchContainer,
                            AppCompatEditText titleInput,
                            AppCompatEditText searchInput,
                            FrameLayout leftPanel,
                            FrameLayout rightPanel,
                            AppCompatImageView logoImage,
                            AppCompatImageButton addButton,
                            AppCompatImageButton deleteButton,
                            AppCompatImageButton editButton,
                            AppCompatImageButton moreButton,
                            RecyclerView itemList,
                            TabLayout tabLayout) {
        // rootView is the only view getRoot returns; searchContainer shares its type, but it is a
        // separate child view and is never returned as the root.
        this.rootView = rootView;
        this.menuButton = menuButton;
        this.searchButton = searchButton;
        this.filterButton = filterButton;
        this.sortButton = sortButton;
        this.applyButton = applyButton;
        this.closeButton = closeButton;
        this.searchContainer = searchContainer;
        this.titleInput = titleInput;
        this.searchInput = searchInput;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.logoImage = logoImage;
        this.addButton = addButton;
        this.keyDeleteButton = deleteButton;
        this.keyEditButton = editButton;
        this.keyMoreButton = moreButton;
        this.itemList = itemList;
        this.tabLayout = tabLayout;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
