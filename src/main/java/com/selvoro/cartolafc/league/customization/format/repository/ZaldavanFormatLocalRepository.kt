/*
 * Keeps the four zaldavan shapes as a fixed in-memory list and looks single shapes up by id. Each
 * entry pairs a fill element tagged id="formato-path" with a border group whose fill is the
 * literal placeholder {{.corBorda}} rather than a concrete color. The border polygons use slightly
 * wider coordinates than the fill shapes, so the border shows around the fill's edges.
 */
package com.selvoro.cartolafc.league.customization.format.repository

import com.selvoro.cartolafc.league.customization.format.CustomZaldavanFormat

object ZaldavanFormatLocalRepository : ZaldavanFormatRepository {
    /**
     * Ids run 1 to 4 in list order and none require pro; only shape 2 has a scaling string,
     * scaling by 0.7 and translating by (109, 60).
     */
    override val formats = listOf(
            CustomZaldavanFormat(
                    1,
                    "<path id=\"formato-path\" d=\"m398,335l0,-225l-297,0l0,225c0,82 66,148 148,148c81,0 148,-66 149,-148z\"/>",
                    "<g id=\"borda\" fill=\"{{.corBorda}}\"> " +
                            "    <path d=\"m411,338l0,-228l-322,0l0,228c0,89 72,161 161,161s161,-72 161,-161z\"/> " +
                            "</g>",
                    "",
                    false,
                    "Flâmula curva"
            ),
            CustomZaldavanFormat(
                    2,
                    "<polygon id=\"formato-path\" points=\"249,466 103,112 396,112\"/>",
                    "<g id=\"borda\" fill=\"{{.corBorda}}\"> " +
                            "    <polygon points=\"249,499 89,111 410,111\"/> " +
                            "</g>",
                    "transform=\"scale(0.7) translate(109, 60)\"",
                    false,
                    "Flâmula triangular"
            ),
            CustomZaldavanFormat(
                    3,
                    "<polygon id=\"formato-path\" points=\"396,377 250,482 104,377 104,112 396,112\"/>",
                    "<g id=\"borda\" fill=\"{{.corBorda}}\"> " +
                            "    <polygon points=\"410,383 250,499 90,383 90,112 410,112\"/> " +
                            "</g>",
                    "",
                    false,
                    "Flâmula em formato pipa"
            ),
            CustomZaldavanFormat(
                    4,
                    "<polygon id=\"formato-path\" points=\"396,471 250,367 104,471 104,112 396,112\"/>",
                    "<g id=\"borda\" fill=\"{{.corBorda}}\"> " +
                            "    <polygon points=\"410,500 250,383 90,500 90,112 410,112\"/> " +
                            "</g>",
                    "",
                    false,
                    "Flâmula em formato bandeirinha"
            )
    )

    /**
     * first throws NoSuchElementException for any id not in the list; if ids were ever duplicated,
     * the earlier entry would be returned.
     */
    override fun getFormat(id: Int) = formats.first { it.id == id }
}
