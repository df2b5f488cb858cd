package com.selvoro.cartolafc.zenvevex.selector

import androidx.appcompat.app.AppCompatActivity

/**
 * The season recap's team selector that the app navigator opens with a "teamid" extra
 * (openZenveVexSelectorForTeam) and that goes on to the recap through openZenveVexSelector. Its
 * controller and layouts are beside it in this package.
 */
class ZenveVexSelectorActivity : AppCompatActivity()
