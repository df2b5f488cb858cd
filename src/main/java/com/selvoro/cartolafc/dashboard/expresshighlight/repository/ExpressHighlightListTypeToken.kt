/*
 * Wraps List<ItemExpressHighlightViewModel> in a Gson TypeToken so the list's element type
 * survives erasure at runtime.
 */
package com.selvoro.cartolafc.dashboard.expresshighlight.repository

import com.selvoro.cartolafc.dashboard.expresshighlight.view.ItemExpressHighlightViewModel
import com.google.gson.reflect.TypeToken

internal class ExpressHighlightListTypeToken : TypeToken<List<ItemExpressHighlightViewModel>>()
