package splash

import android.app.Activity
import billing.PurchaseState
import app.billing.AddonStore
import app.content.ContentOwner
import app.nerita.adopt.me.pets.R
import com.android.volley.Response
import com.jalvatia.quarbonus.ui.sub.SubFragment
import model.AddonDetails

/**
 * Loads the free and the premium page, then their posts one by one, moving the progress bar as
 * posts arrive. The free addons go to AddonStore.freeAddons, the premium ones to
 * premiumAddons, each in its page's order. A failed request is passed over. Then it goes to the
 * subscription screen while the offer is shown and nothing is purchased, else home.
 */
class SplashPresenter(private val view: SplashView, private val contentOwner: ContentOwner) {
    /**
     * Premium page ids follow the free ones, each with the flag of its page.
     */
    private val ids = mutableListOf<Pair<Int, Boolean>>()
    private val free = mutableListOf<AddonDetails>()
    private val premium = mutableListOf<AddonDetails>()

    fun onViewCreated(activity: Activity) {
        // Pages load one after the other, so all free ids come before premium ones.
        loadPage(false) { loadPage(true) { loadPost(0) } }
    }

    private fun loadPage(isPremium: Boolean, next: () -> Unit) {
        contentOwner.loadPostIds(isPremium, { result ->
            (result as List<*>).forEach { ids.add(Pair(it as Int, isPremium)) }
            next()
        }, Response.ErrorListener { next() })
    }

    private fun loadPost(index: Int) {
        // With no ids at all, finish runs at once and nothing divides by zero.
        if (index == ids.size) return finish()
        val (id, isPremium) = ids[index]
        // Progress is posts done over all posts: 3 of 8 gives 300 / 8 = 37.
        val next = {
            view.setProgress((index + 1) * 100 / ids.size)
            loadPost(index + 1)
        }
        contentOwner.loadPost(id, isPremium, { result ->
            (if (isPremium) premium else free).add(result as AddonDetails)
            next()
        }, Response.ErrorListener { next() })
    }

    private fun finish() {
        // The stored lists are replaced whole, so a second run does not duplicate addons.
        AddonStore.freeAddons.apply { clear(); addAll(free) }
        AddonStore.premiumAddons.apply { clear(); addAll(premium) }
        view.getNavController().navigate(
            if (SubFragment.showSubscribe && PurchaseState.purchased != true) R.id.action_splash_to_sub
            else R.id.action_splash_to_home
        )
    }
}
