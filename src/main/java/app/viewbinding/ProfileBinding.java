/*
 * Holds the views of a profile screen under a LinearLayoutCompat root: name, points, team-name and
 * position texts, two CustomViewProfile views, a Group, a team RecyclerView and a toolbar. Views
 * reach it only through the constructor, and getRoot returns the root.
 */
package app.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.selvoro.cartolafc.coreview.view.CustomViewProfile;

import binding.BindingRoot;

public final class ProfileBinding implements BindingRoot {
    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatTextView name;

    @NonNull
    public final AppCompatTextView point;

    @NonNull
    public final AppCompatTextView teamName;

    @NonNull
    public final AppCompatTextView position;

    @NonNull
    public final CustomViewProfile profileView;

    /**
     * A ConstraintLayout Group, a helper that applies visibility to the views it references rather
     * than a container of its own.
     */
    @NonNull
    public final Group profileViewGroup;

    @NonNull
    public final CustomViewProfile selectFlagTeam;

    @NonNull
    public final RecyclerView teamList;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Parameter order is name, teamName, point, position, which differs from the field order. All
     * four are AppCompatTextView, so passing them in field order compiles and swaps point with
     * teamName. profileView and selectFlagTeam also share a type, so they can be swapped the same
     * way.
     */
    public ProfileBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatTextView name, @NonNull AppCompatTextView teamName, @NonNull AppCompatTextView point, @NonNull AppCompatTextView position, @NonNull CustomViewProfile profileView, @NonNull Group profileViewGroup, @NonNull CustomViewProfile selectFlagTeam, @NonNull RecyclerView teamList, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.name = name;
        this.teamName = teamName;
        this.point = point;
        this.position = position;
        this.profileView = profileView;
        this.profileViewGroup = profileViewGroup;
        this.selectFlagTeam = selectFlagTeam;
        this.teamList = teamList;
        this.toolbar = toolbar;
    }


    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
