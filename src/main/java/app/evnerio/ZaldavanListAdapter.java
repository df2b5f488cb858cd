/*
 * Feeds a RecyclerView of cards, each showing one zaldavan drawn as SVG. onCreateViewHolder
 * obtains the card layout and wraps its two images in an ItemBinding held by a ZaldavanViewHolder.
 * onBindViewHolder reads the colors and SVG fragments of the item at that position and splices
 * them into one 500 by 500 SVG document. It then parses the document, renders it into the first
 * image and shows the second image only when the format asks for it. The items list is public and
 * is not observed, so changes to it appear only after the adapter is notified.
 */
package app.evnerio;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import binding.ItemBinding;

import br.com.ralratro.cartolafc.lineup.sellplayerwhenchangetatics.ViewInflater;

import com.caverock.androidsvg.SVG;
import com.selvoro.cartolafc.league.customization.zaldavan.presenter.FormatViewModel;
import com.selvoro.cartolafc.league.customization.zaldavan.presenter.ZaldavanViewModel;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

import svg.render.SvgRenderer;

/**
 * Renders each entry of items as an SVG zaldavan. Items must hold only ZaldavanViewModel, and
 * holders must come from onCreateViewHolder.
 */
public final class ZaldavanListAdapter extends RecyclerView.Adapter {
    @NotNull
    public final ArrayList items = new ArrayList();

    /**
     * The card count is the size of items, so an empty list shows no cards.
     */
    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The whole bind sits in one try so that SVG.getFromString, which declares a checked parse
        // exception, can be called from this override.
        try {
            // A holder or item of another type fails here with ClassCastException.
            ZaldavanViewHolder zaldavanHolder = (ZaldavanViewHolder) holder;
            ZaldavanViewModel item = (ZaldavanViewModel) this.items.get(position);
            // The four colors are pasted verbatim as CSS fill values for the fundo, borda,
            // estampa1 and estampa2 ids, so each must already be valid CSS.
            String backgroundColor = item.getBackgroundColor().getColor();
            String borderColor = item.getBorderColor().getColor();
            String primaryColor = item.getPrimaryColor().getColor();
            String secondaryColor = item.getSecondaryColor().getColor();
            FormatViewModel format = item.getFormat();
            String formatSvg = format.getSvg();
            String pattern = item.getPattern().getSvg();
            String ornament = item.getOrnament().getSvg();
            StringBuilder builder = new StringBuilder();
            // The fixed header draws the base shapes shared by every card and opens the style
            // block that the colors complete.
            builder.append("\n        <svg id=\"flamula\" viewbox=\"0 0 500 500\" xmlns=\"http://www.w3.org/2000/svg\" xmlns:xlink=\"http://www.w3.org/1999/xlink\" viewBox=\"0 0 500 500\">\n            <!-- Base -->\n            <path stroke-width=\"6\" stroke=\"#695041\" fill=\"none\" d=\"M90 96l158-78 162 78\"/>\n            <path d=\"M254 24c0 2-2 4-4 4s-4-2-4-4V13c0-2 2-4 4-4s4 2 4 4v11z\" fill=\"#91A4A4\"/>\n            <path d=\"M258 8c0 4-4 8-8 8s-8-4-8-8 4-8 8-8 8 4 8 8z\" fill=\"#5E6E66\"/>\n            <path d=\"M421 96c0 6-4 10-9 10H88c-5 0-9-4-9-10 0-5 4-9 9-9h324c5 0 9 4 9 9z\" fill=\"#695041\"/>\n            <!-- End Base -->\n            <defs>\n                <style type=\"text/css\"><![CDATA[\n                    #fundo {\n                        fill: ");
            builder.append(backgroundColor);
            builder.append(";\n                    }\n                    #borda {\n                        fill: ");
            builder.append(borderColor);
            builder.append("\n                    }\n                    #estampa1 {\n                        fill: ");
            builder.append(primaryColor);
            builder.append(";\n                    }\n                    #estampa2 {\n                        fill: ");
            builder.append(secondaryColor);
            builder.append(";\n                    }\n                ]]></style>\n                <clipPath id=\"formato\">\n                    ");
            // The format's SVG is inserted twice: once inside the clipPath with id formato, and
            // again below as the shape filled by the fundo rule.
            builder.append(formatSvg);
            builder.append("\n                </clipPath>\n            </defs>\n            <!-- Borda -->\n            ");
            builder.append(format.getBorderSvg());
            builder.append("\n            <!-- End Borda -->\n            <!-- Formato -->\n            <g id=\"fundo\">\n                <rect x=\"131\" y=\"83\" width=\"41\" height=\"27\"/>\n                <rect x=\"230\" y=\"83\" width=\"41\" height=\"27\"/>\n                <rect x=\"328\" y=\"83\" width=\"41\" height=\"27\"/>\n                ");
            builder.append(formatSvg);
            builder.append("\n            </g>\n            <!-- End Formato -->\n            <!-- Estampa -->\n            ");
            builder.append(pattern);
            builder.append("\n            <!-- End Estampa -->\n            <!-- Adorno -->\n            <g id=\"container-adorno\" ");
            // This text lands inside the opening g tag, so it has to be attribute markup for the
            // document to parse.
            builder.append(format.getOrnamentScaling());
            builder.append(">\n                ");
            builder.append(ornament);
            builder.append("\n            </g>\n            <!-- End Adorno -->\n        </svg>\n");
            SVG svg = SVG.getFromString(builder.toString());
            ItemBinding binding = zaldavanHolder.binding;
            // 0 is View.VISIBLE and 4 is View.INVISIBLE, so a hidden lock still keeps its layout
            // space.
            binding.secondImage.setVisibility(format.getShouldShowProLocker() ? 0 : 4);
            SvgRenderer.renderToImageView(binding.firstImage, svg);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The card comes from view_holder_list_card; both images must exist in it, or the method
        // throws below.
        View view = ViewInflater.inflate2(parent, R.layout.view_holder_list_card, parent, false);
        // missingId tracks the ID being looked up so the exception can name the first absent
        // image.
        int missingId = R.id.firstImage;
        AppCompatImageView firstImage = ViewBindings.findChildViewById(view, R.id.firstImage);
        if (firstImage != null) {
            missingId = R.id.secondImage;
            AppCompatImageView secondImage = ViewBindings.findChildViewById(view, R.id.secondImage);
            if (secondImage != null) {
                // The card's root must be a ConstraintLayout; the binding keeps it as the holder's
                // item view.
                ConstraintLayout layout = (ConstraintLayout) view;
                ItemBinding binding = new ItemBinding(layout, firstImage, secondImage);
                return new ZaldavanViewHolder(binding);
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    // Rethrows the caught throwable unchanged, including checked SVG parse errors.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
