/*
 * Shows the confirmation for a newly created team. afterViews fills in the team and user names and
 * loads the shield, shirt and user images, each with its own placeholder drawable, then sends the
 * screen tracking event. Both startNewSeason and the back button go through onBackPressed, which
 * redirects to home before the normal back handling.
 */
package br.com.ralratro.cartolafc.presentation.ui.activity;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.common.TextUtils;

import com.selvoro.cartolafc.common.ImageLoader;

public class CreatedTeamActivity extends BaseActivity {
    static final String TEAM_NAME = "TEAM_NAME";
    static final String TEAM_PLAYER_NAME = "TEAM_PLAYER_NAME";
    static final String TEAM_SHIELD_URL = "TEAM_SHIELD_URL";
    static final String TEAM_SHIRT_URL = "TEAM_SHIRT_URL";
    static final String TEAM_USER_URL = "TEAM_USER_URL";

    String teamName;
    String userName;
    String shieldUrl;
    String shirtUrl;
    String userUrl;

    AppCompatTextView textViewTeam;
    AppCompatTextView textViewUser;
    AppCompatImageView imageViewUser;
    AppCompatImageView imageViewShirt;
    AppCompatImageView imageViewShield;

    void afterViews() {
        // validText receives the raw fields, which may be null.
        textViewTeam.setText(TextUtils.validText(getBaseContext(), teamName));
        textViewUser.setText(TextUtils.validText(getBaseContext(), userName));

        ImageLoader.downloadImage(shieldUrl, ContextCompat.getDrawable(this, R.drawable.vector_shield), imageViewShield);
        ImageLoader.downloadImage(shirtUrl, ContextCompat.getDrawable(this, R.drawable.vector_shirt_vector), imageViewShirt);
        // Only the user picture gets the circle transform.
        ImageLoader.downloadImage(userUrl, ContextCompat.getDrawable(this, R.drawable.shape_user_icon), ImageLoader.circleTransform(), imageViewUser);
        tracking.sendScreen("#!/bem-vindo/criar-time/time-criado");
    }

    @Override int layoutResId() {
        return 0;
    }

    void startNewSeason() {
        // Routes through onBackPressed so the home redirect runs.
        onBackPressed();
    }

    @Override public void onBackPressed() {
        // The redirect is issued before super.onBackPressed finishes this activity.
        redirectToHome();
        super.onBackPressed();
    }
}
