package helpers

import java.text.NumberFormat

/** Writes a count with grouped digits, "9876543" as "9,876,543"; text that is no number stays as it is. */
class NumberFormatter(private val fractionDigits: Int = 0) {
    fun format(value: String?): String {
        // Null gives an empty string; grouping and separators follow the default locale.
        val number = value?.toDoubleOrNull() ?: return value.orEmpty()
        return NumberFormat.getNumberInstance().apply { maximumFractionDigits = fractionDigits }.format(number)
    }
}
