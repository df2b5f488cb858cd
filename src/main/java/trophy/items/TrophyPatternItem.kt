/*
 * Models each trophy pattern shape in gold, silver or bronze, with seven shapes per color; a
 * pattern's colorId links it to the TrophyColorItem that has the same id. Three subclasses carry
 * their own description, color id and drawable, so a screen can create them with no arguments. The
 * other eighteen take all three values from the code that creates them. Code that groups patterns
 * by color should read colorId rather than the subclass.
 */
package trophy.items

/**
 * A trophy pattern as the customization screen pages it: the spoken description, the id of the
 * color it belongs to (1 gold, 2 silver, 3 bronze) and its drawable.
 */
sealed class TrophyPatternItem(val description: String, val colorId: Int, val image: Int) {
    /**
     * The color id comes from the caller, not the class: building it with colorId 1 is what places
     * it among the gold patterns.
     */
    class GoldenBootsPattern(description: String, colorId: Int, image: Int) : TrophyPatternItem(description, colorId, image)
    class GoldenChalicePattern(description: String, colorId: Int, image: Int) : TrophyPatternItem(description, colorId, image)
    class GoldenCirclePattern(description: String, colorId: Int, image: Int) : TrophyPatternItem(description, colorId, image)
    class GoldenPlatePattern(description: String, colorId: Int, image: Int) : TrophyPatternItem(description, colorId, image)
    /**
     * Fixed pattern: gold (colorId 1) with the cup drawable, so it needs no arguments.
     */
    class GoldenTrophyPattern : TrophyPatternItem("Taça dourada com formato de um troféu tradicional", 1, R.drawable.ic_trophy_cup_gold)
    class GoldenBallPattern(description: String, colorId: Int, image: Int) : TrophyPatternItem(description, colorId, image)
    class GoldenPlayerPattern(description: String, colorId: Int, image: Int) : TrophyPatternItem(description, colorId, image)
    class SilverBootsPattern(description: String, colorId: Int, image: Int) : TrophyPatternItem(description, colorId, image)
    /**
     * Fixed pattern: silver (colorId 2) with the chalice drawable.
     */
    class SilverChalicePattern : TrophyPatternItem("Taça prateada com formato de um cálice", 2, R.drawable.ic_trophy_chalice_silver)
    class SilverCirclePattern(description: String, colorId: Int, image: Int) : TrophyPatternItem(description, colorId, image)
    class SilverPlatePattern(description: String, colorId: Int, image: Int) : TrophyPatternItem(description, colorId, image)
    class SilverTrophyPattern(description: String, colorId: Int, image: Int) : TrophyPatternItem(description, colorId, image)
    class SilverBallPattern(description: String, colorId: Int, image: Int) : TrophyPatternItem(description, colorId, image)
    class SilverPlayerPattern(description: String, colorId: Int, image: Int) : TrophyPatternItem(description, colorId, image)
    class BronzeBootsPattern(description: String, colorId: Int, image: Int) : TrophyPatternItem(description, colorId, image)
    class BronzeChalicePattern(description: String, colorId: Int, image: Int) : TrophyPatternItem(description, colorId, image)
    class BronzeCirclePattern(description: String, colorId: Int, image: Int) : TrophyPatternItem(description, colorId, image)
    class BronzePlatePattern(description: String, colorId: Int, image: Int) : TrophyPatternItem(description, colorId, image)
    class BronzeTrophyPattern(description: String, colorId: Int, image: Int) : TrophyPatternItem(description, colorId, image)
    class BronzeBallPattern(description: String, colorId: Int, image: Int) : TrophyPatternItem(description, colorId, image)
    /**
     * Fixed pattern: bronze (colorId 3) with the player drawable, the last of the seven bronze
     * shapes.
     */
    class BronzePlayerPattern : TrophyPatternItem("Taça de bronze com formato de um jogador de futebol", 3, R.drawable.ic_trophy_player_bronze)
}
