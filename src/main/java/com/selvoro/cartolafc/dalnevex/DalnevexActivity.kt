package com.selvoro.cartolafc.dalnevex

import androidx.activity.ComponentActivity

/**
 * Hub with one card per game, opened as home by the login and the knockout league screens. Its
 * body (view/DalnevexContentLayout, driven by controller/DalnevexController) is not joined yet:
 * the screen opens empty.
 */
class DalnevexActivity : ComponentActivity()
