/*
 * Gives access to the app's preference store and wipes it selectively: clear removes every stored
 * entry except four keys, which survive the wipe.
 */
package br.com.ralratro.cartolafc.common;

import android.content.SharedPreferences;

import br.com.ralratro.cartolafc.repository.Preferences_;

import org.androidannotations.annotations.sharedpreferences.Pref;

import java.util.Map;

public class PreferencesLoader {

    @Pref
    Preferences_ preferences;

    public Preferences_ getPreferences() {
        return preferences;
    }
    
    public void clear(){

        Map preferencesMap = preferences.getSharedPreferences().getAll();
        SharedPreferences.Editor editor =  preferences.getSharedPreferences().edit();

        for (Object entry: preferencesMap.entrySet()) {

            Map.Entry<String, ?> preference = (Map.Entry<String, ?>) entry;

            if (!preference.getKey().equals(preferences.onboardingHashId().key())
                    && !preference.getKey().equals(preferences.notificationsById().key())
                    && !preference.getKey().equals(preferences.newsId().key())
                    && !preference.getKey().equals(preferences.warnToMountTeam().key())){

                editor.remove(preference.getKey()).apply();
            }
        }
    }
}
