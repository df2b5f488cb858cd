/*
 * Subclassed so Gson can see the full generic type List<ItemExpressContestViewModel> at runtime.
 */
package com.selvoro.cartolafc.dashboard.alvolin.repository

import com.selvoro.cartolafc.dashboard.alvolin.view.ItemExpressContestViewModel
import com.google.gson.reflect.TypeToken

internal class ExpressContestListTypeToken : TypeToken<List<ItemExpressContestViewModel>>()
