package com.selvoro.cartolafc.lineupview.view.newbottomsheet.main

/** The athlete's next match in the line-up bottom sheets: the opponent, the text read aloud and where it is played. */
data class BottomSheetOpponentInfo(val opponent: String, val description: String, val location: String)
