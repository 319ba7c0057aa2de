// Stands in for the mobile-ads SDK's watcher of named background tasks. The SDK is not rebuilt: there is
// no task to watch, so a() does nothing.
package com.google.android.gms.internal.ads

import m4.et0

object a1_2 {
    fun a(task: et0, name: String) {}
}
