/*
 * Saves a ReminderTime as two integer preferences: the hour under journalReminderTimeHour and the
 * minute under journalReminderTimeMinute. When run with MutablePreferences, invoke gets a fresh
 * copy from create that holds those preferences, and invokeSuspend reads the captured time's two
 * fields and writes them.
 */
package app.settings.store;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import reminder.ReminderTime;

public final class SaveSizeSetting extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    /**
     * The reminder time captured at construction; create passes the same object to each copy.
     */
    public final ReminderTime $size;

    public SaveSizeSetting(ReminderTime reminderTime, Continuation continuation) {
        super(2, continuation);
        this.$size = reminderTime;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SaveSizeSetting copy = new SaveSizeSetting(this.$size, continuation);
        copy.L$0 = obj;
        return copy;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        MutablePreferences mutablePreferences = (MutablePreferences) obj;
        return ((SaveSizeSetting) create(mutablePreferences, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MutablePreferences mutablePreferences = (MutablePreferences) this.L$0;
        Preferences.Key tokenKey = UserPreferences.token;
        Preferences.Key hourKey = UserPreferences.journalReminderTimeHour;
        ReminderTime reminderTime = this.$size;
        // Hour and minute are boxed into Integer and stored as they are, with no range check here.
        // A time of 7:30 becomes 7 under the hour key and 30 under the minute key.
        mutablePreferences.set(hourKey, new Integer(reminderTime.hour));
        mutablePreferences.set(UserPreferences.journalReminderTimeMinute, new Integer(reminderTime.minute));
        return Unit.INSTANCE;
    }
}
