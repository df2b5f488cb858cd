/*
 * Routes a click to one of two behaviours picked by the action code given at construction, and
 * casts target and payload to the types that action expects. Action 0 handles a tap on a color
 * item: it passes the item's ColorViewModel to the holder's selection callback and then announces
 * the choice for accessibility. Any other action closes a SubstituteBottomSheetFragment and
 * reports the athlete id as deselected to its presenter. If the action and the object types don't
 * match, the cast throws a ClassCastException when the click happens.
 */
package com.selvoro.cartolafc.customization.color.colorselector.view;

import android.view.View;

import app.dialog6.SelectionListener;
import app.dialog6.SubstituteBottomSheetFragment;
import app.dialog6.SubstituteBottomSheetViewModel;
import app.ui.binding4.ColorItemBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ColorSelectorClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;
    public final Object payload;

    public ColorSelectorClickListener(final int action, final Object target, final Object payload) {
        this.action = action;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(final View view) {
        int finalAction = action;
        Object finalTarget = target;
        Object finalPayload = payload;

        switch (finalAction) {
            // Action 0: target is a ColorViewHolder and payload is the ColorViewModel it shows. The
            // selection callback is optional, but the announcement is always made.
            case 0:
                final ColorViewHolder vh = (ColorViewHolder) finalTarget;
                final ColorViewModel model = (ColorViewModel) finalPayload;
                Function1<? super ColorViewModel, Unit> unit = vh.onSelected;
                if (unit != null) {
                    unit.invoke(model);
                }
                ColorItemBinding itemBinding = vh.binding;
                // The spoken text is a localized template filled in with the model's content
                // description. The template is resolved through the item's root view context.
                itemBinding.colorPreview
                    .announceForAccessibility(itemBinding.rootView.getContext().getString(R.string.accessibility_customization_selected_title, model.getContentDescription()));
                break;
            default:
                final SubstituteBottomSheetFragment fragment = (SubstituteBottomSheetFragment) finalTarget;
                final SubstituteBottomSheetViewModel selected = (SubstituteBottomSheetViewModel) finalPayload;
                // The sheet is dismissed before the presenter is called, so the deselection is
                // reported after the close was requested. A null presenter skips the report but
                // still closes the sheet.
                fragment.dismiss();
                SelectionListener listener = fragment.presenter;
                if (listener != null) {
                    listener.onDeselected(selected.getMelviVo().getAthleteId());
                }
                break;
        }
    }
}
