/*
 * Decides whether the LGPD banner must be shown again and publishes the outcome through
 * lgpdLiveData. FetchLgpdOnSuccess fetches the banner and compares its version with the one in
 * SharedPreferences. If they are equal, it forces the banner only when a year has passed since the
 * stored proceed-click date. It emits ForceUpdate or Success, then saves the fetched version,
 * while FetchLgpdOnError turns thrown errors into Error resources.
 */
package com.selvoro.nativesdk

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.selvoro.nativesdk.core.Resource
import com.selvoro.nativesdk.core.base.BaseViewModel
import com.selvoro.nativesdk.data.entity.LGPDResponse
import com.selvoro.nativesdk.domain.usecase.LGPDBannerUseCase
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import localization.Locales

class LGPDViewModel(val context: Context, val useCase: LGPDBannerUseCase) : BaseViewModel() {

    /**
     * Fits launchWithCallback's onSuccess; a null fetch result posts Error holding a bare
     * Exception.
     */
    private class FetchLgpdOnSuccess(private val viewModel: LGPDViewModel) : suspend () -> Unit  {
        override suspend fun invoke()  {
            val lgpdResponse = viewModel.useCase.fetchLgpdBanner()
            if (lgpdResponse != null) {
                val response = lgpdResponse!!
                val fetchedLgpdVersionCode = response.version
                // A missing stored version defaults to 2f, so a first fetch of exactly 2f counts
                // as unchanged; stored 3.0 versus fetched 3.1 forces the banner.
                val localLgpdVersionCode =
                    viewModel.context.getSharedPreferences(
                        viewModel.context.getPackageName() + PREFS_STORE_NAME,
                        Context.MODE_PRIVATE
                    )
                        .getFloat(PREFS_STORE_KEY, 2f)
                // A changed version always forces the banner; an unchanged one only once a year has passed
                var shouldForceUpdate: Boolean = fetchedLgpdVersionCode != localLgpdVersionCode
                if (!shouldForceUpdate) {
                    val sharedPrefs: SharedPreferences =
                        viewModel.context.getSharedPreferences(
                            viewModel.context.getPackageName() + PREFS_STORE_NAME,
                            Context.MODE_PRIVATE
                        )
                    var lastProceedClickDate: Date? = null
                    val lastProceedDateStr: String? = sharedPrefs.getString(PREFS_STORE_USER_ACCESS_KEY, null)
                    val dateFormat: SimpleDateFormat =
                        SimpleDateFormat("dd/MM/yyyy", Locales.appLocale)
                    // A missing date, or one that does not parse as dd/MM/yyyy, leaves
                    // lastProceedClickDate null, so nothing is forced.
                    if (lastProceedDateStr != null) {
                        try {
                            lastProceedClickDate = dateFormat.parse(lastProceedDateStr)
                            println("Retrivied date from prefs is: $lastProceedClickDate")
                        } catch (e: ParseException) {
                            Log.e("Data inválida", e.message!!)
                        }
                    }
                    val calendar: Calendar = Calendar.getInstance()
                    val currentDate: Date = calendar.getTime()
                    if (lastProceedClickDate != null) {
                        // Adicionar 1 ano à data salva
                        calendar.setTime(lastProceedClickDate)
                        calendar.add(Calendar.YEAR, 1)
                        val dateAfterOneYear: Date = calendar.getTime()
                        println("Saved date plus one year is: $dateAfterOneYear")
                        // Parsed dates fall at midnight, so for a saved day D the banner is forced
                        // only after midnight of D plus one year.
                        shouldForceUpdate = currentDate.after(dateAfterOneYear)
                    }
                }
                if (shouldForceUpdate) {
                    // setValue needs the main thread, so the launching scope must dispatch there;
                    // the error paths use postValue instead.
                    viewModel.lgpdLiveData.setValue(Resource.ForceUpdate(response))
                } else {
                    viewModel.lgpdLiveData.setValue(Resource.Success(response))
                }
                val editor: SharedPreferences.Editor =
                    viewModel.context.getSharedPreferences(
                        viewModel.context.packageName + PREFS_STORE_NAME,
                        Context.MODE_PRIVATE
                    )
                        .edit()
                // Saved after emitting, on every non-null fetch, so the next run compares against
                // this version.
                editor.putFloat(
                    PREFS_STORE_KEY, fetchedLgpdVersionCode
                )
                editor.apply()
            } else {
                val throwable = Exception()
                viewModel.lgpdLiveData.postValue(Resource.Error<LGPDResponse>(throwable))
            }
        }
    }

    /**
     * postValue lets this run from any thread.
     */
    private class FetchLgpdOnError(private val viewModel: LGPDViewModel) : (Throwable) -> Unit  {
        override fun invoke(throwable: Throwable)  {
            viewModel.lgpdLiveData.postValue(Resource.Error<LGPDResponse>(throwable))
        }
    }

    /**
     * Observers get ForceUpdate or Success with the response, or Error with the failure.
     */
    val lgpdLiveData = MutableLiveData<Resource<LGPDResponse?>>()

    /**
     * True for any stored proceed string, even one that does not parse or is over a year old; this
     * class reads that key but never writes it.
     */
    fun isLgpdAccepted(): Boolean {
        val date = context.getSharedPreferences(context.getPackageName() + "GLOBOCOM_NATIVE_LGPD", 0).getString("GLOBOCOM_NATIVE_PROCEED_CLICK_DATE", null as String?)
        return date != null
    }

    /**
     * The prefs file name is the package name followed by PREFS_STORE_NAME.
     */
    private companion object {
        const val PREFS_STORE_NAME = "GLOBOCOM_NATIVE_LGPD"
        const val PREFS_STORE_KEY = "GLOBOCOM_NATIVE_LGPD_VERSION_CODE"
        const val PREFS_STORE_USER_ACCESS_KEY = "GLOBOCOM_NATIVE_PROCEED_CLICK_DATE"
    }
}
