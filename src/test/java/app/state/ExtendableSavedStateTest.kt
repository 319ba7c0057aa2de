/*
 * Checks that ExtendableSavedState survives parcelling: a state read from a hand-built parcel gets
 * two keyed bundles, is written out and read back through CREATOR, and the super state and both
 * bundles return intact.
 */
package app.state

import android.os.Bundle
import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ExtendableSavedStateTest {
    @Test
    fun roundTripKeepsBundlesByKey() {
        // Writes the fields in the order the constructor reads them: the super state, an int of 0,
        // an empty key array and an empty bundle array.
        val p = Parcel.obtain()
        p.writeParcelable(Bundle().apply { putInt("s", 7) }, 0)
        p.writeInt(0)
        p.writeStringArray(arrayOf())
        p.writeTypedArray(arrayOf<Bundle>(), 0)
        p.setDataPosition(0)
        val state = ExtendableSavedState(p, javaClass.classLoader)
        state.bundles.put("a", Bundle().apply { putString("v", "x") })
        state.bundles.put("b", Bundle().apply { putInt("v", 2) })
        val q = Parcel.obtain()
        state.writeToParcel(q, 0)
        q.setDataPosition(0)
        val back = ExtendableSavedState.CREATOR.createFromParcel(q)
        assertEquals(7, (back.superState as Bundle).getInt("s"))
        assertEquals("x", back.bundles["a"]!!.getString("v"))
        assertEquals(2, back.bundles["b"]!!.getInt("v"))
    }
}
