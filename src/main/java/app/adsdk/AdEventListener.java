package app.adsdk;

/**
 * Listener of a banner's ad events.
 */
public abstract class AdEventListener {
}
