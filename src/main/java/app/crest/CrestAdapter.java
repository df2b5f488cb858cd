/*
 * Adapter for a RecyclerView of crest options. For each row it builds one SVG document from the
 * item's four colours and its format, pattern and ornament fragments, parses it with AndroidSVG,
 * and renders it into the row's image. It also shows or hides the lock icon for that format.
 * Callers fill the public items list, and getItemCount reports its size.
 */
package app.crest;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding4.DualIconBinding;

import br.com.ralratro.cartolafc.lineup.sellplayerwhenchangetatics.ViewInflater;

import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;
import com.selvoro.cartolafc.customization.crest.crest.presenter.CrestViewModel;
import com.selvoro.cartolafc.customization.crest.crest.presenter.FormatViewModel;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

import svg.render.SvgRenderer;

public final class CrestAdapter extends RecyclerView.Adapter {

    /**
     * Holds CrestViewModel objects, as onBindViewHolder casts each element to that type; other
     * element types fail with ClassCastException there.
     */
    @NotNull
    public final ArrayList items = new ArrayList();

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CrestViewHolder crestViewHolder = (CrestViewHolder) holder;
        CrestViewModel item = (CrestViewModel) items.get(position);
        String backgroundColor = item.getBackgroundColor().getColor();
        String borderColor = item.getBorderColor().getColor();
        String primaryColor = item.getPrimaryColor().getColor();
        String secondaryColor = item.getSecondaryColor().getColor();
        FormatViewModel formatViewModel = item.getFormat();
        String formatSvg = formatViewModel.getSvg();
        String patternSvg = item.getPattern().getSvg();
        String ornamentSvg = item.getOrnament().getSvg();
        // Assembles the crest markup in a fixed order inside a 500 by 500 viewBox: CSS that fills
        // #estampa1 with the primary colour and #estampa2 with the secondary colour, the format
        // fragment inside a clipPath, a background group, the pattern fragment, a border group
        // stroked 7 units wide, and finally the ornament. Colours and fragments are pasted in as
        // raw text, so each must already be valid SVG or CSS text.
        StringBuilder builder = new StringBuilder(
            "\n<svg id=\"escudo\" preserveAspectRatio=\"xMidYMid meet\" version=\"1.1\" viewBox=\"0 0 500 500\"\n    xmlns=\"http://www.w3.org/2000/svg\">\n    <defs>\n        <style type=\"text/css\"><![CDATA[\n            #estampa1 {\n                fill: ");
        builder.append(primaryColor);
        builder.append(";\n            }\n            #estampa2 {\n                fill: ");
        builder.append(secondaryColor);
        builder.append(";\n            }\n        ]]></style>\n        <clipPath id=\"formato\">\n            ");
        builder.append(formatSvg).append("\n        </clipPath>\n    </defs>\n    <g fill=\"").append(backgroundColor).append("\" id=\"fundo\" x=\"0\">\n        <use href=\"#shieldFormat\" />\n    </g>\n    ");
        builder.append(patternSvg).append("\n    <g id=\"borda\" fill=\"none\" stroke=\"").append(borderColor).append("\" stroke-width=\"7\" x=\"0\">\n        <use href=\"#shieldFormat\" />\n    </g>\n    ");
        SVG crestSvg;
        try {
            // Parsing happens on every bind, so a malformed fragment fails here for that row's
            // position.
            crestSvg = SVG.getFromString(builder.append(ornamentSvg).append("\n</svg>\n").toString());
        } catch (SVGParseException e) {
            // The SVGParseException leaves this method unwrapped, as the original checked
            // exception.
            throw sneakyThrow(e);
        }
        DualIconBinding dualIconBinding = crestViewHolder.binding;
        AppCompatImageView endIcon = dualIconBinding.endIcon;
        // INVISIBLE rather than GONE keeps the lock icon's space, so the row layout stays the same
        // with or without it.
        endIcon.setVisibility(formatViewModel.getShouldShowProLocker() ? View.VISIBLE : View.INVISIBLE);
        SvgRenderer.renderToImageView(dualIconBinding.startIcon, crestSvg);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = ViewInflater.inflate2(parent, R.layout.item_crest_option, parent, false);
        // Both child views are required. If either ID is missing from the inflated layout, a
        // NullPointerException naming that resource is thrown instead of a holder being returned.
        View viewById = ViewBindings.findChildViewById(inflate, R.id.crest_option_image);
        if (viewById != null) {
            View viewById2 = ViewBindings.findChildViewById(inflate, R.id.customization_pro_lock);
            if (viewById2 != null) {
                // The binding gets the root cast to ConstraintLayout, then the crest image view,
                // then the lock view, in that order.
                return new CrestViewHolder(new DualIconBinding((ConstraintLayout) inflate, (AppCompatImageView) viewById, (AppCompatImageView) viewById2));
            }
            String resourceName = inflate.getResources().getResourceName(R.id.customization_pro_lock);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        String resourceName2 = inflate.getResources().getResourceName(R.id.crest_option_image);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName2));
    }

    // Rethrows the checked exception unchanged, without declaring or wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
