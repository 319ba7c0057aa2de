/*
 * Checks AppUtils helpers under Robolectric: the result codes hasPermission returns, the
 * colon-joined tags from formatTag and formatTag3, and when updateAdDebugLogging writes an INFO
 * entry under the Ads tag.
 */
package app.util

import android.Manifest.permission.CAMERA
import android.Manifest.permission.INTERNET
import android.app.AppOpsManager
import android.os.Process
import android.provider.Settings
import android.util.Log
import m4.qh
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class AppUtilsTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun hasPermission() {
        shadowOf(app).grantPermissions(CAMERA, INTERNET)
        // Granted permissions give 0; setting the camera app-op to ignored turns the result into
        // -2 though the permission is still granted, and denying the permission gives -1.
        assertEquals(0, AppUtils.hasPermission(app, CAMERA))
        assertEquals(0, AppUtils.hasPermission(app, INTERNET))
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_CAMERA, Process.myUid(), app.packageName, AppOpsManager.MODE_IGNORED)
        assertEquals(-2, AppUtils.hasPermission(app, CAMERA))
        shadowOf(app).denyPermissions(CAMERA)
        assertEquals(-1, AppUtils.hasPermission(app, CAMERA))
    }

    @Test
    fun formatTag() {
        assertEquals("Net:down", AppUtils.formatTag("Net", "down"))
        // A null part is written as the text null.
        assertEquals("Net:null", AppUtils.formatTag("Net", null))
        assertEquals("Net:io:null", AppUtils.formatTag3("Net", "io", null))
    }

    @Test
    fun updateAdDebugLogging() {
        val updates = { ShadowLog.getLogsForTag("Ads").count { it.type == Log.INFO } }
        // The entry appears only with development settings on and qh.a true; turning the setting
        // off while qh.a is still true adds nothing, so the count stays 1.
        Settings.Global.putInt(app.contentResolver, "development_settings_enabled", 1)
        AppUtils.updateAdDebugLogging(app)
        assertEquals(0, updates())
        qh.a.value = true
        AppUtils.updateAdDebugLogging(app)
        assertEquals(1, updates())
        Settings.Global.putInt(app.contentResolver, "development_settings_enabled", 0)
        AppUtils.updateAdDebugLogging(app)
        qh.a.value = false
        assertEquals(1, updates())
    }
}
