/*
 * Passes its stored list to onLoaded each time it is invoked.
 */
package app.addon

import model.Addon

class LoadAddonsCallback(private val onLoaded: (List<Addon>) -> Unit, private val list: List<Addon>) : () -> Unit {

    override fun invoke() {
        this.onLoaded.invoke(this.list)
    }
}
