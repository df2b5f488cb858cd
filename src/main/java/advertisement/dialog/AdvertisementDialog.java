/*
 * Builds a non-cancelable dialog that shows an ad layout, a close button, an initial card and a
 * progress bar. The constructor inflates the layout, looks up each required child by ID and wraps
 * all four in an AdvertisementProgressBinding. AdvertisementCallback later uses that binding to
 * switch the progress and card views, and it reads onFailureAction. The lookups are nested, so
 * reaching the binding requires every view to be present; otherwise the constructor throws.
 */
package advertisement.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.FragmentActivity;

import app.async.BaseDialog;
import app.layout.bindings.AdvertisementProgressBinding;
import app.ui3.ActionClickListener;

import com.selvoro.cartolafc.R;
import com.selvoro.cartolafc.advertisement.advertisement.view.AdvertisementLayout;
import com.selvoro.cartolafc.coreview.view.button.DefaultWhiteButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AdvertisementDialog extends BaseDialog {

    /**
     * Optional; AdvertisementCallback.onFailure invokes it after dismissing the dialog and skips
     * it when null.
     */
    @Nullable
    public  Function0<Unit> onFailureAction;

    @Nullable
    public  Function0<Unit> onCloseAction;

    @NotNull
    public  final AdvertisementProgressBinding binding;

    /**
     * Constructor.
     */
    public AdvertisementDialog(@NotNull FragmentActivity context) {
        super(context);

        // Inflated with a null parent, so the root is attached to no container; it becomes the
        // dialog's own view below.
        View view = LayoutInflater.from(context).inflate(R.layout.elravex_dialog_ad_vertisement_progress, null, false);
        // id is reassigned before each lookup, so if a lookup returns null the exception at the
        // end names the view that was missing.
        int id = R.id.elravex_dialog_advertisement_advertisement_layout;
        AdvertisementLayout advertisementLayout = ViewBindings.findChildViewById(view, id);
        if (advertisementLayout != null) {
            id = R.id.elravex_dialog_advertisement_close_button;
            DefaultWhiteButton closeButton = ViewBindings.findChildViewById(view, id);
            if (closeButton != null) {
                id = R.id.elravex_dialog_advertisement_initial_content;
                CardView initialContent = ViewBindings.findChildViewById(view, id);
                if (initialContent != null) {
                    id = R.id.elravex_dialog_advertisement_progress_bar;
                    ContentLoadingProgressBar progressBar = ViewBindings.findChildViewById(view, id);
                    if (progressBar != null) {
                        // The layout's root must be a FrameLayout; any other root type fails this
                        // cast with ClassCastException.
                        FrameLayout rootView = (FrameLayout) view;
                        AdvertisementProgressBinding binding = new AdvertisementProgressBinding(rootView, advertisementLayout, closeButton, initialContent, progressBar);
                        this.binding = binding;
                        setView(rootView);
                        setCancelable(false);

                        closeButton.setOnClickListener(new ActionClickListener(this, 1));
                        return;
                    }
                }
            }
        }

        // Reached only when one of the four lookups returned null; id still holds that view's
        // resource ID, which is turned into its name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
