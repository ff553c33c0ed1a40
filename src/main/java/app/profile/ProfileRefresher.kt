/*
 * A resumable step that hands UserPreferenceUpdate(true, null) and the controller's dataStore to
 * v7.d_2.y, and returns Unit once that call completes.
 */
package app.profile

import app.user.UserPreferenceUpdate
import com.torvitor.android.ui.screen.profile.ProfileViewModel

/**
 * Writes the refresh flag into the user preferences store.
 */
class ProfileRefresher(
    @JvmField val viewModel: ProfileViewModel,
    completion: dc.a_2?
) : fc.j_2(2, completion), (Any?, Any?) -> Any? {

    @JvmField
    var label: Int = 0

    /**
     * b and invoke both build a fresh instance with label 0, so each invoke starts the update from
     * the beginning.
     */
    override fun b(completion: dc.a_2?, value: Any?): dc.a_2 {
        return ProfileRefresher(viewModel, completion)
    }

    override fun invoke(o: Any?, o1: Any?): Any? {
        val scope = o as Gd.I_2
        return (b(o1 as dc.a_2, scope) as ProfileRefresher).u(Unit)
    }

    override fun u(o: Any?): Any? {
        val suspended = ec.a_2.COROUTINE_SUSPENDED
        val state = label
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            Zb.t_2.b(o)
        } else {
            Zb.t_2.b(o)
            val controller = viewModel.userCacheController
            // label is set to 1 before the store call, so a resume with label 1 goes straight to
            // returning Unit, and any other nonzero label throws.
            label = 1
            val update = UserPreferenceUpdate(true, null)
            val result = v7.d_2.y(controller.dataStore, update, this)
            if ((if (result !== suspended) Unit else result) === suspended) {
                return suspended
            }
        }
        return Unit
    }
}
