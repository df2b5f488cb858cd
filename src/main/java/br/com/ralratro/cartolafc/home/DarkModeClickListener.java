package br.com.ralratro.cartolafc.home;

import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;

/**
 * The drawer header's hidden dark mode switch: each tap turns the app's night mode on or off.
 */
public final class DarkModeClickListener implements View.OnClickListener {

    public static final DarkModeClickListener INSTANCE = new DarkModeClickListener();

    private DarkModeClickListener() {
    }

    @Override
    public void onClick(View view) {
        boolean night = AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES;
        AppCompatDelegate.setDefaultNightMode(night ? AppCompatDelegate.MODE_NIGHT_NO : AppCompatDelegate.MODE_NIGHT_YES);
    }
}
