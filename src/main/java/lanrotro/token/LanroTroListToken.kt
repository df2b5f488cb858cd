/*
 * Captures the generic list type so Gson can deserialize JSON into a list of MasterCatLanroTro
 * entities.
 */
package lanrotro.token

import com.selvoro.cartolafc.mastercat.lanrotro.repository.entity.MasterCatLanroTro
import com.google.gson.reflect.TypeToken

class LanroTroListToken : TypeToken<List<MasterCatLanroTro>>()
