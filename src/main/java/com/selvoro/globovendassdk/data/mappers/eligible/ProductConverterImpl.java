/*
 * Converts a product between model and DTO through three-argument constructors taking androidSku,
 * period and name in that order, and returns null for null input. EligibleConverterImpl calls it
 * for both the current and the new product.
 */
package com.selvoro.globovendassdk.data.mappers.eligible;

import com.selvoro.globovendassdk.data.dto.elegible.ProductDTO;
import com.selvoro.globovendassdk.domain.model.eligible.Product;

public class ProductConverterImpl implements ProductConverter {
    @Override
    public ProductDTO convertToDto(Product model) {
        if ( model == null ) {
            return null;
        }

        String androidSku = null;
        String period = null;
        String name = null;

        androidSku = model.getAndroidSku();
        period = model.getPeriod();
        name = model.getName();

        // All three arguments are Strings, so their order must match the constructor's, or values
        // land in the wrong fields without a compile error.
        ProductDTO productDTO = new ProductDTO( androidSku, period, name );

        return productDTO;
    }

    @Override
    public Product convertToModel(ProductDTO dto) {
        if ( dto == null ) {
            return null;
        }

        String androidSku = null;
        String period = null;
        String name = null;

        androidSku = dto.getAndroidSku();
        period = dto.getPeriod();
        name = dto.getName();

        Product product = new Product( androidSku, period, name );

        return product;
    }
}
