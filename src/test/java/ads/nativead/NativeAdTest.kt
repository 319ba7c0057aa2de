/*
 * Robolectric tests that the two parcel types keep their flag and binders through a Parcel, that
 * their creators pass over a field they do not know, and that options, the media view and the view
 * registry behave as asserted.
 */
package ads.nativead

import admedia.MediaContent
import android.os.Binder
import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.internal.ads.w5_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import parcels.ParcelWriter

@RunWith(RobolectricTestRunner::class)
class NativeAdTest {
    /**
     * Writes p into a new Parcel, rewinds to 0 so reading starts at the header, and builds a copy
     * with the creator.
     */
    private fun <T> back(p: Parcelable, creator: Parcelable.Creator<T>) =
        Parcel.obtain().run { p.writeToParcel(this, 0); setDataPosition(0); creator.createFromParcel(this) }

    @Test
    fun parcelsKeepFlagAndBinders() {
        val (a, b) = Binder() to Binder()
        val e = back(AppEventParcel(true, a, b), AppEventParcel.CREATOR)
        assertTrue(e.flag)
        assertSame(a, e.listener.asBinder())
        assertSame(b, e.extraBinder)
        val none = back(AppEventParcel(false, null, null), AppEventParcel.CREATOR)
        assertFalse(none.flag)
        assertNull(none.listener)
        val f = back(FlagBinderParcel(true, b), FlagBinderParcel.CREATOR)
        assertTrue(f.flag)
        assertSame(b, f.binder)
        // With this object attached under the descriptor, listener is expected to be that very
        // object rather than a wrapper.
        val local = object : w5_2 { override fun asBinder() = a }
        a.attachInterface(local, "com.google.android.gms.ads.internal.client.IAppEventListener")
        assertSame(local, AppEventParcel(true, a, null).listener)
    }

    @Test
    fun unknownFieldIsSkipped() {
        val p = Parcel.obtain()
        // beginHeader writes 0xFFFF0000 | 20293, whose low 16 bits are what validateHeader
        // compares, plus a zero length that finishHeader fills in.
        val start = ParcelWriter.beginHeader(p, 20293)
        // Field 9 with size 8 in the high half and an 8-byte long after it; readers pass it by
        // that size.
        p.writeInt(9 or (8 shl 16)); p.writeLong(77)
        p.writeInt(1 or (4 shl 16)); p.writeInt(1)
        ParcelWriter.finishHeader(p, start)
        p.setDataPosition(0)
        assertTrue(FlagBinderParcel.CREATOR.createFromParcel(p).flag)
        p.setDataPosition(0)
        assertTrue(AppEventParcel.CREATOR.createFromParcel(p).flag)
    }

    @Test
    fun optionsRegistryAndMediaView() {
        val builder = NativeOptions.Builder().apply { startMuted = true }
        val options = NativeOptions(builder)
        // Changing the builder afterwards must leave the options made from it unchanged.
        builder.startMuted = false
        assertTrue(options.startMuted)
        assertEquals(1, options.adChoicesPlacement)
        val view = MediaView(RuntimeEnvironment.getApplication())
        view.setMediaContent(object : MediaContent {})
        assertEquals(0, view.childCount)
        ViewRegistry.viewBindings[view] = ViewRegistry()
        assertTrue(ViewRegistry.viewBindings.containsKey(view))
    }
}
