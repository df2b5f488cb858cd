/*
 * Holds a root FrameLayout and six club buttons, indexed 0 to 5, each paired with its own
 * FrameLayout wrapper. There is no inflate or bind factory, so a caller must look up the views and
 * pass them to the constructor. After that, getRoot exposes the root to BindingRoot users.
 */
package app.viewbinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

import binding.BindingRoot;

public final class ButtonGridBinding implements BindingRoot {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final AppCompatButton clubButtonGrid0;

    @NonNull
    public final FrameLayout clubButtonGrid0Layout;

    @NonNull
    public final AppCompatButton clubButtonGrid1;

    @NonNull
    public final FrameLayout clubButtonGrid1Layout;

    @NonNull
    public final AppCompatButton clubButtonGrid2;

    /**
     * The index-2 wrapper field is named clubButton2Layout, unlike its siblings and its
     * constructor parameter clubButtonGrid2Layout. Code reading it must use this name.
     */
    @NonNull
    public final FrameLayout clubButton2Layout;

    @NonNull
    public final AppCompatButton clubButtonGrid3;

    @NonNull
    public final FrameLayout clubButtonGrid3Layout;

    @NonNull
    public final AppCompatButton clubButtonGrid4;

    @NonNull
    public final FrameLayout clubButtonGrid4Layout;

    @NonNull
    public final AppCompatButton clubButtonGrid5;

    @NonNull
    public final FrameLayout clubButtonGrid5Layout;

    /**
     * Arguments alternate button, wrapper for indices 0 through 5. All buttons share one type and
     * all wrappers share another, so swapping two indices compiles and silently mislabels them.
     */
    public ButtonGridBinding(@NonNull FrameLayout rootView, @NonNull AppCompatButton clubButtonGrid0, @NonNull FrameLayout clubButtonGrid0Layout, @NonNull AppCompatButton clubButtonGrid1, @NonNull FrameLayout clubButtonGrid1Layout, @NonNull AppCompatButton clubButtonGrid2, @NonNull FrameLayout clubButtonGrid2Layout, @NonNull AppCompatButton clubButtonGrid3, @NonNull FrameLayout clubButtonGrid3Layout, @NonNull AppCompatButton clubButtonGrid4, @NonNull FrameLayout clubButtonGrid4Layout, @NonNull AppCompatButton clubButtonGrid5, @NonNull FrameLayout clubButtonGrid5Layout) {
        this.rootView = rootView;
        this.clubButtonGrid0 = clubButtonGrid0;
        this.clubButtonGrid0Layout = clubButtonGrid0Layout;
        this.clubButtonGrid1 = clubButtonGrid1;
        this.clubButtonGrid1Layout = clubButtonGrid1Layout;
        this.clubButtonGrid2 = clubButtonGrid2;
        this.clubButton2Layout = clubButtonGrid2Layout;
        this.clubButtonGrid3 = clubButtonGrid3;
        this.clubButtonGrid3Layout = clubButtonGrid3Layout;
        this.clubButtonGrid4 = clubButtonGrid4;
        this.clubButtonGrid4Layout = clubButtonGrid4Layout;
        this.clubButtonGrid5 = clubButtonGrid5;
        this.clubButtonGrid5Layout = clubButtonGrid5Layout;
    }


    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
