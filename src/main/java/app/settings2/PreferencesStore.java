package app.settings2;

import nc.C_2;
import nc.J_2;

import app.challenges.SwitchLambda;

import tc.w_2;

import X1.b_2;

public final class PreferencesStore {
    /**
     * Property reference for getDataStore(Context), the accessor for the data store below.
     */
    public static final w_2[] delegates = new w_2[]{J_2.a.h(new C_2(PreferencesStore.class, "dataStore", "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;"))};
    public static final PreferencesStore INSTANCE = new PreferencesStore();
    /**
     * Preferences data store named ie.armour.dare2_preferences.
     */
    public static final b_2 dataStore = a.a_2.S("ie.armour.dare2_preferences", null, new SwitchLambda(9), 10);
}
