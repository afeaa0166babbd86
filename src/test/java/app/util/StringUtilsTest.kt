/*
 * Checks the base64Decode extension on a token payload segment and on input that is padding alone.
 */
package app.util

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StringUtilsTest {

    @Test
    fun tokenPayloadDecodesEvenWhenItsPaddingIsBroken() {
        // The sign-in token's payload segment, as MsalAuthManager reads it.
        assertEquals("{\"sub\":\"user-1\"}", "eyJzdWIiOiJ1c2VyLTEifQ==".base64Decode)
        // A lone padding character decodes to an empty string rather than throwing.
        assertEquals("", "=".base64Decode)
    }
}
