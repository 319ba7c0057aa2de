/*
 * Holds static helpers: a permission check that joins the runtime permission result with the
 * permission's app-op mode, a gate for ad debug logging driven by the developer-options setting,
 * and string joins for log tags. The top-level functions below invoke a suspend block directly,
 * with the receiver as its continuation. They also wrap failures and throw them again.
 */
package app.util

import android.app.AppOpsManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Binder
import android.os.Build
import android.provider.Settings
import androidx.core.app.AppOpsManagerCompat
import androidx.core.content.PermissionChecker
import com.google.android.gms.internal.ads.a1_2
import com.google.android.gms.internal.ads.re
import m4.et0
import m4.qh
import o3.i0_2
import w8.d1_2
import w8.s_2
import y8.n_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

object AppUtils {
    // Returns 0 when granted, -1 when the permission is denied, -2 when the app op is denied.
    fun hasPermission(context: Context, permission: String): Int {
        val checkResult = context.checkPermission(permission, android.os.Process.myPid(),
            android.os.Process.myUid())
        if (checkResult != PackageManager.PERMISSION_DENIED) {
            // Before API 23, or when the permission has no app op, the runtime grant alone decides
            // the result, which is 0.
            val op = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) AppOpsManager.permissionToOp(permission) else null)
                ?: return PermissionChecker.PERMISSION_GRANTED
            var packageName = context.packageName
            // With no package name, the first package sharing the uid stands in; no packages at
            // all gives -1.
            if (packageName == null) {
                val packages = context.packageManager.getPackagesForUid(android.os.Process.myUid())
                if (packages == null || packages.isEmpty()) {
                    return PermissionChecker.PERMISSION_DENIED
                }
                packageName = packages[0]
            }

            val isSelfIdentity = android.os.Process.myUid() == android.os.Process.myUid() && context.packageName == packageName

            val mode = if (!isSelfIdentity) {
                AppOpsManagerCompat.noteProxyOpNoThrow(context, op, packageName)
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val appOps = context.getSystemService(AppOpsManager::class.java)
                // On API 29+ the op is checked for Binder.getCallingUid(). Only if that is allowed
                // is it checked again for the app's own uid with opPackageName, so both checks
                // must allow it.
                var permissionMode = appOps.checkOpNoThrow(op, Binder.getCallingUid(), packageName)
                if (permissionMode == AppOpsManager.MODE_ALLOWED) {
                    permissionMode = appOps.checkOpNoThrow(op, android.os.Process.myUid(), context.opPackageName)
                }
                permissionMode
            } else {
                AppOpsManagerCompat.noteProxyOpNoThrow(context, op, packageName)
            }

            // Every mode other than MODE_ALLOWED maps to -2.
            if (mode == AppOpsManager.MODE_ALLOWED) {
                return PermissionChecker.PERMISSION_GRANTED
            } else {
                return PermissionChecker.PERMISSION_DENIED_APP_OP
            }
        } else {
            return PermissionChecker.PERMISSION_DENIED
        }
    }

    fun updateAdDebugLogging(context: Context) {
        var adDebugOn = false
        // The setting is read only when qh.a.m() is true. If reading it throws, adDebugOn stays
        // false and the method returns.
        if (qh.a.m() as Boolean) {
            try {
                adDebugOn = Settings.Global.getInt(context.contentResolver, "development_settings_enabled", 0) != 0
            } catch (e: Exception) {
                i0_2.j("Fail to determine debug setting.", e)
            }
        }
        if (!adDebugOn) {
            return
        }
        var sDebugLoggingEnabled = false
        // re.c is read under a lock on re.b, and the update runs only while it is false.
        synchronized(re.b) {
            sDebugLoggingEnabled = re.c
        }
        if (!sDebugLoggingEnabled) {
            val cl: et0 = n3.h_2(context).b()
            i0_2.h("Updating ad debug logging enablement.")
            a1_2.a(cl, "AdDebugLogUpdater.updateEnablement")
        }
    }

    /**
     * msg is appended as it is, so formatTag("Net", null) gives "Net:null".
     */
    fun formatTag(tag: String, msg: String?) = buildString {
        append(tag)
        append(":")
        append(msg)
    }

    /**
     * Same pattern with one more part: formatTag3("A", "B", "C") gives "A:B:C".
     */
    fun formatTag3(tag: String, tag2: String?, msg: String?) = buildString {
        append(tag)
        append(":")
        append(tag2)
        append(":")
        append(msg)
    }
}

fun <R, T> n_2<T>.runUndispatchedHelper(receiver: R, back: suspend R.() -> T): Any? {
    P()
    // A throw from the block is wrapped in s_2 and passed on like a normal result instead of
    // escaping.
    val result = try {
        (back as (R, Continuation<T>) -> Any?)(receiver, this)
    } catch (e: Throwable) {
        s_2(e)
    }
    // COROUTINE_SUSPENDED from the block goes straight back. Otherwise the state from y decides:
    // d1_2.b also suspends, s_2 rethrows its a, and anything else goes through d1_2.a and is
    // returned.
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    val state = y(result)
    if (state === d1_2.b) return COROUTINE_SUSPENDED
    if (state is s_2) throw state.a
    return d1_2.a(state)
}

fun createFailure(exception: Throwable): Any = g8.b_2.a_2(exception)

/**
 * Throws the a field of any g8.b_2.a_2, the type createFailure builds; any other value passes
 * without effect.
 */
fun Any?.throwOnFailure() { if (this is g8.b_2.a_2) throw this.a }
