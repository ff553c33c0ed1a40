/*
 * Continuation for ProfileViewModel.clearSession. invokeSuspend records the resumed value, sets
 * the sign bit of label, and calls clearSession again with this object and null as the second
 * argument. The class only declares its other mutable fields and never reads or writes them
 * itself.
 */
package app.profile;

import app.data.TokensHolder;

import com.torvitor.android.ui.screen.profile.ProfileViewModel;

import dc.Continuation;

import fc.ContinuationImpl;

public final class ProfileViewModelContinuation extends ContinuationImpl {
    public ProfileViewModel viewModelRef;
    public String sourceName;
    public Object suspendResult;
    public int label;
    public ProfileViewModel viewModelOwner;
    public TokensHolder profileBundle;
    public final ProfileViewModel model;

    public ProfileViewModelContinuation(ProfileViewModel profileViewModel, Continuation continuation) {
        super(continuation);
        this.model = profileViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.suspendResult = obj;
        // The OR only adds the sign bit, so the low bits of label survive. For example, 2 becomes
        // 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return ProfileViewModel.clearSession(this.model, null, this);
    }

}
