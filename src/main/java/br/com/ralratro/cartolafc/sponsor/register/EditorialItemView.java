/*
 * A list row view for one EditorialVO: it inflates its layout into itself and finds the inner
 * CustomSponsorItem by id on first use. Binding pushes the item into that child and runs its bind,
 * then sets an accessibility description chosen from the item's enabled and selected flags. Click
 * listeners and cleanup go to the same child, not to this layout.
 */
package br.com.ralratro.cartolafc.sponsor.register;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import br.com.ralratro.cartolafc.model.entities.EditorialVO;
import br.com.ralratro.cartolafc.sponsor.leave.CustomSponsorItem;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

import recycler.ItemViewHolder;

public final class EditorialItemView extends RelativeLayout implements ItemViewHolder.ItemBinder<EditorialVO> {
    @NotNull
    public final Lazy sponsorItem;

    private final CustomSponsorItem getCustomSponsorItem() {
        return (CustomSponsorItem)this.sponsorItem.getValue();
    }

    @Override
    public final void bind(int position, EditorialVO item) {
        String description2;
        EditorialVO itemObj = item;
        CustomSponsorItem customSponsorItem = this.getCustomSponsorItem();
        // The fields are set before bind() so the bind sees this item and type.
        customSponsorItem.setSelectionState(3122);
        customSponsorItem.setEditorial(itemObj);
        customSponsorItem.bind();
        // The content description goes on the same child, typed only as View for this call.
        View sponsorItemView = this.getCustomSponsorItem();
        // Accessibility text depends on whether the sponsor is available and selected
        if (itemObj.isEnable()) {
            // Selection only counts for an enabled item: a disabled item gets the disabled text
            // even when selected, and only the selected text adds the description after the
            // sponsor name.
            if (itemObj.isSelected()) {
                Object[] objArray = (new Object[]{itemObj.getSponsorName(), itemObj.getDescription()});
                description2 = this.getResources().getString(R.string.activity_team_sponsor_registration_content_description_sponsorship_selected, objArray);
            } else {
                Object[] objArray = (new Object[]{itemObj.getSponsorName()});
                description2 = this.getResources().getString(R.string.activity_team_sponsor_registration_content_description_sponsorship_enabled, objArray);
            }
        } else {
            Object[] objArray = (new Object[]{itemObj.getSponsorName()});
            description2 = this.getResources().getString(R.string.activity_team_sponsor_registration_content_description_sponsorship_disabled, objArray);
        }

        sponsorItemView.setContentDescription(description2);
    }

    @Override
    public final void setClickListener(OnClickListener onClickListener) {
        // The listener is set on the inner item, so it fires only for touches that land on that
        // child.
        this.getCustomSponsorItem().setOnClickListener(onClickListener);
    }

    @Override
    public final void cleanUp() {
        this.getCustomSponsorItem().clearSponsorImage();
    }

    public EditorialItemView(Context context) {
        super(context, null, 0);
        final EditorialItemView itemView = this;

        this.sponsorItem = LazyKt.lazy(new Function0<CustomSponsorItem>() {
            @NotNull
            public final CustomSponsorItem invoke() {
                return (CustomSponsorItem)itemView.findViewById(R.id.editorial_view);
            }

        });
        // Attaching the inflated layout to this view puts editorial_view under it, which the lazy
        // lookup needs.
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.view_holder_editorial, this, true);
    }
}
