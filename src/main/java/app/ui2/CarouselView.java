/*
 * Builds the carousel dialog: inflates its layout, checks that the close, done, next and pager
 * views exist, then installs the two-page adapter with a page indicator and wires the three
 * buttons. Close dismisses the dialog through DialogClickDispatcher kind 0; next and done get
 * listeners built with this dialog and 1.
 */
package app.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import app.async.BaseDialog;
import app.ui.widget.PageIndicatorDecoration;

import com.selvoro.cartolafc.coreview.view.button.DefaultOrangeButton;
import com.selvoro.cartolafc.coreview.view.button.DefaultWhiteButton;

import dialogs.RoutingClickListener;
import dialogs.SwitchClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class CarouselView extends BaseDialog {
    public static final int DEFAULT_TYPE = 0;
    public Function0<Unit> onCompleted;

    public CarouselView(@NotNull FragmentActivity context) {
        super(context);
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_carousel, null, false);
        View closeView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.dialog_carousel_close);
        // i starts as the done id so that, when close exists but done is missing, the error below
        // already names done with no further assignment.
        int i = R.id.dialog_carousel_done;
        if (closeView != null) {
            View doneButton = (DefaultWhiteButton) ViewBindings.findChildViewById(inflate, R.id.dialog_carousel_done);
            if (doneButton != null) {
                View nextButton = (DefaultOrangeButton) ViewBindings.findChildViewById(inflate, R.id.dialog_carousel_next);
                if (nextButton != null) {
                    ViewPager2 viewPager = ViewBindings.findChildViewById(inflate, R.id.dialog_carousel_pager);
                    if (viewPager != null) {
                        // The root becomes the dialog's view only after all four children are
                        // found; the casts assume the layout's view types and throw
                        // ClassCastException otherwise.
                        setView((LinearLayout) inflate);
                        viewPager.setAdapter(new CarouselAdapter());
                        viewPager.addItemDecoration(new PageIndicatorDecoration());
                        closeView.setOnClickListener(new DialogClickDispatcher(this, 0));
                        nextButton.setOnClickListener(new SwitchClickListener(this, 1));
                        doneButton.setOnClickListener(new RoutingClickListener(this, 1));
                        return;
                    }
                    i = R.id.dialog_carousel_pager;
                } else {
                    i = R.id.dialog_carousel_next;
                }
            }
        } else {
            i = R.id.dialog_carousel_close;
        }
        // Each missing view sets i to its own id, so the exception names the first one missing in
        // the order close, done, next, pager.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
