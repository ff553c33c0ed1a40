/*
 * Declares one preferences DataStore delegate for a Context, along with the KProperty array that
 * describes its dataStore getter.
 */
package app.settings2;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import app.challenges.SwitchLambda;

import kotlin.reflect.KProperty;

import kotlin.properties.ReadOnlyProperty;

public final class PreferencesStore {
    public static final KProperty[] delegates = new KProperty[]{Reflection.property1(new PropertyReference1Impl(PreferencesStore.class, "dataStore", "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 0))};
    public static final PreferencesStore INSTANCE = new PreferencesStore();
    /**
     * No corruption handler is passed, and migrations come from SwitchLambda(9). The store's scope
     * runs on the IO dispatcher under a SupervisorJob, so one failed child job does not cancel the
     * others.
     */
    public static final ReadOnlyProperty dataStore = androidx.datastore.preferences.PreferenceDataStoreDelegateKt.preferencesDataStore("ie.armour.dare2_preferences", null, (kotlin.jvm.functions.Function1) new SwitchLambda(9), kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO().plus(kotlinx.coroutines.SupervisorKt.SupervisorJob(null))));
}
