/*
 * Gson TypeToken subclass that captures the generic type List<Report> for deserialization.
 */
package cache

import com.selvoro.cartolafc.reports.repository.Report
import com.google.gson.reflect.TypeToken

class ReportListToken: TypeToken<List<Report>>()
