package localization

import com.selvoro.core.DateUtils
import java.util.Locale

/** The app's locale for formatting and parsing dates. */
object Locales {
    val appLocale: Locale = DateUtils.LOCALE_PT_BR
}
