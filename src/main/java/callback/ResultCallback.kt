package callback

/** Receives a loaded result: a page's post ids or a post's addon record. */
fun interface ResultCallback {
    /**
     * result is untyped; each caller casts it to what its request loads.
     */
    fun onResult(result: Any?)
}
