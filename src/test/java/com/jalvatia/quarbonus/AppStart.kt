package com.jalvatia.quarbonus

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.nerita.adopt.me.pets.R
import contentserver.ContentServer
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Not a test: scripts/start.sh runs it. Starts the stand-in content server, launches the manifest's
 * launcher activity, idles until the splash has finished and writes the screen then shown to
 * target/start.png. If that is the subscription offer, it taps "No, thanks" and writes home to
 * target/home.png.
 */
@RunWith(AppRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppStart {
    private fun idle(n: Int) = repeat(n) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() }

    private fun shoot(activity: Activity, name: String) {
        idle(100)
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/$name.png").absoluteFile
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: $file")
    }

    @Test
    fun start() {
        val server = ContentServer.start(18089)
        val app = RuntimeEnvironment.getApplication()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activity = Robolectric.buildActivity(Class.forName(launcher.component!!.className).asSubclass(FragmentActivity::class.java), launcher).setup().get()
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController
        repeat(1000) { if (nav.currentDestination?.id == R.id.splashFragment) idle(1) }
        shoot(activity, "start")
        if (nav.currentDestination?.id == R.id.subFragment) {
            activity.findViewById<android.view.View>(R.id.textViewNoThanks).performClick()
            shoot(activity, "home")
        }
        server.stop(0)
    }
}
