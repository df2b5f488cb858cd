/*
 * Gson type token that keeps the List<Video> element type available at runtime.
 */
package json.items

import app.video.Video
import com.google.gson.reflect.TypeToken

class ItemListTypeToken : TypeToken<List<Video>>()
