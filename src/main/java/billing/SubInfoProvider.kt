package billing

import android.content.Context
import com.android.billingclient.api.SkuDetails

/**
 * The subscription's store details, and its ISO 8601 periods as text: "P1M" gives "1 month",
 * "P2W" gives "2 weeks".
 */
object SubInfoProvider {
    var skuDetails: SkuDetails? = null

    fun formatPeriod(period: String, context: Context): String {
        // Only a single number and unit match; "P1Y6M" or any other text comes back unchanged.
        val match = Regex("P(\\d+)([DWMY])").matchEntire(period) ?: return period
        val count = match.groupValues[1].toInt()
        val unit = when (match.groupValues[2]) {
            "D" -> "day"
            "W" -> "week"
            "M" -> "month"
            else -> "year"
        }
        // The plural adds an s: "P3D" gives "3 days", while "P1D" stays "1 day".
        return if (count == 1) "1 $unit" else "$count ${unit}s"
    }
}
