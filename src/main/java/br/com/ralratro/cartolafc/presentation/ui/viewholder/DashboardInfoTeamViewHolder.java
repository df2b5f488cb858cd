/*
 * Binds the dashboard card for the user's team: shield and shirt images, a pro badge, the last
 * points and the heritage value. The constructor caches the shield and shirt placeholders and
 * finds the views, and bind reads every value from a DashboardVO. Numbers are formatted with
 * Locale.ENGLISH, so the decimal separator is a dot whatever the device locale.
 */
package br.com.ralratro.cartolafc.presentation.ui.viewholder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.model.entities.DashboardVO;

import com.squareup.picasso.Picasso;

import java.util.Locale;

public class DashboardInfoTeamViewHolder extends DashboardBaseViewHolder {

    Context context;
    /**
     * Both placeholders also supply the width and height that remote images are resized to.
     */
    Drawable shieldDrawable;
    Drawable shirtDrawable;
    AppCompatImageView imageViewShirt;
    AppCompatImageView imageViewShield;
    AppCompatImageView imageViewPro;
    AppCompatTextView textViewPoints;
    AppCompatTextView textViewHeritage;

    public DashboardInfoTeamViewHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
        shieldDrawable = ContextCompat.getDrawable(context, R.drawable.vector_shield_big);
        shirtDrawable = ContextCompat.getDrawable(context, R.drawable.placeholder_white_shirt);

        imageViewShirt = (AppCompatImageView) itemView.findViewById(R.id.view_dashboard_info_team_shirt_image);
        imageViewShield = (AppCompatImageView) itemView.findViewById(R.id.view_dashboard_info_team_shield_image);
        imageViewPro = (AppCompatImageView) itemView.findViewById(R.id.view_dashboard_info_team_pro_image);
        textViewPoints = (AppCompatTextView) itemView.findViewById(R.id.view_dashboard_info_team_last_point_value_text);
        textViewHeritage = (AppCompatTextView) itemView.findViewById(R.id.view_dashboard_info_team_heritage_value_text);
    }

    public void bind(DashboardVO dashboardItemVO) {
        String shieldImage = dashboardItemVO.getShieldImage();
        // Without a URL no request is made, so the view keeps whatever it currently shows.
        if (shieldImage != null && !shieldImage.isEmpty()) {
            Picasso.with(context)
                    .load(shieldImage)
                    .placeholder(shieldDrawable)
                    .resize(shieldDrawable.getIntrinsicWidth(), shieldDrawable.getIntrinsicHeight())
                    .into(imageViewShield);
        }

        String shirtImage = dashboardItemVO.getShirtImage();
        if (shirtImage != null && !shirtImage.isEmpty()) {
            Picasso.with(context)
                    .load(shirtImage)
                    .placeholder(shirtDrawable)
                    .resize(shirtDrawable.getIntrinsicWidth(), shirtDrawable.getIntrinsicHeight())
                    .into(imageViewShirt);
        }

        // The badge is removed from layout with GONE, not just hidden, when the team is not pro.
        imageViewPro.setVisibility(dashboardItemVO.isPro() ? View.VISIBLE : View.GONE);
        // Two decimals with a dot, for example 52.3 becomes 52.30; getLastPoints must return a
        // floating-point value, or the format throws.
        textViewPoints.setText(String.format(Locale.ENGLISH, "%.2f", dashboardItemVO.getLastPoints()));
        // The cs_value string resource is the format pattern, so it must contain a specifier that
        // accepts the heritage value.
        textViewHeritage.setText(String.format(Locale.ENGLISH, context.getString(R.string.cs_value), dashboardItemVO.getHeritage()));
    }
}
