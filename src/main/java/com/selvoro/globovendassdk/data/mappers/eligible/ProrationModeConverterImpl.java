/*
 * Maps the eligible-package ProrationMode enum to ProrationModeDTO and back by matching constant
 * names. The two directions treat unlisted constants differently: convertToDto throws
 * IllegalArgumentException, while convertToModel returns null. Each switch lists six names, and
 * IMMEDIATE_AND_CHARGE_FULL_PRICE, which EligibleConverterImpl maps for its own ProrationMode,
 * appears in neither.
 */
package com.selvoro.globovendassdk.data.mappers.eligible;

import com.selvoro.globovendassdk.data.dto.elegible.ProrationModeDTO;
import com.selvoro.globovendassdk.domain.model.eligible.ProrationMode;

public class ProrationModeConverterImpl implements ProrationModeConverter {
    /**
     * The parameter type is written fully qualified but is the same eligible-package enum as the
     * import, distinct from the core.domain.precheckout ProrationMode used in
     * EligibleConverterImpl.
     */
    @Override
    public ProrationModeDTO convertToDto(com.selvoro.globovendassdk.domain.model.eligible.ProrationMode model) {
        if ( model == null ) {
            return null;
        }

        ProrationModeDTO prorationModeDTO;

        // Example: DEFERRED becomes ProrationModeDTO.DEFERRED, while a model constant not among
        // the six cases reaches default and throws with its name in the message.
        switch ( model ) {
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
            case EMPTY: prorationModeDTO = ProrationModeDTO.EMPTY;
                break;
            default: throw new IllegalArgumentException( "Unexpected enum constant: " + model );
        }

        return prorationModeDTO;
    }

    /**
     * Example: ProrationModeDTO.IMMEDIATE_AND_CHARGE_FULL_PRICE has no case below, so it falls to
     * default and this method returns null, the same result as a null argument.
     */
    @Override
    public com.selvoro.globovendassdk.domain.model.eligible.ProrationMode convertToModel(ProrationModeDTO dto) {
        if ( dto == null ) {
            return null;
        }

        // DTO constants without a model counterpart map to null
        com.selvoro.globovendassdk.domain.model.eligible.ProrationMode prorationMode = null;

        switch ( dto ) {
            case UNKNOWN_SUBSCRIPTION_UPGRADE_DOWNGRADE_POLICY: prorationMode = com.selvoro.globovendassdk.domain.model.eligible.ProrationMode.UNKNOWN_SUBSCRIPTION_UPGRADE_DOWNGRADE_POLICY;
                break;
            case IMMEDIATE_WITH_TIME_PRORATION: prorationMode = com.selvoro.globovendassdk.domain.model.eligible.ProrationMode.IMMEDIATE_WITH_TIME_PRORATION;
                break;
            case IMMEDIATE_AND_CHARGE_PRORATED_PRICE: prorationMode = com.selvoro.globovendassdk.domain.model.eligible.ProrationMode.IMMEDIATE_AND_CHARGE_PRORATED_PRICE;
                break;
            case IMMEDIATE_WITHOUT_PRORATION: prorationMode = com.selvoro.globovendassdk.domain.model.eligible.ProrationMode.IMMEDIATE_WITHOUT_PRORATION;
                break;
            case DEFERRED: prorationMode = com.selvoro.globovendassdk.domain.model.eligible.ProrationMode.DEFERRED;
                break;
            case EMPTY: prorationMode = com.selvoro.globovendassdk.domain.model.eligible.ProrationMode.EMPTY;
                break;
            default:
                break;
        }

        return prorationMode;
    }
}
