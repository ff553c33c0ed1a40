/*
 * Holds three snapshot states created with the structural policy: isLoading starts false, while
 * firstValue and secondValue both start as the constructor's argument.
 */
package app.dispatch;

import androidx.compose.runtime.ParcelableSnapshotMutableState;

import runtime.ComposeHelpers;
import runtime.ComposerEmptySlot;

public final class StateTriple {
    public final ParcelableSnapshotMutableState firstValue;
    public final ParcelableSnapshotMutableState isLoading;
    public final ParcelableSnapshotMutableState secondValue;

    public StateTriple(Object obj) {
        this.isLoading = ComposeHelpers.mutableStateOf(Boolean.FALSE, ComposerEmptySlot.structuralPolicy);
        ComposerEmptySlot composerEmptySlot = ComposerEmptySlot.structuralPolicy;
        this.firstValue = ComposeHelpers.mutableStateOf(obj, composerEmptySlot);
        this.secondValue = ComposeHelpers.mutableStateOf(obj, composerEmptySlot);
    }
}
