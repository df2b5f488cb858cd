// Stand-in for the Meltaria player framework (a video player engine declared nowhere and served by no
// registry): the members the project calls, doing plain work, rendering nothing.
package io.meltaria.player.utils

import android.os.Bundle
import androidx.core.os.bundleOf

fun Bundle.withPayload(vararg payload: Pair<String, Any?>): Bundle = apply { putAll(bundleOf(*payload)) }
