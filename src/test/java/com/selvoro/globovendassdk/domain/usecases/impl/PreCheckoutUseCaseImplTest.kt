/*
 * Tests only how PreCheckoutUseCaseImpl builds its request from a User and flow values. The
 * repository stub throws AssertionError, so any attempt to send the request fails the test. The
 * user's city carries IBGE id 0 and its state 35. One field is therefore dropped to null and the
 * other passes through.
 */
package com.selvoro.globovendassdk.domain.usecases.impl

import com.selvoro.globovendassdk.domain.model.Address
import com.selvoro.globovendassdk.domain.model.City
import com.selvoro.globovendassdk.domain.model.DataResponse
import com.selvoro.globovendassdk.domain.model.ScreenMessage
import com.selvoro.globovendassdk.domain.model.State
import com.selvoro.globovendassdk.domain.model.User
import com.selvoro.globovendassdk.domain.model.precheckout.PreCheckoutRequest
import com.selvoro.globovendassdk.domain.model.precheckout.PreCheckoutResponse
import com.selvoro.globovendassdk.domain.repositories.PreCheckoutRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class PreCheckoutUseCaseImplTest {

    /**
     * The stub exists only to satisfy the constructor; createPreCheckoutRequest is expected never
     * to reach it.
     */
    private val useCase = PreCheckoutUseCaseImpl(object : PreCheckoutRepository {
        override suspend fun precheckout(preCheckoutRequest: PreCheckoutRequest):
            DataResponse<PreCheckoutResponse, ScreenMessage> = throw AssertionError("not sent")
    })

    // The request the purchase flow builds: IBGE ids of zero or below go out as null, an unset
    // opt-in as false, and the contract opt-in is always true.
    @Test
    fun requestMapsUserAndDropsNonPositiveIbgeIds() {
        // The user has no opt-in set, which is what makes optInGlobo come out false below.
        val user = User(
            address = Address(city = City(0, 1, "X"), state = State(35, 2, "SP"), zipCode = "01000"),
            email = "a@b.c",
            obdeRix = "gid"
        )

        // Arguments by position: sku, geo country, origin id, draft cart id, source identity, each
        // checked against its field below.
        val request = useCase.createPreCheckoutRequest(user, "sku", "BR", "origin", "cart", "mobile")

        // City IBGE id 0 is not positive, so city goes out as null.
        assertNull(request.formRegister.city)
        // State IBGE id 35 is positive and passes through unchanged.
        assertEquals(35, request.formRegister.addressState)
        assertEquals("01000", request.formRegister.zipCode)
        assertEquals("BR", request.formRegister.geoCountry)
        with(request.createSubscription) {
            assertEquals("gid", obdeRix)
            assertEquals(false, optInGlobo)
            // optInContract is true even though the user carries no such value.
            assertEquals(true, optInContract)
            assertEquals("sku", skuProductId)
            assertEquals("origin", originId)
            assertEquals("cart", draftCartId)
            assertEquals("mobile", sourceIdentity)
        }
    }
}
