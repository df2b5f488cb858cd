/*
 * Converts a whole pre-checkout request, made of a registration form and a subscription-creation
 * part, between its domain model and its transfer object. Each direction takes the two parts out
 * of the outer object and hands each to its own nested converter held in the fields below. It then
 * wraps the two results in a new outer object through that type's two-argument constructor.
 */
package com.selvoro.globovendassdk.data.mappers.precheckout;

import com.selvoro.globovendassdk.data.dto.precheckout.CreateSubscriptionDTO;
import com.selvoro.globovendassdk.data.dto.precheckout.FormRegisterDTO;
import com.selvoro.globovendassdk.data.dto.precheckout.PreCheckoutRequestDTO;
import com.selvoro.globovendassdk.domain.model.precheckout.CreateSubscription;
import com.selvoro.globovendassdk.domain.model.precheckout.FormRegister;
import com.selvoro.globovendassdk.domain.model.precheckout.PreCheckoutRequest;

import org.mapstruct.factory.Mappers;

public class PreCheckoutRequestConverterImpl implements PreCheckoutRequestConverter {
    /**
     * Both nested converters are obtained once per instance through Mappers.getMapper, keyed by their
     * interface class, and are never reassigned.
     */
    private final CreateSubscriptionConverter createSubscriptionConverter = Mappers.getMapper( CreateSubscriptionConverter.class );
    private final FormRegisterConverter formRegisterConverter = Mappers.getMapper( FormRegisterConverter.class );

    public PreCheckoutRequestConverterImpl() {
    }

    public PreCheckoutRequestDTO convertToDto(PreCheckoutRequest param) {
        // A null request gives null before either nested converter is called.
        if ( param == null ) {
            return null;
        }

        FormRegisterDTO formRegisterDTO = null;
        CreateSubscriptionDTO createSubscriptionDTO = null;

        // The two parts are converted independently of each other, so their order here carries no
        // meaning. The outer object receives whatever each nested converter returns for its part,
        // including a null part.
        formRegisterDTO = formRegisterConverter.convertToDto(param.getFormRegister());
        createSubscriptionDTO = createSubscriptionConverter.convertToDto(param.getCreateSubscription());

        // The form comes first and the subscription second. Because the two arguments have
        // different types, a swapped order would not compile.
        PreCheckoutRequestDTO preCheckoutRequestDTO = new PreCheckoutRequestDTO( formRegisterDTO, createSubscriptionDTO );

        return preCheckoutRequestDTO;
    }

    public PreCheckoutRequest convertToModel(PreCheckoutRequestDTO param) {
        if ( param == null ) {
            return null;
        }

        FormRegister formRegister = null;
        CreateSubscription createSubscription = null;

        // This mirrors convertToDto, using the nested converters' convertToModel methods and the
        // model's constructor.
        formRegister = formRegisterConverter.convertToModel(param.getFormRegister());
        createSubscription = createSubscriptionConverter.convertToModel(param.getCreateSubscription());

        PreCheckoutRequest preCheckoutRequest = new PreCheckoutRequest( formRegister, createSubscription );

        return preCheckoutRequest;
    }
}
