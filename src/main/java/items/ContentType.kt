package items

import model.AddonDetails

/** The addon record's kinds under the names the server content uses. */
object ContentType {
    /**
     * A skin hides stats, achievements and store; an addon shows them.
     */
    @JvmField val SKIN = AddonDetails.Status.ONLY_UPDATE
    @JvmField val ADDON = AddonDetails.Status.WITHOUT_UPDATE
}
