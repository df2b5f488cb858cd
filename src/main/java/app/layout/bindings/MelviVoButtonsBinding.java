package app.layout.bindings;

import binding.BindingRoot;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.selvoro.cartolafc.coreview.view.button.DefaultOrangeButton;
import com.selvoro.cartolafc.coreview.view.button.DefaultRedButton;
import com.selvoro.cartolafc.coreview.view.button.DefaultWhiteButton;
import com.selvoro.cartolafc.lineupview.view.bottomsheet.athletedetaillayout.MelviVoLayout;

/**
 * All views are final and set once. getRoot returns the LinearLayout root.
 */
public final class MelviVoButtonsBinding implements BindingRoot {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final MelviVoLayout melviVo;

    @NonNull
    public final DefaultRedButton btRemove;

    @NonNull
    public final DefaultWhiteButton btSubstitutes;

    @NonNull
    public final DefaultOrangeButton btSubstituteHolder;

    /**
     * Argument order differs from field order: the orange button comes second and melviVo
     * last, so callers must follow this list, not the fields.
     */
    public MelviVoButtonsBinding(
            @NonNull LinearLayout root,
            @NonNull DefaultOrangeButton btSubstituteHolder,
            @NonNull DefaultRedButton btRemove,
            @NonNull DefaultWhiteButton btSubstitutes,
            @NonNull MelviVoLayout melviVo) {
        this.root = root;

        this.melviVo = melviVo;

        this.btRemove = btRemove;

        this.btSubstitutes = btSubstitutes;

        this.btSubstituteHolder = btSubstituteHolder;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
