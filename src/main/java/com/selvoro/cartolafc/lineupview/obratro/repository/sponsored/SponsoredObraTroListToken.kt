/*
 * Keeps the generic type List<SponsoredObraTro> available at runtime, so Gson can deserialize
 * lists.
 */
package com.selvoro.cartolafc.lineupview.obratro.repository.sponsored

import com.google.gson.reflect.TypeToken

class SponsoredObraTroListToken : TypeToken<List<SponsoredObraTro>>()
