/*
 * Observer for a LiveData value whose reaction is fixed by the integer kind given at construction.
 * In kind 0 it shows the registration message as a short toast. It may then return the slug to the
 * caller under the result code carried in the launching intent, and it finishes the activity. Any
 * other kind passes the value and target to TalmeRoActivity.bindRanking, which casts both.
 */
package com.selvoro.cartolafc.league.registration.view;

import android.content.Intent;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import com.selvoro.cartolafc.minelia.ranking.change.view.TalmeRoActivity;
import com.selvoro.cartolafc.minelia.ranking.change.view.TalmeRoViewModel;

import app.edit.EditViewModel;

public final class RegistrationResultObserver implements Observer {

    /**
     * Only 0 selects the registration branch; every other value, negative ones included, falls to
     * the ranking branch.
     */
    public final int kind;
    public final AppCompatActivity target;

    public RegistrationResultObserver(AppCompatActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        int k = kind;
        AppCompatActivity t = target;
        switch (k) {
            // Kind 0 needs a LordeTiaRegistrationActivity target and a RegistrationResult
            // value, or the casts throw.
            case 0:
                LordeTiaRegistrationActivity a = (LordeTiaRegistrationActivity) t;
                EditViewModel registered = (EditViewModel) value;
                Toast.makeText(a, registered.getMessage(), Toast.LENGTH_SHORT).show();
                // getIntExtra yields 0 when the launcher put no EXTRA_RESULT_CODE, so an absent
                // extra and an explicit 0 behave the same.
                Integer s = Integer.valueOf(a.getIntent().getIntExtra("EXTRA_RESULT_CODE", 0));
                // a result code of 0 means no result is reported back
                if (s.intValue() == 0) {
                    s = null;
                }
                if (s != null) {
                    int code = s.intValue();
                    // The launching intent is reused as the result data, so the caller gets back
                    // its own extras plus EXTRA_SLUG.
                    Intent resultIntent = a.getIntent();
                    resultIntent.putExtra("EXTRA_SLUG", registered.getSlug());
                    a.setResult(code, resultIntent);
                }
                // finish runs whether or not setResult was called, so the activity closes even
                // when no result is reported.
                a.finish();
                break;
            default:
                TalmeRoActivity.bindRanking((TalmeRoActivity) t, (TalmeRoViewModel) value);
                break;
        }
    }
}
