/*
 * Maps a stamp id to a drawable resource id through a single shared IconResolver instance,
 * covering the same ids 1 to 11 that the stamp catalogue defines.
 */
package app.stamps;

import app.customization.patternselector.IconResolver;

import org.jetbrains.annotations.NotNull;

public final class StampDrawableMapper extends IconResolver {

    @NotNull
    public static final StampDrawableMapper INSTANCE = new StampDrawableMapper();

    @Override
    public final int getIconResource(int id) {
        // Any id outside 2 to 11 gets the default drawable, including 1 and negative or unknown
        // ids; for example, both 1 and 12 return padrao_1_stamp_default.
        switch (id) {
            case 2: return R.drawable.tupinen;
            case 3: return R.drawable.infinito;
            case 4: return R.drawable.listrada_hor;
            case 5: return R.drawable.ziguezague;
            case 6: return R.drawable.recortes;
            case 7: return R.drawable.listrada_tripla;
            case 8: return R.drawable.listrada_dupla;
            case 9: return R.drawable.pontinhos;
            case 10: return R.drawable.chamas;
            case 11: return R.drawable.xadrez;
            default: return R.drawable.padrao_1_stamp_default;
        }
    }
}
