package results

/**
 * A result's type that app.home.ResultTypeMapping maps to its switch cases 1-12. The map reads no
 * constant by name and needs twelve; these names are a guess.
 */
enum class ResultType {
    Type0,
    Type1,
    Type2,
    Type3,
    Type4,
    Type5,
    Type6,
    Type7,
    Type8,
    Type9,
    Type10,
    Type11,
}
