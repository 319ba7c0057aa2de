// Stands in for the mobile-ads SDK's debug-logging state: c whether it is on (off), read under the lock b.
package com.google.android.gms.internal.ads

object re {
    @JvmField val b = Any()
    @JvmField var c = false
}
