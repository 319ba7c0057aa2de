/*
 * Turns on content-provider installation in the Robolectric sandbox, in beforeTest before the
 * superclass prepares each test.
 */
package com.jalvatia.quarbonus

import java.lang.reflect.Method
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox

/** Creates the manifest's content providers (Picasso's, lifecycle's) as a device does. */
class AppRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        val environment = (sandbox as AndroidSandbox).testEnvironment
        // The setter is looked up by name on the environment's runtime class, so a missing setter
        // throws NoSuchMethodException.
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.java).invoke(environment, true)
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }
}
