package parser

import com.google.gson.reflect.TypeToken

import missiondetail.MissionDetail

/**
 * Mission Detail token for JSON parser.
 */
class EntityTypeToken : TypeToken<MissionDetail>()
