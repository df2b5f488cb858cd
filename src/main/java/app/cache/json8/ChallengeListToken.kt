/*
 * Gson type token for deserializing a generic list of Challenge objects.
 */
package app.cache.json8

import com.selvoro.cartolafc.challenge.entity.Challenge
import com.google.gson.reflect.TypeToken

class ChallengeListToken : TypeToken<List<Challenge>>()
