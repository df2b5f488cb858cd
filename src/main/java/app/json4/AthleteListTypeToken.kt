/*
 * Gson type token that keeps the List<Friend> type available at runtime.
 */
package app.json4

import app.friends.Friend
import com.google.gson.reflect.TypeToken

class AthleteListTypeToken : TypeToken<List<Friend>>()
