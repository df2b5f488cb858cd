/*
 * Converts eligibility results between model and DTO. The current and new products go through
 * ProductConverter, operation type and proration mode through the enum switches in this class, and
 * the draft cart ID is copied as is. Each enum switch maps a constant to the same-named constant
 * of the other enum, returns null for null and throws IllegalArgumentException for any constant it
 * does not list. The proration enum here is the one in core.domain.precheckout, not the
 * eligible-package enum handled by ProrationModeConverterImpl.
 */
package com.selvoro.globovendassdk.data.mappers.eligible;

import com.selvoro.globovendassdk.core.domain.precheckout.ProrationMode;
import com.selvoro.globovendassdk.data.dto.elegible.EligibleDTO;
import com.selvoro.globovendassdk.data.dto.elegible.OperationTypeDTO;
import com.selvoro.globovendassdk.data.dto.elegible.ProductDTO;
import com.selvoro.globovendassdk.data.dto.elegible.ProrationModeDTO;
import com.selvoro.globovendassdk.domain.model.eligible.Eligible;
import com.selvoro.globovendassdk.domain.model.eligible.OperationType;
import com.selvoro.globovendassdk.domain.model.eligible.Product;

import org.mapstruct.factory.Mappers;

public class EligibleConverterImpl implements EligibleConverter {

    /**
     * Obtained once in the constructor through Mappers.getMapper and reused for both the current
     * and the new product.
     */
    private final ProductConverter productConverter;

    public EligibleConverterImpl() {
        this.productConverter = Mappers.getMapper(ProductConverter.class);
    }

    @Override
    public EligibleDTO convertToDto(Eligible model) {
        if ( model == null ) {
            return null;
        }

        ProductDTO currentProduct = null;
        ProductDTO newProduct = null;
        OperationTypeDTO operationType = null;
        ProrationModeDTO prorationMode = null;
        String draftCartId = null;

        // Both products use the same converter, so a null product in the model becomes a null
        // ProductDTO through ProductConverterImpl's null check.
        currentProduct = productConverter.convertToDto( model.getCurrentProduct() );
        newProduct = productConverter.convertToDto( model.getNewProduct() );
        operationType = operationTypeToOperationTypeDTO( model.getOperationType() );
        prorationMode = prorationModeToProrationModeDTO( model.getProrationMode() );
        // The draft cart ID String is copied without conversion, and null stays null.
        draftCartId = model.getDraftCartId();

        EligibleDTO eligibleDTO = new EligibleDTO( currentProduct, newProduct, operationType, prorationMode, draftCartId );

        return eligibleDTO;
    }

    @Override
    public Eligible convertToModel( EligibleDTO dto) {
        if ( dto == null ) {
            return null;
        }

        Product currentProduct = null;
        Product newProduct = null;
        OperationType operationType = null;
        ProrationMode prorationMode = null;
        String draftCartId = null;

        currentProduct = productConverter.convertToModel( dto.getCurrentProduct() );
        newProduct = productConverter.convertToModel( dto.getNewProduct() );
        operationType = operationTypeDTOToOperationType( dto.getOperationType() );
        prorationMode = prorationModeDTOToProrationMode( dto.getProrationMode() );
        draftCartId = dto.getDraftCartId();

        // The sixth constructor argument has no counterpart in EligibleDTO, so every model built
        // here holds null in that position whatever the DTO contained.
        Eligible eligible = new Eligible( currentProduct, newProduct, operationType, prorationMode, draftCartId, null );

        return eligible;
    }

    /**
     * Maps by matching names: BUY, CROSSUP, CROSSDOWN, UPGRADE and DOWNGRADE each go to the model
     * constant of the same name. A constant added to OperationTypeDTO without a case here reaches
     * default and throws.
     */
    public OperationType operationTypeDTOToOperationType(OperationTypeDTO operationTypeDTO) {
        if ( operationTypeDTO == null ) {
            return null;
        }

        OperationType operationType;

        switch ( operationTypeDTO ) {
            case BUY: operationType = OperationType.BUY;
                break;
            case CROSSUP: operationType = OperationType.CROSSUP;
                break;
            case CROSSDOWN: operationType = OperationType.CROSSDOWN;
                break;
            case UPGRADE: operationType = OperationType.UPGRADE;
                break;
            case DOWNGRADE: operationType = OperationType.DOWNGRADE;
                break;
            default: throw new IllegalArgumentException( "Unexpected enum constant: " + operationTypeDTO );
        }

        return operationType;
    }

