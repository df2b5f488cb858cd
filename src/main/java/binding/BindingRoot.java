package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * BindingRoot - A layout's view binding: the outermost view of the bound layout.
 */
public interface BindingRoot extends ViewBinding {
    @NonNull
    @Override
    View getRoot();
}
