/*
 * Captures List<News> as a runtime type so Gson can deserialize news lists.
 */
package app.cache.models

import com.google.gson.reflect.TypeToken
import news.News

class ListTypeTokenAlt : TypeToken<List<News>>()
