/*
 * Carries an error message string; @Keep stops code shrinkers from removing or renaming it.
 */
package unnamed

import androidx.annotation.Keep

@Keep
data class DeleteKidErrorResponse(val error: String)
