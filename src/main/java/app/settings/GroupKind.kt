/*
 * Three group kinds in a fixed order; Community has ordinal 1, so reordering the entries changes
 * what ordinal lookups find.
 */
package app.settings

/**
 * The kind of a group a subscriber joins ([Destination.Community] opens the buddy group).
 * GroupKindMapping reads only [Community], as ordinal 1 of three kinds; the other two names are a
 * guess.
 */
enum class GroupKind {
    Buddy,
    Community,
    Challenge,
}
