package navigation

import app.main.SideRoute

/** The screens the home's purchase check leads to. */
object Screen {
    /** The subscription offer shown once: the special offer. */
    @JvmField val SUBSCRIPTION_OFFER = SideRoute.SPECIAL_OFFER
}
