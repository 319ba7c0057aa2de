/*
 * Checks that the ad container sizes itself from its child and centres it, and that with no child
 * it keeps an exact width and logs a size failure.
 */
package app.ads.view

import android.view.View
import android.view.View.MeasureSpec.EXACTLY
import android.view.View.MeasureSpec.makeMeasureSpec
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class AdContainerViewTest {
    private val ctx = RuntimeEnvironment.getApplication()
    private val view = AdContainerView::class.java.getDeclaredConstructor(android.content.Context::class.java)
        .run { isAccessible = true; newInstance(ctx) }

    @Test
    fun measuresAndCentresChild() {
        val child = View(ctx).apply { minimumWidth = 40; minimumHeight = 20 }
        view.addView(child)
        // Spec 0 is UNSPECIFIED, so the child's minimum width of 40 decides the width.
        view.measure(0, 0)
        assertEquals(40, view.measuredWidth)
        view.layout(0, 0, 100, 60)
        // In 100 by 60 the 40 by 20 child is centred: left (100−40)/2 = 30, top (60−20)/2 = 20.
        assertEquals(listOf(30, 20, 70, 40), listOf(child.left, child.top, child.right, child.bottom))
    }

    @Test
    fun withNoChildReportsAdSizeFailure() {
        view.measure(makeMeasureSpec(80, EXACTLY), 0)
        assertEquals(80, view.measuredWidth)
        assertEquals("Unable to retrieve ad size.", ShadowLog.getLogsForTag("Ads").single().msg)
    }
}
