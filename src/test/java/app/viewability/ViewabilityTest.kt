/*
 * Checks how RootViewTraverser and ViewTreeWalker turn on-screen views into JSON for the sessions
 * in SessionRegistry. Roots are the decor views of shown activities, visited once each in
 * ascending z order. ChildViewTraverser builds each view's info, and children land under
 * childViews, sorted by elevation when the walker is asked to.
 */
package app.viewability

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import app.registry.SessionRegistry
import app.session.TrackedSession
import app.walker.ViewTreeWalker
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ViewabilityTest {
    private fun shown(vararg views: View) = Robolectric.buildActivity(Activity::class.java).setup().get()
        .apply { setContentView(FrameLayout(this).apply { views.forEach { addView(it) } }) }

    @Test
    fun walksShownRootsOnceInZOrder() {
        val ctx = Robolectric.buildActivity(Activity::class.java).get()
        // x and y share one activity, z has its own, and clear is invisible through alpha 0; a
        // fifth tracked view is never attached.
        val (x, y, z, clear) = List(4) { View(ctx) }
        clear.alpha = 0f
        val a1 = shown(x, y)
        val a2 = shown(z)
        shown(clear)
        // Raising a1's decor to z 5 puts it after a2's; the activity holding only clear yields no
        // root, so top gets two childViews entries.
        a1.window.decorView.z = 5f
        SessionRegistry.instance.getSessions().addAll(listOf(x, y, z, clear, View(ctx)).map(::TrackedSession))
        val seen = mutableListOf<View>()
        val child = object : ChildViewTraverser() {
            override fun getViewInfo(view: View?) = super.getViewInfo(view).also { seen += view!! }
        }
        val top = JSONObject()
        RootViewTraverser(child).traverse(null, top, ViewTreeWalker(false), false)
        assertEquals(listOf(a2.window.decorView, a1.window.decorView), seen.filter { it.parent !is View })
        assertEquals(2, top.getJSONArray("childViews").length())
        assertEquals(listOf(x, y), seen.filter { it === x || it === y })
    }

    @Test
    fun childrenInElevationOrderWhenAsked() {
        val ctx = Robolectric.buildActivity(Activity::class.java).get()
        val group = FrameLayout(ctx)
        // Children get z 2, 0, 1 and widths 1, 2, 3, so sorting by z gives widths 2, 3, 1 and
        // insertion order gives 1, 2, 3.
        listOf(2f, 0f, 1f).forEachIndexed { i, z ->
            group.addView(View(ctx).apply { this.z = z; layout(0, 0, i + 1, 1) })
        }
        for ((byZ, widths) in listOf(true to "[2, 3, 1]", false to "[1, 2, 3]")) {
            val top = JSONObject()
            ViewTreeWalker(byZ).visit(group, ChildViewTraverser(), top)
            val kids = top.getJSONArray("childViews").getJSONObject(0).getJSONArray("childViews")
            assertEquals(widths, List(kids.length()) { kids.getJSONObject(it).getInt("width") }.toString())
        }
    }
}
