/*
 * Builds a dialog whose content is the search_people_header layout: the constructor inflates it,
 * checks that five child views are present, sets the root as the dialog's view and attaches click
 * listeners to the discard and confirm buttons. All setup happens in the constructor, so a layout
 * lacking any required child makes construction throw instead of producing a partly wired dialog.
 */
package app.buttons;

import app.async.BaseDialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;

import com.selvoro.cartolafc.challenge.ui.SearchPeopleConfirmClickListener;
import com.selvoro.cartolafc.coreview.view.button.DefaultRedButton;
import com.selvoro.cartolafc.coreview.view.button.DefaultWhiteButton;

import br.com.ralratro.cartolafc.auth.login.view.LoginClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class ActionButtonsView extends BaseDialog {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Public callback slot; the constructor never assigns it, so it stays null until a caller sets
     * it.
     */
    public Function0<Unit> onConfirm;

    public ActionButtonsView(@NotNull Context context) {
        super(context);
        LinearLayoutCompat b;

        View rootView = LayoutInflater.from(context).inflate(R.layout.search_people_header, null, false);
        // i is set to each ID just before that ID is looked up, so when a lookup returns null the
        // exception at the end names that ID.
        int i = R.id.confirmSearch;
        DefaultWhiteButton confirmSearch = ViewBindings.findChildViewById(rootView, R.id.confirmSearch);
        if (confirmSearch != null) {
            i = R.id.discardSearch;
            DefaultRedButton discardSearch = ViewBindings.findChildViewById(rootView, R.id.discardSearch);
            if (discardSearch != null) {
                i = R.id.searchInfo;
                // The info text, icon and subtitle are only checked for presence; their references
                // are not kept.
                if (((AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.searchInfo)) != null) {
                    i = R.id.searchInfoIcon;
                    if (((ImageView) ViewBindings.findChildViewById(rootView, R.id.searchInfoIcon)) != null) {
                        i = R.id.searchInfoSubtitle;
                        if (((AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.searchInfoSubtitle)) != null) {
                            // The layout root must be a LinearLayoutCompat, or this cast throws
                            // ClassCastException.
                            b = (LinearLayoutCompat) rootView;
                            setView(b);
                            discardSearch.setOnClickListener(new SearchPeopleConfirmClickListener(this, 1));
                            confirmSearch.setOnClickListener(new LoginClickListener(this, 1));
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
