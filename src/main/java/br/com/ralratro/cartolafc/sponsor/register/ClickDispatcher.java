package br.com.ralratro.cartolafc.sponsor.register;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import com.selvoro.cartolafc.favorite.filter.view.FavoriteFilterLayout;
import com.selvoro.obderix.connect.mobile.externaluseragentauth.exception.UnsupportedBrowserErrorActivity;
import com.google.android.material.R;
import com.google.android.material.color.MaterialColors;

import databinding.FavoriteFilterBinding;
import app.dialog2.ConfirmDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Shared click listener; kind selects which target's handler runs
public final class ClickDispatcher implements View.OnClickListener {
    public ClickDispatcher(KeyEvent.Callback target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public final int kind;
    public final KeyEvent.Callback target;

    @Override
    public final void onClick(View view) {
        boolean enabled;
        FavoriteFilterBinding filterBinding;
        Function1<Boolean, Unit> function1;
        Function0<Unit> function0;
        // Each kind expects its own target type. A mismatched target throws ClassCastException at
        // the cast.
        switch (this.kind) {
            // Any kind other than 0, 1 or 2 is treated as the back action.
            default:
                {
                    ComponentActivity activity = (UnsupportedBrowserErrorActivity)this.target;
                    activity.onBackPressed();
                    return;
                }
            case 1:
                // The negative callback is optional. The dialog is dismissed whether or not it is
                // set.
                function0 = ((ConfirmDialog)this.target).onNegative;
                if (function0 != null) function0.invoke();
                ((ConfirmDialog)this.target).dismiss();
                return;
            case 0:
                TeamSponsorRegistrationActivity.confirmSponsorArmiture((TeamSponsorRegistrationActivity)this.target);
                return;
            case 2:
                // The flag is flipped and stored first, so the visuals and the listener below both
                // see the new value.
                enabled = ((FavoriteFilterLayout)this.target).filterEnabled = !((FavoriteFilterLayout)this.target).filterEnabled;
                filterBinding = ((FavoriteFilterLayout)this.target).binding;
                if (enabled) {
                    ImageView imageView = filterBinding.imageView;
                    // Enabled state uses the "activated" description and icon and a themed text
                    // color.
                    imageView.setContentDescription("Filtro de favoritos, ativado.");
                    imageView.setImageResource(2131231815);
                    TextView textView = filterBinding.textView;
                    textView.setTextColor(MaterialColors.getColor(textView, 2130968869));
                } else {
                    ImageView imageView = filterBinding.imageView;
                    imageView.setContentDescription("Filtro de favoritos, desativado.");
                    imageView.setImageResource(2131231816);
                    // Disabled state falls back to the Material colorOnSurface attribute.
                    int colorOnSurface = R.attr.colorOnSurface;
                    TextView textView = filterBinding.textView;
                    textView.setTextColor(MaterialColors.getColor(textView, colorOnSurface));
                }
                function1 = ((FavoriteFilterLayout)this.target).onFilterChanged;
                // The listener is optional and receives the value after the toggle.
                if (function1 != null) function1.invoke(((FavoriteFilterLayout)this.target).filterEnabled);
                return;
        }
    }
}
