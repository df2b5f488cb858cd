package com.selvoro.obderix.connect.externaluseragentauth.authenticate.openidconnect

/**
 * What a sign-in asks beyond the SDK's settings: extra query parameters for the sign-in page.
 */
class AuthenticateParameters(val additionalParameters: Map<String, String> = emptyMap())
