/*
 * Runs one of two jobs on the target, chosen by mode. A non-zero mode reads balancer_stats.json
 * into a LanroTro and stores it on n.lanroTro. File and parse failures are caught and logged or
 * ignored. Mode 0 resets an ImageView through FieldPositionLayout.setNormalBackground. The caller
 * must pass the target type that matches the mode, because the casts sit outside the try and throw
 * ClassCastException on a mismatch.
 */
package com.selvoro.cartolafc.lineupview.view.footballfield

import android.widget.ImageView
import com.npaw.youbora.lib6.YouboraLog
import com.npaw.youbora.lib6.YouboraUtil
import com.npaw.youbora.lib6.plugin.e_2
import stats.LanroTro

class FieldPositionTask(val target: Any, val mode: Int) : Runnable {
    override fun run() {

        when {
            // Any non-zero mode takes this branch, not only 1. Only 0 reaches the ImageView path.
            mode != 0 -> {
                (target as e_2).apply {
                    // A null q skips the read entirely, so n.lanroTro is left untouched.
                    q?.apply {
                        var lanroTro: LanroTro? = null
                        var jsonFile = ""
                        try {
                            // useLines closes the reader when the block ends, even if an exception
                            // is thrown.
                            openFileInput("balancer_stats.json").bufferedReader().useLines { lines ->
                                val str : StringBuilder = StringBuilder()
                                lines.forEach { str.append(it) }
                                jsonFile = str.toString()
                            }
                            // An empty file leaves lanroTro null, so nothing is assigned below.
                            if (jsonFile.isNotEmpty()) {
                                lanroTro = YouboraUtil.a.fromJson(jsonFile, LanroTro::class.java)
                            }
                        } catch (e : java.io.FileNotFoundException) {
                            // FILE NOT FOUND DO NOTHING WE DONT HAVE THE INFORMATON WE ARE LOOKING FOR.
                        } catch (e : com.google.gson.stream.MalformedJsonException) {
                            // jsonFile is filled before parsing starts, so this warning carries
                            // the full text that failed.
                            YouboraLog.a_2.b(YouboraLog.Level.WARNING, "YouboraUtil/ MalformedJsonException: $jsonFile")
                        } catch (e : com.google.gson.JsonSyntaxException) {
                            YouboraLog.a_2.b(YouboraLog.Level.WARNING, "YouboraUtil/ JsonSyntaxException: $jsonFile")
                        } catch (e : Exception) {
                            // This catch must stay after the two narrower ones, or it would take
                            // their cases too.
                            YouboraLog.a_2.b(YouboraLog.Level.WARNING, "YouboraUtil/ Exception: $jsonFile")
                        }
                        // Only a successful parse overwrites n.lanroTro. A missing file or bad
                        // JSON keeps the previous value.
                        lanroTro?.let { n.lanroTro = it }
                    }
                }
            }
            else -> {
                (target as ImageView).apply {
                    FieldPositionLayout.setNormalBackground(this)
                }
            }
        }
    }
}
