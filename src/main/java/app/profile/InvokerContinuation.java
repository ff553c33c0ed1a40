/*
 * Continuation for SettingsMapper.emit. invokeSuspend stores the resumed value in result, sets the
 * sign bit of label, and calls emit again with this object and null as the value, so emit can
 * resume from its saved state.
 */
package app.profile;

import app.layout.SettingsMapper;

import fc.ContinuationImpl;

import dc.Continuation;

public final class InvokerContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SettingsMapper invoker;

    public InvokerContinuation(SettingsMapper settingsMapper, Continuation continuation) {
        super(continuation);
        this.invoker = settingsMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The OR keeps the low bits of label and only adds the sign bit. For example, label 1
        // becomes 0x80000001, and repeated resumes leave that value unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.invoker.emit(null, this);
    }

}
