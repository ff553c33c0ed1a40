/*
 * Holds the edit-profile form in one state flow and re-validates one field at a time on request.
 * At construction it starts loadProfile in viewModelScope. After that, updateField rebuilds the
 * chosen FieldState from its current value, and showError sends an ErrorDialog through
 * navigationFlow for the screen to collect.
 */
package com.torvitor.android.ui.screen.profile.editprofile

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.imagecache.FileRepository
import com.torvitor.android.R
import app.data.LoginType
import editing.EditProfileField
import editing.EditProfileScreenState
import app.profile2.EditProfileState
import editing.InfoMessageEvent
import app.profile2.loadProfile
import app.compose.FieldState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import app.errors.toMessage
import app.ui.color.ConfigService
import app.ui.color.ErrorDialog
import app.analytics.AnalyticsTracker2
import app.analytics.AuthRepository
import app.analytics.DataStorageReader
import app.analytics.DataStorageRepo
import app.analytics.FilesRepository
import app.ui.color.ColorStateVariant
import validation.ValidationError
import validation.ValidationOk
import util.checkNotEmpty
import util.checkFirstName

class EditProfileViewModel(
    val context: Context,
    val userCacheController: FileRepository,
    val cleverTapController: AnalyticsTracker2,
    val authRepository: AuthRepository,
    val storageRepository: DataStorageRepo,
    val filesRepository: FilesRepository,
    private val languageRepository: DataStorageReader
) : ViewModel() {
    /**
     * Starts with three empty FieldStates, LoginType.Email and no pending info message. The flow
     * itself is public, so code outside this class can also write to it.
     */
    val _state = MutableStateFlow(
        EditProfileScreenState(
            editProfileState = EditProfileState(FieldState(), FieldState(), FieldState(), LoginType.Email),
            infoMessageEvent = InfoMessageEvent.None
        )
    )
    val state = _state.asStateFlow()

    val _resultState =
        MutableStateFlow(ColorStateVariant.primary)
    val resultState = _resultState.asStateFlow()

    init {
        // viewModelScope cancels this load when the ViewModel is cleared.
        viewModelScope.launch {
            loadProfile()
        }
    }


    // Re-validates the current value of the given field and stores the result.
    fun updateField(dataType: EditProfileField) {
        // update applies the lambda atomically and may run it again if another write lands first;
        // the lambda only builds copies, so a second run changes nothing.
        this._state.update {
            // This when is an expression with no else branch, so the compiler requires a case for
            // every EditProfileField. Only the named field is rebuilt; the other two stay as they
            // are.
            when (dataType) {
                EditProfileField.firstName -> it.copy(
                    editProfileState = it.editProfileState.copy(
                        firstName = it.editProfileState.firstName.let { firstName ->
                            FieldState.create(firstName.value, firstName.value.checkFirstName())
                        })
                )

                // A value shorter than two characters fails: "L" or an empty value gets the error,
                // while "Li" passes.
                EditProfileField.lastName -> it.copy(
                    editProfileState = it.editProfileState.copy(
                        lastName = it.editProfileState.lastName.let { lastName ->
                            FieldState.create(
                                lastName.value, if (lastName.value.length < 2) ValidationError(
                                    R.string.error_field_must_be_at_least_symbols
                                ) else ValidationOk
                            )
                        })
                )

                // The email value goes only through checkNotEmpty here.
                EditProfileField.email -> it.copy(
                    editProfileState = it.editProfileState.copy(
                        email = it.editProfileState.email.let { email ->
                            FieldState.create(email.value, email.value.checkNotEmpty())
                        })
                )
            }
        }
    }

    /** Screen events: where to go next, or an error to show. */
    val navigationFlow = MutableSharedFlow<ConfigService>()

    suspend fun showError(error: Throwable) {
        // With the shared flow's default settings, emit waits until every current subscriber takes
        // the event; with no subscriber, the event is dropped.
        navigationFlow.emit(ErrorDialog(error.toMessage()))
    }
}
