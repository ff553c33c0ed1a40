package X1

import kotlin.coroutines.Continuation

// Invented names of the decompiled code for datastore-preferences' SharedPreferencesMigration parts,
// as app.challenges.SwitchLambda(9) inlines SharedPreferencesMigration(context, name).

/**
 * The migration's should-run check over [keysToMigrate] (the library's getShouldRunMigration lambda,
 * which it keeps to itself: W1.d_2 has the library make it from these keys).
 */
class k_2(val keysToMigrate: Set<String>, continuation: Continuation<*>?)

/** The migration's copy of the shared preferences' values (the library's getMigrationFunction lambda, made by it as W1.d_2 asks). */
class j_2(val arity: Int, continuation: Continuation<*>?)
