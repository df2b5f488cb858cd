package palette;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

import app.ui.animation.ColorUtils;

import com.selvoro.cartolafc.R;

import resources.ContextDrawableHelper;

import salesforce.ids.SalesforceIdConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

/**
 * A collection of colors, icons and labels that can be customized per team.
 * {@link #palette} holds a default, 7-color palette.
 * <p>
 * Use {@link #getDrawable} to get a drawable icon associated with a team identifier.
 * <p>
 * Use {@link #getLabel} to get an associated label.
 */
public final class TeamColorPalette {
    public final Context context;
    /**
     * The default drawable used when an icon does not exist for a given org id.
     */
    public final Drawable defaultDrawable;

    /**
     * A map of drawable icons associated with teams.
     */
    public final HashMap<String, Drawable> drawablesById = new HashMap();

    /**
     * A map of labels associated with teams.
     */
    public final HashMap<String, String> labelsById = new HashMap();

    /**
     * A map of overridden drawable colors associated with teams.
     */
    public final HashMap<String, String> colorOverrides = new HashMap();
    /**
     * Exactly seven hex color strings, built once in the constructor; index 0 is always the
     * primary color.
     */
    public final ArrayList palette;

    public TeamColorPalette(final Context context) {
        super();
        this.context = context;
        this.defaultDrawable = ContextDrawableHelper.getDrawable(context, R.drawable.legacy_elravex);
        final int primaryColor = context.getResources().getColor(R.color.primaryColor);
        final int secondaryColor = context.getResources().getColor(R.color.colorSecondary);
        // For an opaque color toHexString gives eight digits, and substring(2) drops the alpha
        // byte, e.g. 0xFF3366CC becomes "#3366cc".
        String primaryHex = "#" + Integer.toHexString(primaryColor).substring(2);
        final String secondaryHex = "#" + Integer.toHexString(secondaryColor).substring(2);
        final Double primaryLuminance = ColorUtils.luminance(primaryHex);
        final ArrayList palette = new ArrayList<>();
        // Only primary colors with luminance above 0.183 are darkened. Contrast is secondary over
        // primary, so it grows as the primary darkens: secondary 1.0 against primary 0.25 gives
        // 1.05 / 0.30 = 3.5, which keeps the loop going.
        if (primaryLuminance > 0.183) {
            // Darken a bright primary color until it contrasts 4.5:1 with the secondary color, at most 10 times.
            ArrayList rgb = ColorUtils.hexToRgb(primaryHex);
            final Double secondaryLuminance = ColorUtils.luminance(secondaryHex);
            final Double initialLuminance = ColorUtils.luminance(primaryHex);
            Double contrast = (secondaryLuminance + 0.05) / (initialLuminance + 0.05);
            int attempts = 10;
            while (contrast < 4.5 && attempts > 0) {
                // Each pass shades the previous result, so darkening compounds; after 10 passes
                // the color is kept even if contrast is still under 4.5.
                primaryHex = ColorUtils.shade(rgb, -0.1);
                rgb = ColorUtils.hexToRgb(primaryHex);
                final Double currentLuminance = ColorUtils.luminance(primaryHex);
                contrast = (secondaryLuminance + 0.05) / (currentLuminance + 0.05);
                attempts--;
            }
        }
        palette.add(primaryHex);
        String darker = ColorUtils.shade(ColorUtils.hexToRgb(primaryHex), -0.1);
        String lighter = ColorUtils.shade(ColorUtils.hexToRgb(primaryHex), 0.1);
        Double darkerLuminance = ColorUtils.luminance(darker);
        Double lighterLuminance = ColorUtils.luminance(lighter);
        // Darker shades go to the end, lighter shades right after the primary color.
        while (palette.size() < 7) {
            // When neither direction can move any further, the same darker value is appended until
            // seven entries exist, so the loop always ends.
            if (!(darkerLuminance > 0.0) && !(lighterLuminance < 0.183)) {
                palette.add(darker);
                continue;
            }
            if (darkerLuminance > 0.0) {
                palette.add(darker);
                darker = ColorUtils.shade(ColorUtils.hexToRgb(darker), -0.1);
                darkerLuminance = ColorUtils.luminance(darker);
            }
            // The size check stops a lighter shade from making an eighth entry after a darker one
            // was just added.
            if (lighterLuminance < 0.183 && palette.size() <= 6) {
                // Inserting at index 1 pushes earlier lighter shades right, so the newest,
                // lightest shade sits next to the primary.
                palette.add(1, lighter);
                lighter = ColorUtils.shade(ColorUtils.hexToRgb(lighter), 0.1);
                lighterLuminance = ColorUtils.luminance(lighter);
            }
        }
        // Needs exactly seven entries. With three darker (d1..d3) and three lighter (l1..l3)
        // shades the list is p,l3,l2,l1,d1,d2,d3, and the two swaps make it p,d3,l2,d2,d1,l1,l3.
        Collections.swap(palette, 1, 6);
        Collections.swap(palette, 3, 5);
        this.palette = palette;
    }

    /**
     * Get a drawable icon associated with a salesforce identifier.
     * <p>
     * The salesforce identifier can be either 15 or 18 characters in length.
     */
    public final Drawable getDrawable(final String orgId) {
        final Drawable defaultDrawable = this.defaultDrawable;
        // A null id goes straight to the default drawable.
        if (orgId == null) {
            return defaultDrawable;
        }
        final HashMap<String, Drawable> drawablesById = this.drawablesById;
        Drawable value = drawablesById.get(orgId);
        // An exact match is tried first; the length-based fallback runs only on a miss.
        if (value == null && orgId.length() == 15) {
            // Attempt conversion from 15 character id to 18 character id.
            value = drawablesById.get(SalesforceIdConverter.toEighteenCharId(orgId));
        }
        else if (value == null && orgId.length() == 18) {
            // Attempt conversion from 18 character id to 15 character id.
            String s;
            if (orgId.length() == 15) {
                s = orgId;
            }
            else if (orgId.length() == 18) {
                // The 15-character form is taken as the first 15 characters of the 18-character
                // id.
                s = orgId.substring(0, 15);
            }
            else {
                throw new IllegalArgumentException("salesforceId must be 18 characters in length to be converted to 15 characters.");
            }

            value = drawablesById.get(s);
        }

        // Ids of any other length get only the direct lookup before falling back to the default.
        return (value != null) ? value : defaultDrawable;
    }

    /**
     * Get a label associated with a salesforce identifier.
     */
    public final String getLabel(final String orgId) {
        // Returns null when no label is registered for the id.
        return this.labelsById.get(orgId);
    }

    /**
     * Retrieve a tinted drawable. If no color override is found,
     * the drawable is tinted with {@link R.color#primaryColor}.
     */
    public final Drawable getTintedDrawable(final String orgId) {
        final Context context = this.context;
        final Drawable drawable = ContextDrawableHelper.getDrawable(context, R.drawable.circle_team_chat);
        // If the drawable cannot be loaded, null is returned untinted.
        if (drawable != null) {
            final HashMap<String, String> colorOverrides = this.colorOverrides;
            // Override values go through Color.parseColor, which throws IllegalArgumentException
            // for a malformed color string.
            drawable.setColorFilter(
                    colorOverrides.containsKey(orgId) ? Color.parseColor(colorOverrides.get(orgId)) : context.getResources().getColor(R.color.primaryColor),
                    PorterDuff.Mode.MULTIPLY
            );
        }

        return drawable;
    }
}
