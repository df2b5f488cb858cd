/*
 * RecyclerView row holder for one notification setting. The constructor looks up the description
 * text, the switch and the content frame, and sends every tap on the row to the shared click
 * listener together with the adapter position. bind() fills the text from the setting's
 * description resource and the switch from its checked flag. It then stores an enabled value and a
 * checked value as view tags, so the listener can read the row's state from the clicked view.
 */
package br.com.ralratro.cartolafc.presentation.ui.viewholder;

import android.content.Context;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.SwitchCompat;
import android.view.View;
import android.widget.FrameLayout;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.model.entities.NotificationSettingVO;
import br.com.ralratro.cartolafc.presentation.ui.adapter.RecyclerViewClickListener;

public class NotificationSettingsLastItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    /**
     * Receives every tap on the row. It is set once in the constructor and never replaced.
     */
    final RecyclerViewClickListener recyclerViewClickListener;

    Context context;
    AppCompatTextView textViewDescription;
    SwitchCompat switchChecked;
    FrameLayout content;

    public NotificationSettingsLastItemViewHolder(View itemView, RecyclerViewClickListener recyclerViewClickListener) {
        super(itemView);
        this.recyclerViewClickListener = recyclerViewClickListener;

        this.context = itemView.getContext();

        this.content = (FrameLayout) itemView.findViewById(R.id.view_notification_settings_item_content);
        this.switchChecked = (SwitchCompat) itemView.findViewById(R.id.view_notification_settings_item_switch);
        this.textViewDescription = (AppCompatTextView) itemView.findViewById(R.id.view_notification_settings_item_text_view_description);

        itemView.setOnClickListener(this);

        // Disable because we handle manually.
        switchChecked.setClickable(false);
    }

    public void bind(NotificationSettingVO notificationSettingVO) {

        textViewDescription.setText(context.getString(notificationSettingVO.getUrbanSettings().getDescriptionId()));
        switchChecked.setChecked(notificationSettingVO.isChecked());

        // Copies the switch state back into the value object, so both hold the same value after
        // binding.
        notificationSettingVO.setChecked(switchChecked.isChecked());

        // This row always tags itself as enabled, whatever the setting holds.
        itemView.setTag(R.id.notification_enabled, true);

        itemView.setTag(R.id.notification_checked, switchChecked.isChecked());
    }

    @Override
    public void onClick(View v) {
        // getAdapterPosition() gives the row's current adapter position. It can be
        // RecyclerView.NO_POSITION while an adapter update is still pending.
        recyclerViewClickListener.onClick(v, getAdapterPosition());
    }
}
