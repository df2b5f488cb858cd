/*
 * Renders a section header for the notification settings list from a UrbanVO. The item's type
 * picks the title text and whether the badge shows, and the health and edt flags dim the whole row
 * to half opacity. Its view fields are filled in by SettingsNotificationSectionViewHolder_ after
 * inflation, so bind can only run once that has happened.
 */
package br.com.ralratro.cartolafc.presentation.ui.viewholder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.model.entities.UrbanVO;

@SuppressLint("ViewConstructor")
@EViewGroup(R.layout.view_holder_notification_settings_section)
public class SettingsNotificationSectionViewHolder extends BaseViewHolder<UrbanVO> implements RecyclerViewWrapper.Binder<UrbanVO> {

    @ViewById
    AppCompatImageView imageViewBadge;
    @ViewById
    AppCompatTextView textViewTitle;
    @ViewById
    View viewContentRoot;

    public SettingsNotificationSectionViewHolder(final Context context) {
        super(context);
    }

    /**
     * Types other than TYPE_HINT_PRO and TYPE_HINT_FREE fall to the default branch and leave the
     * views exactly as the previous bind left them.
     */
    public void bind(final UrbanVO item, final boolean health, final boolean edt) {

        switch (item.getType()) {
            case UrbanVO.TYPE_HINT_PRO:
                // The pro header is dimmed when either flag is false; for example, health true and
                // edt false gives alpha 0.5.
                viewContentRoot.setAlpha(!health || !edt ? 0.5f : 1.0f);
                textViewTitle.setText(R.string.view_settings_notification_section_text_view_pro);
                imageViewBadge.setVisibility(View.VISIBLE);
                break;
            case UrbanVO.TYPE_HINT_FREE:
                viewContentRoot.setAlpha(!health ? 0.5f : 1.0f);
                textViewTitle.setText(R.string.view_settings_notification_section_text_view_free);
                imageViewBadge.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }
}
