/*
 * Binds a ConstraintLayout header that contains titles, images and several single-TextView
 * sub-blocks. inflate looks up each child by id in a fixed order and wraps some of them in
 * LabelBinding, TitleBinding, SingleTextBinding or DualLayoutBinding. It returns the finished
 * binding only when every lookup succeeds, and otherwise throws for the first child that is
 * missing. The constructor just stores what inflate gives it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.BindingRoot;

public final class HeaderLayoutBinding implements BindingRoot {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final SingleTextBinding leftItem;
    @NonNull
    public final SingleTextBinding rightItem;
    /**
     * Holds the child with id downgrade_league_subtitle, while subtitleText holds
     * downgrade_league_title; the field names and ids do not line up.
     */
    @NonNull
    public final LabelBinding centerItem;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TitleBinding headerItem;
    @NonNull
    public final ImageView leftImage;
    @NonNull
    public final ImageView rightImage;
    /**
     * Its rootView and secondLayout are the same downgrade_league_divider LinearLayout.
     */
    @NonNull
    public final DualLayoutBinding footerBinding;
    @NonNull
    public final ConstraintLayout rootView;

    public HeaderLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
                             @NonNull SingleTextBinding leftItem, @NonNull SingleTextBinding rightItem,
                             @NonNull LabelBinding centerItem, @NonNull TextView subtitleText,
                             @NonNull TitleBinding headerItem, @NonNull ImageView leftImage,
                             @NonNull ImageView rightImage, @NonNull DualLayoutBinding footerBinding) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.leftItem = leftItem;
        this.rightItem = rightItem;
        this.centerItem = centerItem;
        this.subtitleText = subtitleText;
        this.headerItem = headerItem;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.footerBinding = footerBinding;
    }

    @NonNull
    public static HeaderLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // attachToRoot is false, so viewGroup only gives layout params and may be null; the caller
        // adds the root itself.
        View view = layoutInflater.inflate(R.layout.view_holder_competition_knockout, viewGroup, false);
        // id always holds the child being looked up, so it names the missing one on failure
        int id = R.id.actives_knockout_name;
        TextView titleText = ViewBindings.findChildViewById(view, id);
        if (titleText != null) {
            id = R.id.actives_league_content;
            // The LinearLayout with id actives_league_content must exist but is not stored;
            // removing it from the layout makes inflate throw.
            if ((LinearLayout) ViewBindings.findChildViewById(view, id) != null) {
                id = R.id.melvi_vo_separator_one;
                View leftView = ViewBindings.findChildViewById(view, id);
                if (leftView != null) {
                    // The found view is cast straight to TextView, so if a view with this id has
                    // another type it throws ClassCastException, not the NullPointerException
                    // below.
                    SingleTextBinding leftItem = new SingleTextBinding((TextView) leftView);
                    id = R.id.melvi_vo_separator_two;
                    View rightView = ViewBindings.findChildViewById(view, id);
                    if (rightView != null) {
                        SingleTextBinding rightItem = new SingleTextBinding((TextView) rightView);
                        id = R.id.downgrade_league_subtitle;
                        View centerView = ViewBindings.findChildViewById(view, id);
                        if (centerView != null) {
                            LabelBinding centerItem = new LabelBinding((TextView) centerView);
                            id = R.id.downgrade_league_title;
                            TextView subtitleText = ViewBindings.findChildViewById(view, id);
                            if (subtitleText != null) {
                                id = R.id.actives_knockout_phase;
                                View headerView = ViewBindings.findChildViewById(view, id);
                                if (headerView != null) {
                                    TitleBinding headerItem = new TitleBinding((TextView) headerView);
                                    id = R.id.downgrade_league_president;
                                    ImageView leftImage = ViewBindings.findChildViewById(view, id);
                                    if (leftImage != null) {
                                        id = R.id.actives_knockout_trophy;
                                        ImageView rightImage = ViewBindings.findChildViewById(view, id);
                                        if (rightImage != null) {
                                            id = R.id.actives_league_members_label;
                                            // Another child that is checked but not kept: the
                                            // members label only has to be present.
                                            if ((TextView) ViewBindings.findChildViewById(view, id) != null) {
                                                id = R.id.downgrade_league_divider;
                                                View footerView = ViewBindings.findChildViewById(view, id);
                                                if (footerView != null) {
                                                    LinearLayout footerLayout = (LinearLayout) footerView;
                                                    // One LinearLayout is passed as both arguments
                                                    // because the divider has no separate inner layout
                                                    // to hand over.
                                                    DualLayoutBinding footerBinding = new DualLayoutBinding(footerLayout, footerLayout);
                                                    // The root cast needs the layout's top element to be
                                                    // a ConstraintLayout.
                                                    return new HeaderLayoutBinding((ConstraintLayout) view, titleText, leftItem, rightItem, centerItem, subtitleText, headerItem, leftImage, rightImage, footerBinding);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null. For example, if everything up to the trophy
        // image was found and the members label is missing, id is actives_league_members_label and
        // the message ends with that full resource name.
        String resName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
