/*
 * Shows a maintenance notice with a colored status bar, custom fonts and a slide-in transition
 * applied once the views bind. The screen can be left three ways: the cancel button returns
 * MAINTENANCE_RESULT, back returns RESULT_CANCELED, and the other button opens the news link in a
 * browser chosen by the user without closing the screen. Callers can tell cancel from back by
 * these result codes.
 */
package br.com.ralratro.cartolafc.presentation.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.common.Links;
import br.com.ralratro.cartolafc.model.event.http.BaseErrorEvent;
import br.com.ralratro.cartolafc.presentation.ui.fonts.FontType;
import br.com.ralratro.cartolafc.presentation.ui.fonts.FontTypeImpl;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_market_maintenance)
public class MaintenanceActivity extends BaseActivity implements MaintenanceView {

    public static final int MAINTENANCE = 5846;
    /**
     * Result code for the cancel button, distinct from the RESULT_CANCELED that back press sets.
     */
    public static final int MAINTENANCE_RESULT = 58746;

    @ViewById(R.id.activity_market_maintenance_title)
    AppCompatTextView appCompatTextViewTitle;

    @ViewById(R.id.activity_market_maintenance_description)
    AppCompatTextView appCompatTextViewDescription;

    @Bean(FontTypeImpl.class)
    FontType fontTypeImpl;

    @AfterViews
    void afterViews() {
        setStatusBarColor(R.color.primary);
        startAnimation();
        setTypeFace();
    }

    @Override
    public void setStatusBarColor(int color) {
        // setStatusBarColor exists only from API 21, so older devices keep their default status
        // bar; the system-bar-backgrounds flag is needed for the color to be drawn.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // The argument is a color resource id, resolved here to an actual color value.
            window.setStatusBarColor(ContextCompat.getColor(this, color));
        }
    }

    @Override
    public void setTypeFace() {
        appCompatTextViewTitle.setTypeface(fontTypeImpl.getProximaNovaExtraBold());
        appCompatTextViewDescription.setTypeface(fontTypeImpl.getOpenSansRegular());
    }

    @Click(R.id.activity_market_maintenance_cancel_button)
    void clickBack() {
        // Clears the primary status bar color before the screen closes.
        setStatusBarColor(android.R.color.transparent);
        setResult(MAINTENANCE_RESULT);
        finish();
        overridePendingTransition(R.anim.anim_slide_out_bottom_sort_filter, R.anim.anim_slide_out_top_sort_filter);
    }

    @Click(R.id.activity_market_maintenance_btn)
    void clickOpenWebURL() {
        try {
            // String.valueOf turns the link constant into the text Uri.parse needs.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.valueOf(Links.NEWS)));
            // A chooser lets the user pick which app opens the link.
            startActivity(Intent.createChooser(intent,  getString(R.string.chooser_title)));
        } catch (ActivityNotFoundException e) {
            // Reached when no installed app can handle the link.
            Toast.makeText(this, getString(R.string.not_found_activity), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED);
        finish();
        overridePendingTransition(R.anim.anim_slide_out_bottom_sort_filter, R.anim.anim_slide_out_top_sort_filter);
    }

    @Override
    int layoutResId() {
        // The generated subclass sets the layout in onCreate.
        return 0;
    }

    @Override
    public void startAnimation() {
        // Run from afterViews, so it sets the transition used while this screen opens.
        overridePendingTransition(R.anim.anim_screen_slide_in_top, R.anim.anim_screen_slide_out_bottom);
    }

    protected void handleErrorAndShouldContinueToDefault(BaseErrorEvent errorEvent) {}

    public void onErrorRetry() {

    }

    public void onErrorClosed() {

    }
}
