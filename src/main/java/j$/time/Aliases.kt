package `j$`.time

// java.time under the desugaring library's package, as the decompiled code names it.
typealias DayOfWeek = java.time.DayOfWeek
typealias YearMonth = java.time.YearMonth
