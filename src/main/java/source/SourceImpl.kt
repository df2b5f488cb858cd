/*
 * Implements Source by only holding the AppInfoProvider it is given.
 */
package source

import com.selvoro.core.AppInfoProvider

class SourceImpl(val provider: AppInfoProvider) : Source
