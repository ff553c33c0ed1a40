/*
 * Tests the edit-profile view model against the stub server. Setup signs in, builds the view model
 * from the kit's shared pieces, and waits until the form shows the demo account's email. type
 * replaces only the two name fields in the view model's state, and save runs EditProfileCoroutine
 * inside runBlocking. One test checks that new names reach the server's user record along with the
 * ProfileUpdated event. The other checks that an empty last name fails validation and leaves the
 * server record and the event unchanged.
 */
package app.account

import app.analytics.Backend
import app.compose.FieldState
import com.torvitor.android.ui.screen.profile.editprofile.EditProfileViewModel
import editing.InfoMessageEvent
import editprofilejobs.EditProfileCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import validation.ValidationError

/** The edit-profile form: filled from the server, checked, saved through user/update-profile. */
@RunWith(RobolectricTestRunner::class)
class EditProfileTest {
    private lateinit var kit: AccountKit
    private lateinit var viewModel: EditProfileViewModel

    @Before
    fun setUp() {
        kit = AccountKit()
        kit.signIn()
        viewModel = with(kit) { EditProfileViewModel(context, userCache, cleverTap, auth, storage, files, language) }
        // Without this wait, the test could type into the form before the server's values fill it.
        kit.awaitUntil { viewModel.state.value.editProfileState.email.value == Backend.DEMO }
    }

    @After
    fun tearDown() = kit.stop()

    private fun type(first: String, last: String) = viewModel._state.update {
        it.copy(editProfileState = it.editProfileState.copy(firstName = FieldState(first), lastName = FieldState(last)))
    }

    /**
     * A null second argument is passed on its own; the coroutine gets only the view model to work
     * from.
     */
    private fun save() = runBlocking { EditProfileCoroutine(viewModel, null).invoke(CoroutineScope(coroutineContext)) }

    @Test
    fun changedNamesAreSavedOnTheServer() {
        type("Ada", "Lovelace")
        save()

        val user = kit.backend.server.userOf(Backend.DEMO)!!
        assertEquals("Ada", user["first_name"])
        assertEquals("Lovelace", user["last_name"])
        assertEquals(InfoMessageEvent.ProfileUpdated, viewModel.state.value.infoMessageEvent)
    }

    @Test
    fun anEmptyLastNameIsRefusedAndNothingIsSent() {
        // The stored last name is read first so the test can show that the refused save left it
        // unchanged.
        val before = kit.backend.server.userOf(Backend.DEMO)!!["last_name"]
        type("Ada", "")
        save()

        assertTrue(viewModel.state.value.editProfileState.lastName.validation is ValidationError)
        assertEquals(before, kit.backend.server.userOf(Backend.DEMO)!!["last_name"])
        assertEquals(InfoMessageEvent.None, viewModel.state.value.infoMessageEvent)
    }
}
