/*
 * Declares two-way conversion between the ProductDTO data shape and the Product domain model, one
 * method per direction.
 */
package com.selvoro.globovendassdk.data.mappers.eligible

import com.selvoro.globovendassdk.data.dto.elegible.ProductDTO
import com.selvoro.globovendassdk.domain.model.eligible.Product

interface ProductConverter {

    fun convertToModel(productDTO: ProductDTO): Product
    fun convertToDto(product: Product): ProductDTO
}
