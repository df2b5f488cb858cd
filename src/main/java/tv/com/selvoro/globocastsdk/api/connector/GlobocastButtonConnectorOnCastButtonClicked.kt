/*
 * Adapts an AnalyticsEventBuilderKt holder into a callback accepted wherever a () -> Unit is
 * expected.
 */
package tv.com.selvoro.globocastsdk.api.connector

internal class GlobocastButtonConnectorOnCastButtonClicked(private val outer: AnalyticsEventBuilderKt) : () -> Unit {
    // Always fails with a NullPointerException.
    override fun invoke() {
        throw NullPointerException()
    }
}
