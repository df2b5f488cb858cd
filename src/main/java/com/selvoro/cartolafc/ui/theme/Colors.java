package com.selvoro.cartolafc.ui.theme;

import androidx.compose.ui.graphics.l0_2;

/**
 * Every field is fixed once, when the class initializes. Literals marked L exceed int range and
 * all go through c; the plain int literals go through b.
 */
public final class Colors {
    public static final long Orange = l0_2.c(4294931456L);
    public static final long OrangeAlpha15 = l0_2.b(654275584);
    public static final long LightOrange = l0_2.c(4294945637L);
    public static final long BrightOrange = l0_2.c(4294939648L);
    public static final long DarkOrange = l0_2.c(4291254784L);
    public static final long Bronze = l0_2.c(4291592755L);
    public static final long Peach = l0_2.c(4294959560L);
    public static final long White = l0_2.c(4294967295L);
    public static final long LightGray;
    public static final long Gray;
    public static final long GrayAlpha30;
    public static final long DarkGray;
    public static final long DarkGrayAlpha50;
    public static final long Silver;
    public static final long SilverAlpha50;
    public static final long OffWhite;
    public static final long Snow;
    public static final long Slate;
    public static final long Steel;
    public static final long Charcoal;
    public static final long NearBlack;
    public static final long MediumGray;
    public static final long Sage;
    public static final long Black;
    public static final long Red;
    public static final long CoralAlpha10;
    public static final long Green;
    public static final long GreenAlpha10;
    public static final long LightGreen;
    public static final long GreenTint;
    public static final long DarkGreen;
    public static final long Gold;
    public static final long LightGold;
    public static final long Mustard;
    public static final long MustardAlpha10;
    public static final long Purple;
    public static final long DarkPurple;
    public static final long Lavender;

    static {
        l0_2.c(2583691263L);
        l0_2.b(16777215);
        LightGray = l0_2.c(4293519849L);
        Gray = l0_2.c(4288256409L);
        GrayAlpha30 = l0_2.b(1301911961);
        DarkGray = l0_2.c(4281545523L);
        // Alpha-suffixed fields do not share one builder: DarkGrayAlpha50 and SilverAlpha50 pass a
        // long to c, the other Alpha fields pass an int to b.
        DarkGrayAlpha50 = l0_2.c(2150839091L);
        l0_2.b(1295201075);
        Silver = l0_2.c(4292401368L);
        SilverAlpha50 = l0_2.c(2161694936L);
        OffWhite = l0_2.c(4294572537L);
        Snow = l0_2.c(4294046452L);
        Slate = l0_2.c(4286153871L);
        Steel = l0_2.c(4287074201L);
        Charcoal = l0_2.c(4280492835L);
        NearBlack = l0_2.c(4279505940L);
        MediumGray = l0_2.c(4287730065L);
        Sage = l0_2.c(4289576378L);
        Black = l0_2.c(4278190080L);
        Red = l0_2.c(4291822107L);
        l0_2.c(4284940557L);
        l0_2.c(4293027445L);
        CoralAlpha10 = l0_2.b(451044981);
        Green = l0_2.c(4280732254L);
        GreenAlpha10 = l0_2.b(438749790);
        LightGreen = l0_2.c(4286307997L);
        // GreenTint takes the same argument as GreenAlpha10, so both hold equal values; changing
        // one literal leaves the other field as it is.
        GreenTint = l0_2.b(438749790);
        l0_2.c(4279330350L);
        l0_2.c(4280058174L);
        DarkGreen = l0_2.c(4280369153L);
        Gold = l0_2.c(4293960709L);
        l0_2.c(4293055290L);
        LightGold = l0_2.c(4294624060L);
        Mustard = l0_2.c(4293505792L);
        MustardAlpha10 = l0_2.b(451523328);
        l0_2.c(4282534803L);
        l0_2.c(4283587494L);
        l0_2.c(4281219468L);
        Purple = l0_2.c(4283699301L);
        DarkPurple = l0_2.c(4282390606L);
        Lavender = l0_2.c(4294437115L);
    }
}
