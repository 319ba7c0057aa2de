/*
 * Checks that DefaultSignInOptions equals and hashes like its DEFAULT instance, differs from an
 * unrelated object, and that SignInConstants.API is a ClientApi.ClientBuilder.
 */
package app.auth.signin

import app.api.ClientApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class SignInTest {
    @Test
    fun defaultOptionsEqualityAndApi() {
        assertEquals(DefaultSignInOptions.DEFAULT, DefaultSignInOptions())
        assertNotEquals(DefaultSignInOptions.DEFAULT, Any())
        assertEquals(DefaultSignInOptions().hashCode(), DefaultSignInOptions.DEFAULT.hashCode())
        assertTrue(SignInConstants.API is ClientApi.ClientBuilder<*, *>)
    }
}
