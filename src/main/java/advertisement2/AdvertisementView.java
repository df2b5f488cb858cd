/*
 * Builds a dialog from an inflated advertisement layout. The constructor looks up nine child views
 * in a fixed chain, keeps five of them in a binding and attaches click listeners to three. Before
 * each lookup it records the id it is about to search. If a view is absent, the chain falls
 * through to one shared exception that names that id. On success the root becomes the dialog's
 * content and the constructor returns early, so the throw is reached only on failure. The three
 * public callback fields are not assigned by this constructor.
 */
package advertisement2;

import ui.listeners.LeagueStepClickListener;
import ui.listeners.LeagueStepContextClickListener;
import ui.listeners.LeagueStepOptionClickListener;

import app.async.BaseDialog;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.fragment.app.FragmentActivity;

import app.layout.bindings.AdvertisementBinding;

import com.selvoro.cartolafc.advertisement.advertisement.view.AdvertisementLayout;
import com.selvoro.cartolafc.coreview.view.button.DefaultOrangeButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class AdvertisementView extends BaseDialog {
   /**
    * These Kotlin no-argument callbacks are public, mutable and have no initializer, so each one
    * holds null until a caller stores a function.
    */
   public Function0<Unit> onButtonClick;
   public Function0<Unit> onImageClick;
   public Function0<Unit> onSecondaryClick;
   /**
    * A final field that is assigned only on the success path, so Java requires every other path
    * through the constructor to end in the throw.
    */
   @NotNull
   public final AdvertisementBinding binding;

   public AdvertisementView(@NotNull FragmentActivity activity) {
      super(activity);
      // The layout is inflated with no parent and is not attached. Its top-level element must be a
      // LinearLayout, because the root is cast to one once all lookups succeed.
      View view = LayoutInflater.from(activity).inflate(R.layout.dialog_automated_advertisement, null, false);
      // Each required child is looked up in turn; the id of the first missing one is reported.
      int missingId = R.id.automated_ad_layout;
      AdvertisementLayout advertisementLayout = ViewBindings.findChildViewById(view, missingId);
      if (advertisementLayout != null) {
         missingId = R.id.automated_ad_banner;
         // The banner, description, highlight, icon and title views are only checked for presence.
         // They are not passed to the binding.
         if ((ImageView) ViewBindings.findChildViewById(view, missingId) != null) {
            missingId = R.id.automated_ad_button;
            DefaultOrangeButton button = ViewBindings.findChildViewById(view, missingId);
            if (button != null) {
               missingId = R.id.automated_ad_know_more;
               ImageView firstImageView = ViewBindings.findChildViewById(view, missingId);
               if (firstImageView != null) {
                  missingId = R.id.automated_ad_description;
                  if ((TextView) ViewBindings.findChildViewById(view, missingId) != null) {
                     missingId = R.id.automated_ad_highlight;
                     if ((TextView) ViewBindings.findChildViewById(view, missingId) != null) {
                        missingId = R.id.automated_ad_image;
                        ImageView secondImageView = ViewBindings.findChildViewById(view, missingId);
                        if (secondImageView != null) {
                           missingId = R.id.automated_ad_icon;
                           if ((ImageView) ViewBindings.findChildViewById(view, missingId) != null) {
                              missingId = R.id.automated_ad_title;
                              if ((TextView) ViewBindings.findChildViewById(view, missingId) != null) {
                                 // If the layout's root is not a LinearLayout, this cast throws
                                 // ClassCastException even though every child view was found.
                                 LinearLayout root = (LinearLayout) view;
                                 this.binding = new AdvertisementBinding(root, advertisementLayout, button, firstImageView, secondImageView);
                                 this.setView(root);
                                 // Each listener gets this dialog and the same int 2. The
                                 // know-more image, the button and the second image each use a
                                 // different listener class.
                                 firstImageView.setOnClickListener(new LeagueStepClickListener(this, 2));
                                 button.setOnClickListener(new LeagueStepContextClickListener(this, 2));
                                 secondImageView.setOnClickListener(new LeagueStepOptionClickListener(this, 2));
                                 return;
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }
      // missingId still holds the id of the lookup that failed. For example, if only the title is
      // absent, it holds R.id.automated_ad_title, and getResourceName turns it into the full
      // resource name for the message.
      String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
      throw new NullPointerException(message);
   }
}
