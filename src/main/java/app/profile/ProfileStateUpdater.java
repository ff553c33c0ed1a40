/*
 * Flow collector that folds emitted values into ProfileViewModel's uiState, with updateKind chosen
 * at construction deciding how. Kind 0 stores a Boolean and calls loadInitialData when isConnected
 * goes from false to true. Kind 1 rebuilds PlayingData from a ViewState and the media controller's
 * current status. Kind 2 stores a Boolean in another field. Any other kind takes a language code
 * string and stores its Locale plus whether it equals the default language. Each update is a
 * compare-and-set retry loop, so a concurrent change to uiState between the read and the write
 * causes a retry rather than a lost update.
 */
package app.profile;

import app.playerstate.ViewState;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

import app.ui.color.PlayingData;


import com.torvitor.android.ui.screen.profile.ProfileViewModel;

import kotlin.coroutines.Continuation;


import config.AppConstants;

import java.util.Locale;

import kotlin.Unit;

public final class ProfileStateUpdater implements FlowCollector {
    public final int updateKind;
    public final ProfileViewModel viewModel;

    public ProfileStateUpdater(ProfileViewModel profileViewModel, int i) {
        this.updateKind = i;
        this.viewModel = profileViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.updateKind) {
            case 0:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                ProfileViewModel profileViewModel = this.viewModel;
                // The previous flag is read once, before the loop writes. The transition check
                // below needs the value from before this emission.
                boolean z = profileViewModel.getState().getValue().isConnected();
                // retry until the state update wins the compare-and-set
                while (true) {
                    MutableStateFlow mutableStateFlow = profileViewModel.uiState;
                    Object value = mutableStateFlow.getValue();
                    // The loop exits only when compareAndSet succeeds against the value just read.
                    // Otherwise it rereads uiState and rebuilds the copy.
                    if (mutableStateFlow.compareAndSet(value, ProfileDataState.copy((ProfileDataState) value, null, null, null, null, null, null, null, null, null, false, null, booleanValue, null, 6143))) {
                        break;
                    }
                }
                // Loading runs only on a false-to-true change. For example, previous false and
                // emitted true loads, while true followed by true, or any emitted false, does not.
                if (!z && booleanValue) {
                    profileViewModel.loadInitialData();
                }
                return Unit.INSTANCE;
            case 1:
                ViewState viewState = (ViewState) obj;
                ProfileViewModel profileViewModel2 = this.viewModel;
                MutableStateFlow mutableStateFlow2 = profileViewModel2.uiState;
                while (true) {
                    Object value2 = mutableStateFlow2.getValue();
                    ProfileDataState profileDataState = (ProfileDataState) value2;
                    // The player state comes from the media controller's status flow as it stands
                    // on each attempt. The file id and the stored ViewState come from the emitted
                    // value, and progress is carried over from the current PlayingData.
                    ViewState viewState2 = profileViewModel2.getMediaController().getStatusStateFlow().getValue();
                    if (mutableStateFlow2.compareAndSet(value2, ProfileDataState.copy(profileDataState, null, null, null, null, null, null, null, new PlayingData(PlayingStatesKt.fileIdOf(viewState), PlayingStatesKt.playerStateOf(viewState2), profileDataState.getPlayingData().getProgress(), viewState), null, false, null, false, null, 8063))) {
                        return Unit.INSTANCE;
                    }
                }
            case 2:
                Boolean bool = (Boolean) obj;
                // getClass throws NullPointerException on a null emission, so uiState is never
                // changed with a null.
                bool.getClass();
                MutableStateFlow mutableStateFlow3 = this.viewModel.uiState;
                while (true) {
                    Object value3 = mutableStateFlow3.getValue();
                    if (mutableStateFlow3.compareAndSet(value3, ProfileDataState.copy((ProfileDataState) value3, null, null, null, null, bool, null, null, null, null, false, null, false, null, 8175))) {
                        return Unit.INSTANCE;
                    }
                }
            default:
                String str = (String) obj;
                MutableStateFlow mutableStateFlow4 = this.viewModel.uiState;
                while (true) {
                    Object value4 = mutableStateFlow4.getValue();
                    ProfileDataState profileDataState2 = (ProfileDataState) value4;
                    // A new Locale is built from the emitted code on every attempt of the loop.
                    Locale locale = new Locale(str);
                    AppConstants.INSTANCE.getClass();
                    // The default-language flag is true only when the code exactly equals
                    // AppConstants.DEFAULT_LANGUAGE. String.equals is case-sensitive, so a code
                    // that differs only in case gives false.
                    if (mutableStateFlow4.compareAndSet(value4, ProfileDataState.copy(profileDataState2, null, null, null, null, null, null, null, null, locale, str.equals(AppConstants.DEFAULT_LANGUAGE), null, false, null, 7423))) {
                        return Unit.INSTANCE;
                    }
                }
        }
    }
}
