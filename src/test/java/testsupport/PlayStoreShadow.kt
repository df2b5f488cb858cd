package testsupport

import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PlayStoreStandIn
import com.android.billingclient.api.PurchasesUpdatedListener
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject

/**
 * Registered for every test and the start in robolectric.properties: Google Play Billing's client builder hands out
 * the Play Store's stand-in (stubs/.../PlayStoreStandIn.java) in place of a client that would look for the Play Store
 * app, which Robolectric's Android doesn't have. It is given the builder's own context and purchases listener.
 */
@Implements(className = "com.android.billingclient.api.BillingClient\$Builder", isInAndroidSdk = false)
class PlayStoreShadow {

    @RealObject
    private lateinit var builder: Any

    private inline fun <reified T> builderField(): T? =
        builder.javaClass.declaredFields.firstOrNull { T::class.java.isAssignableFrom(it.type) }
            ?.apply { isAccessible = true }?.get(builder) as T?

    @Implementation
    fun build(): BillingClient = PlayStoreStandIn(builderField<Context>(), builderField<PurchasesUpdatedListener>())
}
