/*
 * Header holder for sections of the notification settings list. bindSection chooses the title and
 * whether the content block and the extra image are visible, based on the section tag. It adds top
 * spacing only for tag 1, and it dims the content to half opacity when the global setting is off.
 * One LayoutParams object is built in the constructor and reused by every bind, which overwrites
 * its margins each time.
 */
package br.com.ralratro.cartolafc.presentation.ui.viewholder;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.model.entities.SectionNotificationSettingsVO;

public class NotificationSettingsSectionViewHolder extends RecyclerView.ViewHolder {

    /**
     * Created once and changed in setupMargin on every bind. The item view keeps a reference to
     * this same object.
     */
    LinearLayout.LayoutParams layoutParams;

    LinearLayoutCompat sectionContent;
    AppCompatTextView sectionName;
    AppCompatImageView sectionImagePro;

    public NotificationSettingsSectionViewHolder(View itemView) {
        super(itemView);

        layoutParams = new LinearLayout.LayoutParams
                (LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        sectionContent = (LinearLayoutCompat) itemView.findViewById(R.id.view_item_section_content);
        sectionName = (AppCompatTextView) itemView.findViewById(R.id.view_item_section_textview);
        sectionImagePro = (AppCompatImageView) itemView.findViewById(R.id.view_item_section_imageview_pro);
    }

    public void bindSection(SectionNotificationSettingsVO sectionNotificationSettingsVO, boolean isGlobalEnabledSetting) {
        switch (sectionNotificationSettingsVO.getTag()) {
            case 0: // Free section
                sectionName.setText(R.string.view_notification_settings_title_free);
                sectionContent.setVisibility(View.VISIBLE);
                sectionImagePro.setVisibility(View.GONE);
                break;
            case 1: // Pro section
                sectionName.setText(R.string.view_notification_settings_title_pro);
                sectionContent.setVisibility(View.VISIBLE);
                sectionImagePro.setVisibility(View.VISIBLE);
                break;
            // Any tag other than 0 or 1 clears the title and hides both the content block and the
            // image, which leaves an empty header.
            default:
                sectionName.setText("");
                sectionContent.setVisibility(View.GONE);
                sectionImagePro.setVisibility(View.GONE);
                break;
        }

        // Only tag 1 gets the extra top margin. Tag 0 and every other tag get none.
        setupMargin(sectionNotificationSettingsVO.getTag() == 1);

        float alpha = (1.0f);
        // Only sectionContent is dimmed. For example, when the global setting is off, the content
        // is drawn at 0.5 alpha and everything else stays opaque.
        if (!isGlobalEnabledSetting) {
            alpha = (0.5f);
        }

        sectionContent.setAlpha(alpha);
    }

    private void setupMargin(boolean isSpecialSection) {
        int spacingsNone = 0;
        // getDimension returns pixels as a float, and the cast truncates it. For example, 15.75f
        // becomes 15.
        int spacingsFour = (int) itemView.getResources().getDimension(R.dimen.spacings_four);
        int spacingsOne = (int) itemView.getResources().getDimension(R.dimen.spacings_one);

        // Margins -> left, top, right, bottom.
        layoutParams.setMargins(spacingsNone, (isSpecialSection) ? spacingsFour : spacingsNone, spacingsNone, spacingsOne);

        // Passing the params in again makes the view lay itself out anew, so the changed margins
        // are applied.
        itemView.setLayoutParams(layoutParams);
    }
}
