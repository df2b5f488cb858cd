package app.cache2

import athlete.LineUpResponse
import com.google.gson.reflect.TypeToken

// The subclasses keep LineUpResponse at runtime for Gson, one for each line-up cache adapter.
class LineUpTypeOne : TypeToken<LineUpResponse>()

class LineUpTypeTwo : TypeToken<LineUpResponse>()

class LineUpTypeThree : TypeToken<LineUpResponse>()
