package base

import androidx.appcompat.app.AppCompatActivity
import app.billing.AdManager

/** The app's activity base: each resume may show an ad, while ads consent holds. */
open class BaseActivity : AppCompatActivity() {
    override fun onResume() {
        // super.onResume runs first, so the activity is resumed before any ad shows.
        super.onResume()
        AdManager.showAppOpenAdOnResume(this)
    }
}
