/*
 * Subclasses AppAuth's RedirectUriReceiverActivity with an empty body, adding no behaviour.
 */
package com.selvoro.obderix.connect.oauth.openid.appauth

import net.openid.appauth.RedirectUriReceiverActivity

class ExternalUserAgentRedirectUriReceiverActivity : RedirectUriReceiverActivity()
