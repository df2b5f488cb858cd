/*
 * Builds a bottom dialog from the dialog_bottom layout, checking that six child views exist before
 * wiring three click handlers. The close icon and the orange button get listeners from the
 * knockout package. The white button gets a ClickHandler of kind 0, which dismisses this dialog.
 * The onDismiss callback is a public field that this constructor does not assign.
 */
package dialogs3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;

import app.async.BaseDialog;

import br.com.ralratro.cartolafc.league.knockout.CallbackClickListener;
import br.com.ralratro.cartolafc.league.knockout.MultiActionClickListener;

import com.selvoro.cartolafc.coreview.view.button.DefaultOrangeButton;
import com.selvoro.cartolafc.coreview.view.button.DefaultWhiteButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class BottomDialog extends BaseDialog {
	
	public static final int DEFAULT_STATE = 0;

	public Function0<Unit> onDismiss;

	public BottomDialog(@NotNull Context context) {
		super(context);

		LayoutInflater inflater = LayoutInflater.from(context);

		View view = inflater.inflate(R.layout.dialog_bottom, null, false);
		// i always holds the ID currently being looked up, so after a failed lookup it names the
		// missing view in the exception below.
		int i = R.id.dialog_bottom_close;
		ImageView imageView = ViewBindings.findChildViewById(view, i);
		if (imageView != null) {
			i = R.id.dialog_bottom_white_button;
			DefaultWhiteButton whiteButton = ViewBindings.findChildViewById(view, i);
			if (whiteButton != null) {
				i = R.id.dialog_bottom_orange_button;
				DefaultOrangeButton orangeButton = ViewBindings.findChildViewById(view, i);
				if (orangeButton != null) {
					i = R.id.dialog_bottom_icon;
					ImageView imageView2 = ViewBindings.findChildViewById(view, i);
					if (imageView2 != null) {
						i = R.id.dialog_bottom_title;
						TextView textView = ViewBindings.findChildViewById(view, i);
						if (textView != null) {
							i = R.id.dialog_bottom_message;
							TextView textView2 = ViewBindings.findChildViewById(view, i);
							if (textView2 != null) {
								// The layout root must be a LinearLayoutCompat; the icon, title
								// and message views are only checked for presence here.
								setView((LinearLayoutCompat) view);
								imageView.setOnClickListener(new CallbackClickListener(this, 1));
								orangeButton.setOnClickListener(new MultiActionClickListener(this, 1));
								whiteButton.setOnClickListener(new ClickHandler(this, 0));
								return;
							}
						}
					}
				}
			}
		}
		// Reached only when some lookup returned null; the resource name makes the failure point
		// to the exact view.
		String resName = view.getResources().getResourceName(i);
		throw new NullPointerException("Missing required view with ID: ".concat(resName));
	}
}
