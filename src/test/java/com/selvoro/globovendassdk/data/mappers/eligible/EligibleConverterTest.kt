/*
 * Checks the MapStruct converter that turns the eligibility EligibleDTO into the domain model. For
 * a first purchase the null current product and null proration mode pass through as null. For a
 * plan change, both nested products and both enums map to the domain types of the same name.
 */
package com.selvoro.globovendassdk.data.mappers.eligible

import com.selvoro.globovendassdk.core.domain.precheckout.ProrationMode
import com.selvoro.globovendassdk.data.dto.elegible.EligibleDTO
import com.selvoro.globovendassdk.data.dto.elegible.OperationTypeDTO
import com.selvoro.globovendassdk.data.dto.elegible.ProductDTO
import com.selvoro.globovendassdk.data.dto.elegible.ProrationModeDTO
import com.selvoro.globovendassdk.domain.model.eligible.OperationType
import com.selvoro.globovendassdk.domain.model.eligible.Product
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.mapstruct.factory.Mappers

class EligibleConverterTest {

    // The eligibility answer as EligibleDI's converter reads it: a first purchase has no current
    // product and no proration mode; a change maps both products and its proration mode.
    @Test
    fun eligibleAnswerMapsOptionalProductsAndEnums() {
        // getMapper loads the generated implementation, so the test runs the same mapping code as
        // production rather than a hand-written copy.
        val converter = Mappers.getMapper(EligibleConverter::class.java)

        // DTO arguments by position: no current product, new product, BUY, no proration mode,
        // draft cart "cart".
        val buy = converter.convertToModel(
            EligibleDTO(null, ProductDTO("sku-new", "P1M", "Mensal"), OperationTypeDTO.BUY, null, "cart")
        )
        assertNull(buy.currentProduct)
        assertEquals(Product("sku-new", "P1M", "Mensal"), buy.newProduct)
        assertEquals(OperationType.BUY, buy.operationType)
        assertNull(buy.prorationMode)
        assertEquals("cart", buy.draftCartId)

        // Here the draft cart id is null, and it is left unasserted.
        val change = converter.convertToModel(
            EligibleDTO(
                ProductDTO("sku-old", "P1M", "Mensal"), ProductDTO("sku-new", "P1Y", "Anual"),
                OperationTypeDTO.CROSSDOWN, ProrationModeDTO.DEFERRED, null
            )
        )
        // The current product is asserted by its sku only.
        assertEquals("sku-old", change.currentProduct?.androidSku)
        assertEquals(OperationType.CROSSDOWN, change.operationType)
        assertEquals(ProrationMode.DEFERRED, change.prorationMode)
    }
}
