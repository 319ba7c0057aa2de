/*
 * Launches the app's launcher activity against a local ContentServer, waits out the splash screen
 * and saves a PNG of the window's decor view to target/start.png, then, if the subscription offer
 * is showing, a second one to target/home.png.
 */
package com.jalvatia.quarbonus

import android.graphics.*
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.nerita.adopt.me.pets.R.id
import contentserver.ContentServer
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.*

/** Run by scripts/start.sh; after the offer it taps "No, thanks" and shoots home. */
@RunWith(AppRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppStart {
    @Test
    fun start() {
        val server = ContentServer.start(18089)
        val app = RuntimeEnvironment.getApplication()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // The activity class comes from the launch intent's component, so the test starts
        // whichever activity the manifest names as launcher.
        val a = Robolectric.buildActivity(Class.forName(launcher.component!!.className).asSubclass(FragmentActivity::class.java), launcher).setup().get()
        val nav = (a.supportFragmentManager.findFragmentById(id.navHostFragment) as NavHostFragment).navController
        for (name in listOf("start", "home")) {
            // Each round sleeps 10 ms and advances the main looper 10 ms; the first 100 rounds
            // always run, later ones only while the splash is current, up to 1000 in all.
            repeat(1000) { if (it < 100 || nav.currentDestination?.id == id.splashFragment) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)) } }
            val view = a.window.decorView
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            File("target/$name.png").absoluteFile.let { f -> f.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }; println("Screenshot: $f") }
            // Only the subscription screen leads to a second shot; any other destination ends the
            // loop after the first.
            if (nav.currentDestination?.id != id.subFragment) break
            a.findViewById<View>(id.textViewNoThanks).performClick()
        }
        server.stop(0)
    }
}