    /**
     * Inverse of operationTypeDTOToOperationType with the same five cases, so a round trip returns
     * the starting constant, e.g. UPGRADE to OperationTypeDTO.UPGRADE and back to
     * OperationType.UPGRADE.
     */
    public OperationTypeDTO operationTypeToOperationTypeDTO(OperationType operationType) {
        if ( operationType == null ) {
            return null;
        }

        OperationTypeDTO operationTypeDTO;

        switch ( operationType ) {
            case BUY: operationTypeDTO = OperationTypeDTO.BUY;
                break;
            case CROSSUP: operationTypeDTO = OperationTypeDTO.CROSSUP;
                break;
            case CROSSDOWN: operationTypeDTO = OperationTypeDTO.CROSSDOWN;
                break;
            case UPGRADE: operationTypeDTO = OperationTypeDTO.UPGRADE;
                break;
            case DOWNGRADE: operationTypeDTO = OperationTypeDTO.DOWNGRADE;
                break;
            default: throw new IllegalArgumentException( "Unexpected enum constant: " + operationType );
        }

        return operationTypeDTO;
    }

    /**
     * Covers seven constants, including IMMEDIATE_AND_CHARGE_FULL_PRICE and EMPTY, and each maps
     * to the same-named ProrationMode constant, e.g. DEFERRED stays DEFERRED. Unlisted constants
     * throw instead of returning null, unlike ProrationModeConverterImpl.convertToModel.
     */
    public ProrationMode prorationModeDTOToProrationMode(ProrationModeDTO prorationModeDTO) {
        if ( prorationModeDTO == null ) {
            return null;
        }

        ProrationMode prorationMode;

        switch ( prorationModeDTO ) {
            case UNKNOWN_SUBSCRIPTION_UPGRADE_DOWNGRADE_POLICY: prorationMode = ProrationMode.UNKNOWN_SUBSCRIPTION_UPGRADE_DOWNGRADE_POLICY;
                break;
            case IMMEDIATE_WITH_TIME_PRORATION: prorationMode = ProrationMode.IMMEDIATE_WITH_TIME_PRORATION;
                break;
            case IMMEDIATE_AND_CHARGE_PRORATED_PRICE: prorationMode = ProrationMode.IMMEDIATE_AND_CHARGE_PRORATED_PRICE;
                break;
            case IMMEDIATE_WITHOUT_PRORATION: prorationMode = ProrationMode.IMMEDIATE_WITHOUT_PRORATION;
                break;
            case DEFERRED: prorationMode = ProrationMode.DEFERRED;
                break;
            case IMMEDIATE_AND_CHARGE_FULL_PRICE: prorationMode = ProrationMode.IMMEDIATE_AND_CHARGE_FULL_PRICE;
                break;
            // EMPTY is a real constant here, distinct from a null argument, which returns null
            // before the switch.
            case EMPTY: prorationMode = ProrationMode.EMPTY;
                break;
            default: throw new IllegalArgumentException( "Unexpected enum constant: " + prorationModeDTO );
        }

        return prorationMode;
    }

    /**
     * Mirror of prorationModeDTOToProrationMode over the same seven names. Both enums must keep
     * these constants for the switch to compile, and any extra constant in ProrationMode throws at
     * runtime.
     */
    public ProrationModeDTO prorationModeToProrationModeDTO(ProrationMode prorationMode) {
        if ( prorationMode == null ) {
            return null;
        }

        ProrationModeDTO prorationModeDTO;

        switch ( prorationMode ) {
            case UNKNOWN_SUBSCRIPTION_UPGRADE_DOWNGRADE_POLICY: prorationModeDTO = ProrationModeDTO.UNKNOWN_SUBSCRIPTION_UPGRADE_DOWNGRADE_POLICY;
                break;
            case IMMEDIATE_WITH_TIME_PRORATION: prorationModeDTO = ProrationModeDTO.IMMEDIATE_WITH_TIME_PRORATION;
                break;
            case IMMEDIATE_AND_CHARGE_PRORATED_PRICE: prorationModeDTO = ProrationModeDTO.IMMEDIATE_AND_CHARGE_PRORATED_PRICE;
                break;
            case IMMEDIATE_WITHOUT_PRORATION: prorationModeDTO = ProrationModeDTO.IMMEDIATE_WITHOUT_PRORATION;
                break;
            case DEFERRED: prorationModeDTO = ProrationModeDTO.DEFERRED;
                break;
            case IMMEDIATE_AND_CHARGE_FULL_PRICE: prorationModeDTO = ProrationModeDTO.IMMEDIATE_AND_CHARGE_FULL_PRICE;
                break;
            case EMPTY: prorationModeDTO = ProrationModeDTO.EMPTY;
                break;
            default: throw new IllegalArgumentException( "Unexpected enum constant: " + prorationMode );
        }

        return prorationModeDTO;
    }
}
