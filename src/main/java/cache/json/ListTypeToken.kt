package cache.json

import app.challenge.ChallengeInvite
import com.google.gson.reflect.TypeToken

/**
 * Keeps the List<ChallengeInvite> type argument at runtime for Gson.
 */
class ListTypeToken : TypeToken<List<ChallengeInvite>>()
