/*
 * Renders one notification setting as a row holding a description and a checkbox. The checkbox is
 * not clickable itself, so taps go to the row, and onClick reports the row's adapter position to
 * the RecyclerViewClickListener. bind decides the checked state, writes it back into the
 * NotificationSettingVO, and records it in the item view's tags. It also dims the row and turns
 * off clicking when push is not allowed.
 */
package br.com.ralratro.cartolafc.presentation.ui.viewholder;

import android.content.Context;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.model.entities.NotificationSettingVO;
import br.com.ralratro.cartolafc.presentation.ui.adapter.RecyclerViewClickListener;

public class NotificationSettingsItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    FrameLayout content;
    AppCompatTextView textViewDescription;
    AppCompatCheckBox switchChecked;
    final RecyclerViewClickListener recyclerViewClickListener;
    Context context;

    public NotificationSettingsItemViewHolder(final View view, RecyclerViewClickListener recyclerTouchListener) {
        super(view);
        recyclerViewClickListener = recyclerTouchListener;
        context = view.getContext();
        content = (FrameLayout) view.findViewById(R.id.view_notification_settings_item_content);
        switchChecked = (AppCompatCheckBox) view.findViewById(R.id.view_notification_settings_item_switch);
        textViewDescription = (AppCompatTextView) view.findViewById(R.id.view_notification_settings_item_text_view_description);
        itemView.setOnClickListener(this);
        // With the checkbox not clickable, the row's click listener handles every tap, and the
        // checked state changes only through bind.
        switchChecked.setClickable(false);
    }

    public void bind(NotificationSettingVO item, boolean enabled, boolean allowedPush) {
        // The description text comes from a string resource id held by the item's settings.
        textViewDescription.setText(context.getString(item.getUrbanSettings().getDescriptionId()));

        // The box is checked only when both the setting is enabled and the item is checked. For
        // example, enabled false with item true gives unchecked.
        switchChecked.setChecked(enabled && item.isChecked());
        // Writes the shown state back into the model, so in that example the item itself becomes
        // unchecked.
        item.setChecked(switchChecked.isChecked());

        // Both flags are kept as tags on the row, so the click handler can read them from the
        // view.
        itemView.setTag(R.id.notification_enabled, enabled);
        itemView.setTag(R.id.notification_checked, switchChecked.isChecked());

        // When push is not allowed, the row stops taking clicks and its content is drawn at half
        // opacity.
        itemView.setClickable(allowedPush);
        content.setAlpha((allowedPush ? 1f : 0.5f));
    }

    @Override
    public void onClick(final View view) {
        // getAdapterPosition returns RecyclerView.NO_POSITION when the holder is not currently
        // bound to a position.
        recyclerViewClickListener.onClick(view, getAdapterPosition());
    }
}
