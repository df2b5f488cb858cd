/*
 * Holds a shared list of CustomZaldavanFormat entries, built once when the class loads, and
 * resolves a numeric id to its entry. Each entry pairs SVG markup for the shape with a border
 * group whose fill is a {{.corBorda}} placeholder left unfilled here, an extra attribute string, a
 * boolean and a display name. Callers can read the static list directly or go through the
 * singleton's getFormat; both read the same list.
 */
package app.formats;

import app.items3.CustomZaldavanFormat;

import java.util.List;
import java.util.NoSuchElementException;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

/**
 * Fixed catalog of four zaldavan formats with ids 1 to 4; ids must stay unique, since lookup
 * returns the first match.
 */
public final class FormatCatalog implements FormatProvider {
    /**
     * Singleton with no state of its own, so every caller sees the same static formats list.
     */
    @NotNull
    public static final FormatCatalog instance = new FormatCatalog();
    /**
     * Only entry 2 carries a scale and translate attribute string; the other three pass an empty
     * string there, and all four pass false as the fifth argument.
     */
    @NotNull
    public static final List<CustomZaldavanFormat> formats = CollectionsKt.listOf(
            new CustomZaldavanFormat(1, "<path id=\"formato-path\" d=\"m398,335l0,-225l-297,0l0,225c0," +
                    "82 66,148 148,148c81,0 148,-66 149,-148z\"/>", "<g id=\"borda\" fill=\"{{.corBor" +
                    "da}}\">     <path d=\"m411,338l0,-228l-322,0l0,228c0,89 72,161 161,161s161,-72 161" +
                    ",-161z\"/> </g>", "", false, "Flâmula curva"),
            new CustomZaldavanFormat(2, "<polygon id=\"formato-path\" points=\"249,466 103,112 396," +
                    "112\"/>", "<g id=\"borda\" fill=\"{{.corBorda}}\">     <polygon points=\"249,499 8" +
                    "9,111 410,111\"/> </g>", "transform=\"scale(0.7) translate(109, 60)\"", false, "Flâmula triangular"),
            new CustomZaldavanFormat(3, "<polygon id=\"formato-path\" points=\"396,377 250,482 104," +
                    "377 104,112 396,112\"/>", "<g id=\"borda\" fill=\"{{.corBorda}}\">     <polygon po" +
                    "ints=\"410,383 250,499 90,383 90,112 410,112\"/> </g>", "", false, "Flâmula em for" +
                    "mato pipa"),
            new CustomZaldavanFormat(4, "<polygon id=\"formato-path\" points=\"396,471 250,367 104," +
                    "471 104,112 396,112\"/>", "<g id=\"borda\" fill=\"{{.corBorda}}\">     <polygon po" +
                    "ints=\"410,500 250,383 90,500 90,112 410,112\"/> </g>", "", false, "Flâmula em for" +
                    "mato bandeirinha"));

    /**
     * Scans in list order and returns on the first equal id, so it makes at most four comparisons;
     * an id such as 0 or 5 matches nothing and reaches the throw.
     */
    @Override
    @NotNull
    public final CustomZaldavanFormat getFormat(int id) {
        for (CustomZaldavanFormat format : formats) {
            if (format.getId() == id) {
                return format;
            }
        }
        // An unknown id raises an unchecked NoSuchElementException rather than returning null, so
        // callers holding an unchecked id must catch it.
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }
}
