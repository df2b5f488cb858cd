/*
 * Shows a RecyclerView list of shirt options, each drawn as an SVG built from the item's colours,
 * pattern and format. onCreateViewHolder inflates item_shirt_option and wraps its lock icon and
 * image in a DualIconCardBinding inside a ShirtPreviewViewHolder. onBindViewHolder reads the
 * ShirtViewModel at the position, splices its colours and SVG fragments into a fixed shirt
 * template, parses it with AndroidSVG, renders it into the image and shows the lock when the
 * format asks for it. The items list is the only shared state: callers fill it, and getItemCount
 * and binding both read from it.
 */
package app.shirt.preview;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding4.DualIconCardBinding;

import br.com.ralratro.cartolafc.lineup.sellplayerwhenchangetatics.ViewInflater;

import com.caverock.androidsvg.SVG;
import com.selvoro.cartolafc.customization.crest.crest.presenter.FormatViewModel;
import com.selvoro.cartolafc.customization.shirt.shirt.presenter.ShirtViewModel;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

import svg.render.SvgRenderer;

public final class ShirtPreviewAdapter
        extends RecyclerView.Adapter {
    /**
     * Raw list; every element must be a ShirtViewModel, since onBindViewHolder casts each one and
     * would throw ClassCastException otherwise.
     */
    @NotNull
    public final ArrayList items;

    public ShirtPreviewAdapter() {
        ArrayList arrayList = new ArrayList();
        this.items = arrayList;
    }

    @Override
    public int getItemCount() {
        // The count follows the list directly, so changes to items only appear after the usual
        // RecyclerView notify calls.
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int n) {
        try {
            ShirtPreviewViewHolder shirtPreviewViewHolder2 = (ShirtPreviewViewHolder) viewHolder;
            ShirtViewModel shirtViewModelData = (ShirtViewModel) this.items.get(n);
            // The cast accepts null, so this call makes a null holder fail here with
            // NullPointerException before any work is done.
            shirtPreviewViewHolder2.getClass();
            // The three colour strings go into the CSS fill rules for the ids fundo, estampa1 and
            // estampa2 exactly as given, so each must be a value the SVG parser accepts as a
            // colour.
            String string = shirtViewModelData.getBackgroundColor().getColor();
            String string2 = shirtViewModelData.getPrimaryColor().getColor();
            String string3 = shirtViewModelData.getSecondaryColor().getColor();
            FormatViewModel formatViewModel2 = shirtViewModelData.getFormat();
            String formatString = formatViewModel2.getSvg();
            // The pattern fragment is placed after the fixed background group and before the
            // format group; SVG paints later elements on top, so the pattern covers the base shirt
            // and the format covers the pattern.
            String pattern = shirtViewModelData.getPattern().getSvg();
            // The style block sets the fills by element id, so pattern and format fragments that
            // use these ids pick up the item's colours without carrying colours of their own.
            StringBuilder builder = new StringBuilder("\n        <svg viewBox=\"30 25 130 130\" id=\"camisa\" preserveAspectRatio=\"xMidYMid meet\" xmlns=\"http://www.w3.org/2000/svg\" xmlns:xlink=\"http://www.w3.org/1999/xlink\">\n            <defs>\n                <style type=\"text/css\"><![CDATA[\n                    #fundo {\n                        fill: ").append(string).append(";\n                    }\n                    #estampa1 {\n                        fill: ").append(string2).append(";\n                    }\n                    #estampa2 {\n                        fill: ");
            // The formato clip path and the fundo group are fixed; only the pattern text is
            // inserted here, followed by the opening of the tipo group.
            builder.append(string3).append(";\n                    }\n                ]]></style>\n                <clipPath id=\"formato\">\n                    <path d=\"m130.9,40.93c-20.05691,-9.93 -36.27935,-8.655 -36.27935,-8.655s-16.22145,-1.274 -36.27935,8.655c-4.79458,6.571 -2.21839,26.504 0.43433,36.786c0,0 2.60303,28.349 2.74515,34.213c0.30413,12.52 0,36.455 0,36.455l0.01789,0.015c0.36576,5.592 14.91348,5.918 33.08297,5.962c18.16949,-0.044 32.71721,-0.37 33.08297,-5.962l0.0169,-0.015c0,0 -0.30413,-23.936 0,-36.455c0.14312,-5.864 2.74615,-34.213 2.74615,-34.213c3.05823,-13.286 4.55107,-32.354 0.43235,-36.786z\"/>\n                </clipPath>\n            </defs>\n            <g id=\"fundo\">\n                <path stroke=\"#bbbbbb\" stroke-width=\"0.4\" d=\"M159.391,79.436c0,0-9.883-19.023-12.992-25.766c-1.852-4.018-4.025-7.83-7.632-10.208h-0.004 c-23.493-14.487-44.08-12.878-44.08-12.878s-20.586-1.609-44.081,12.878h-0.003c-3.606,2.378-5.781,6.19-7.633,10.208 c-3.109,6.742-12.991,25.766-12.991,25.766c-0.683,1.445,0.358,3.501,2.515,5.479c1.415,1.299,3.312,2.565,5.52,3.605 c1.348,0.638,2.688,1.129,3.961,1.476c2.583,0.707,4.884,0.813,6.418,0.307c0.835-0.275,1.439-0.73,1.739-1.368 c0,0,7.333-12.723,8.591-13.036c0,0,2.611,28.269,2.754,34.118c0.305,12.484,0,36.354,0,36.354l0.018,0.016 c0.367,5.574,14.964,5.9,33.193,5.943c18.23-0.043,32.826-0.369,33.193-5.943l0.018-0.016c0,0-0.306-23.869,0-36.354 c0.142-5.85,2.754-34.118,2.754-34.118c1.258,0.313,8.59,13.036,8.59,13.036c0.301,0.638,0.905,1.093,1.739,1.368 c1.535,0.507,3.836,0.4,6.417-0.307c1.274-0.347,2.615-0.838,3.963-1.476c2.208-1.04,4.105-2.307,5.52-3.605 C159.032,82.937,160.073,80.881,159.391,79.436z\"/>         <path fill=\"#E6E6E5\" d=\"M39.667,85.233c-4.087-1.885-7.205-4.713-8.773-7.609c-0.577,1.112-0.918,1.771-0.918,1.771 c-0.684,1.444,0.357,3.5,2.514,5.479c1.415,1.299,3.312,2.565,5.52,3.605c1.348,0.637,2.688,1.127,3.961,1.475 c2.583,0.706,4.884,0.813,6.418,0.305c0.835-0.274,1.439-0.729,1.74-1.365c0,0,0.449-0.78,1.143-1.957 C48.032,87.665,43.806,87.142,39.667,85.233z\"/>         <path fill=\"#E6E6E5\" d=\"M149.698,85.233c4.087-1.886,7.205-4.714,8.774-7.611c0.576,1.114,0.918,1.773,0.918,1.773 c0.683,1.444-0.358,3.5-2.514,5.478c-1.416,1.299-3.312,2.564-5.52,3.605c-1.349,0.637-2.688,1.128-3.963,1.476 c-2.581,0.706-4.883,0.813-6.417,0.305c-0.835-0.274-1.438-0.729-1.74-1.365c0,0-0.449-0.781-1.143-1.957 C141.333,87.663,145.56,87.142,149.698,85.233z\"/>         <path opacity=\"0.5\" fill=\"#cccccc\" d=\"M155.132,81.709c-1.508,1.344-3.342,2.557-5.435,3.523c-4.138,1.909-8.365,2.43-11.604,1.703 c0.693,1.176,1.143,1.957,1.143,1.957c0.302,0.636,0.905,1.091,1.74,1.365c1.534,0.509,3.836,0.401,6.417-0.305 c1.274-0.348,2.614-0.839,3.963-1.476c1.994-0.94,3.731-2.065,5.092-3.231C156.1,83.989,155.657,82.805,155.132,81.709z\"/> <path opacity=\"0.5\" fill=\"#cccccc\" d=\"M32.615,84.983c0.287-1.232,0.789-2.383,1.47-3.406c-1.365-1.242-2.452-2.59-3.19-3.953 c-0.577,1.112-0.918,1.771-0.918,1.771c-0.684,1.444,0.357,3.5,2.514,5.479C32.529,84.91,32.574,84.946,32.615,84.983z\"/>         <path d=\"M94.471,25.556c-11.192,0-20.265,1.963-20.265,8.331c0,4.739,7.006,5.746,13.727,9.551h0.096 c0,0.021-0.004,0.041-0.004,0.062c0,3.516,2.851,12.769,6.367,12.769c3.516,0,6.365-9.253,6.365-12.769 c0-0.021-0.004-0.042-0.004-0.062h0.251c6.721-3.807,13.733-4.811,13.733-9.551C114.738,27.519,105.665,25.556,94.471,25.556z\"/>\n            </g>\n            ").append(pattern).append("\n            <g id=\"tipo\">\n            ");
            // The format SVG fills the tipo group, and the template closes with use elements
            // pointing at sponsor ids that only resolve if an inserted fragment defines them;
            // getFromString parses the whole string and throws on malformed markup.
            SVG sVG = SVG.getFromString(builder.append(formatString)
                    .append("\n            </g>\n            <!-- Insere o patrocinador do peito no local certo -->\n            <use xlink:href=\"#patrocinador-peito\" x=\"86\" y=\"97\" transform=\"scale(0.85)\" xmlns:xlink=\"http://www.w3.org/1999/xlink\"/>\n            <!-- Insere o patrocinador da manga esquerda -->\n            <use xlink:href=\"#patrocinador-manga\" x=\"42\" y=\"185\" transform=\"scale(0.4) rotate(-63 68 155)\" xmlns:xlink=\"http://www.w3.org/1999/xlink\"/>\n            <!-- Insere o patrocinador da manga direita -->\n            <use xlink:href=\"#patrocinador-manga\" x=\"363\" y=\"48\" transform=\"scale(0.4) rotate(63 284 101)\" xmlns:xlink=\"http://www.w3.org/1999/xlink\"/>\n        </svg>\n")
                    .toString());
            DualIconCardBinding dualIconCardBinding = shirtPreviewViewHolder2.binding;
            // Visibility 0 shows the lock and 4 hides it while still keeping its layout space, so
            // the image does not move between locked and unlocked items.
            dualIconCardBinding.startIcon.setVisibility(formatViewModel2.getShouldShowProLocker() ? 0 : 4);
            AppCompatImageView appCompatImageView = dualIconCardBinding.endIcon;
            SvgRenderer.renderToImageView(appCompatImageView, sVG);
        } catch (Throwable throwable) {
            // Any failure, including the checked parse exception, leaves binding through
            // sneakyThrow unchanged rather than being wrapped.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int n) {
        // Inflated with attachToRoot false, as RecyclerView requires, so the adapter adds the item
        // view itself.
        View view = ViewInflater.inflate2(viewGroup, R.layout.item_shirt_option, viewGroup, false);
        int n3 = R.id.customization_pro_lock;
        // n3 holds the ID being looked up, so after a failed lookup it names the missing view in
        // the exception below.
        AppCompatImageView view2 = ViewBindings.findChildViewById(view, n3);
        if (view2 != null) {
            n3 = R.id.shirt_option_image;
            AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(view, n3);
            if (appCompatImageView != null) {
                // The lock view is passed second and the image third; onBindViewHolder then uses
                // startIcon for the lock and endIcon for the rendered shirt.
                DualIconCardBinding dualIconCardBinding = new DualIconCardBinding((ConstraintLayout) view, view2, appCompatImageView);
                ShirtPreviewViewHolder shirtPreviewViewHolder = new ShirtPreviewViewHolder(dualIconCardBinding);
                return shirtPreviewViewHolder;
            }
        }
        // Reached only when either required child view is absent from the inflated layout.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(n3)));
    }

    // Rethrows checked exceptions (such as SVG parse errors) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The generic cast is erased at runtime, so the original throwable is thrown as it is; the
        // RuntimeException return type is never produced and only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
