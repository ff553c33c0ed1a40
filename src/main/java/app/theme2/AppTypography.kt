/*
 * Defines the app's text styles. It has three font families built from font resource ids, a
 * Material Typography whose set slots all use the display family, and extension properties on
 * Typography for roles the Material set lacks. Each extension property ignores its receiver and
 * builds a new TextStyle on every read, so its result depends only on the values written here.
 * Most display-family line heights are about 1.219 times the font size, e.g. 14 sp gives 17.07 sp
 * and 30 sp gives 36.57 sp. The static helpers in AppTypography forward to these properties or to
 * Material 3 slots, so Java callers can reach them too.
 */
package app.theme2

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Bold, Medium and ExtraBold are the only weights with a face here. Styles below that ask this
 * family for Normal or SemiBold rely on the platform's font matching to choose among these three.
 */
object AppTypography {
    // Font resource ids
    val displayFamily = FontFamily(
        Font(2131296256, FontWeight.Bold),
        Font(2131296258, FontWeight.Medium),
        Font(2131296257, FontWeight.ExtraBold),
    )
    /**
     * Has faces only for Normal and SemiBold; bodySmallStyle and bodyLargeStyle are the styles
     * that use it, both at SemiBold.
     */
    val bodyFamily = FontFamily(
        Font(2131296260, FontWeight.Normal),
        Font(2131296261, FontWeight.SemiBold),
    )
    /**
     * Used by titleLargeStyle, titleMediumStyle and titleLargeAltStyle. Its line heights run about
     * 1.193 times the size, e.g. 24 sp gives 28.64 sp and 18 sp gives 21.48 sp.
     */
    val labelFamily = FontFamily(
        Font(2131296263, FontWeight.Normal),
        Font(2131296262, FontWeight.Bold),
    )
    /**
     * Slots not passed, such as h4 to h6 and overline, keep Material's defaults. body1 and body2
     * share size and weight and differ only in line height, 19.5 sp against 25 sp. h3 has the same
     * values as titleMediumAltStyle below.
     */
    val typography = Typography(
        h1 = TextStyle(
            fontSize = 30.sp,
            fontWeight = FontWeight.ExtraBold,
            fontStyle = FontStyle.Normal,
            fontFamily = displayFamily,
            lineHeight = 36.57.sp
        ),
        h2 = TextStyle(
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            fontStyle = FontStyle.Normal,
            fontFamily = displayFamily,
            lineHeight = 24.38.sp,
        ),
        h3 = TextStyle(
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            fontStyle = FontStyle.Normal,
            fontFamily = displayFamily,
            lineHeight = 19.5.sp,
            letterSpacing = 0.5.sp
        ),
        subtitle1 = TextStyle(
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            fontStyle = FontStyle.Normal,
            fontFamily = displayFamily,
            lineHeight = 17.07.sp
        ),
        subtitle2 = TextStyle(
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold,
            fontStyle = FontStyle.Normal,
            fontFamily = displayFamily,
            lineHeight = 17.07.sp,
            letterSpacing = (-0.24).sp
        ),
        body1 = TextStyle(
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            fontStyle = FontStyle.Normal,
            fontFamily = displayFamily,
            lineHeight = 19.5.sp
        ),
        body2 = TextStyle(
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            fontStyle = FontStyle.Normal,
            fontFamily = displayFamily,
            lineHeight = 25.sp
        ),
        button = TextStyle(
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            fontStyle = FontStyle.Normal,
            fontFamily = displayFamily,
            lineHeight = 19.5.sp
        ),
        caption = TextStyle(
            fontSize = 10.sp,
            fontWeight = FontWeight.Bold,
            fontStyle = FontStyle.Normal,
            fontFamily = displayFamily,
            lineHeight = 12.19.sp
        ),
    )
    // The styles by role under the names the decompiled pieces call them by (`AppTypography.captionStyle(typography)`),
    // for Kotlin and Java callers; the Java pieces hand in the theme's typography as an S.ButtonTheme.
    /** the family of the caption-sized texts */
    val fontFamily get() = displayFamily
    /**
     * Returns the captionStyle extension (14 sp, Normal), not the passed Typography's own caption
     * slot (10 sp, Bold); the argument only selects this overload.
     */
    @JvmStatic fun captionStyle(typography: Typography): TextStyle = typography.captionStyle
    /** The Material 3 theme's caption and large label (app/ui/content2/ComposableContent.kt) */
    @JvmStatic fun captionStyle(typography: androidx.compose.material3.Typography): TextStyle = typography.bodySmall
    /**
     * Unlike the Material overloads, the Material 3 ones read the slot from the Typography passed
     * in, so their result follows the caller's theme.
     */
    @JvmStatic fun labelLargeStyle(typography: androidx.compose.material3.Typography): TextStyle = typography.labelLarge
    @JvmStatic fun subtitleStyle(typography: Typography): TextStyle = typography.subtitleStyle
    @JvmStatic fun bodyStyle(typography: Typography): TextStyle = typography.bodyMediumStyle
    /**
     * For a Material Typography this gives the fixed 10 sp SemiBold body-family style; the
     * Material 3 overload below returns that theme's own bodySmall instead.
     */
    @JvmStatic fun bodySmallStyle(typography: Typography): TextStyle = typography.bodySmallStyle
    /** The Material 3 theme's small body text (the profile's playlist card's file count) */
    @JvmStatic fun bodySmallStyle(typography: androidx.compose.material3.Typography): TextStyle = typography.bodySmall
    /**
     * Both come from fixed extensions, so they return the same values whatever typography is
     * passed.
     */
    @JvmStatic fun headlineMediumStyle(typography: Typography): TextStyle = typography.headlineMediumStyle
    @JvmStatic fun titleMediumAltStyle(typography: Typography): TextStyle = typography.titleMediumAltStyle
    /**
     * Reads typography off the passed theme and applies the extension, so the result is fixed: 24
     * sp Bold label family here and 18 sp Normal for titleMediumStyle. emphasized returns the same
     * style as titleMediumStyle.
     */
    @JvmStatic fun titleLargeStyle(theme: S.ButtonTheme): TextStyle = theme.typography.titleLargeStyle
    @JvmStatic fun titleMediumStyle(theme: S.ButtonTheme): TextStyle = theme.typography.titleMediumStyle
    /** A dare card's title: the theme's title style (app.category.DareCardContent). */
    @JvmStatic fun emphasized(theme: S.ButtonTheme): TextStyle = theme.typography.titleMediumStyle
}

/**
 * Same size and line height as bodyMediumStyle, but Normal weight instead of Medium.
 */
val Typography.captionStyle: TextStyle
    get() = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        fontFamily = AppTypography.displayFamily,
        lineHeight = 17.07.sp,
    )

/**
 * 32 sp with a 39 sp line height keeps the display-family ratio (32 × 1.219 ≈ 39).
 */
val Typography.headlineLargeStyle: TextStyle
    get() = TextStyle(
        fontSize = 32.sp,
        fontWeight = FontWeight.SemiBold,
        fontStyle = FontStyle.Normal,
        fontFamily = AppTypography.displayFamily,
        lineHeight = 39.sp,
    )

/**
 * labelMediumStyle, labelMediumAltStyle, labelSmallStyle and captionAltStyle produce equal styles
 * (12 sp, Bold, display family, 14.63 sp). Each is written out separately, so editing one leaves
 * the others unchanged.
 */
val Typography.labelMediumStyle: TextStyle
    get() = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.Bold,
        fontStyle = FontStyle.Normal,
        fontFamily = AppTypography.displayFamily,
        lineHeight = 14.63.sp,
    )

/**
 * 10 sp on the body family with an 11.93 sp line height. Both body-family styles tighten letter
 * spacing.
 */
val Typography.bodySmallStyle: TextStyle
    get() = TextStyle(
        fontSize = 10.sp,
        fontWeight = FontWeight.SemiBold,
        fontStyle = FontStyle.Normal,
        fontFamily = AppTypography.bodyFamily,
        lineHeight = 11.93.sp,
        letterSpacing = (-0.24).sp,
    )

/**
 * titleLargeStyle and titleLargeAltStyle are equal in every field; changing one does not change
 * the other.
 */
val Typography.titleLargeStyle: TextStyle
    get() = TextStyle(
        fontSize = 24.sp,
        fontWeight = FontWeight.Bold,
        fontStyle = FontStyle.Normal,
        fontFamily = AppTypography.labelFamily,
        lineHeight = 28.64.sp,
        letterSpacing = (-0.41).sp,
    )

/**
 * 17 sp with a 22 sp line height, a looser ratio than the other body-family style.
 */
val Typography.bodyLargeStyle: TextStyle
    get() = TextStyle(
        fontSize = 17.sp,
        fontWeight = FontWeight.SemiBold,
        fontStyle = FontStyle.Normal,
        fontFamily = AppTypography.bodyFamily,
        lineHeight = 22.sp,
        letterSpacing = (-0.41).sp,
    )

/**
 * Normal weight, for which labelFamily has its own face; returned by
 * AppTypography.titleMediumStyle and emphasized.
 */
val Typography.titleMediumStyle: TextStyle
    get() = TextStyle(
        fontSize = 18.sp,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        fontFamily = AppTypography.labelFamily,
        lineHeight = 21.48.sp,
        letterSpacing = (-0.08).sp,
    )

val Typography.titleLargeAltStyle: TextStyle
    get() = TextStyle(
        fontSize = 24.sp,
        fontWeight = FontWeight.Bold,
        fontStyle = FontStyle.Normal,
        fontFamily = AppTypography.labelFamily,
        lineHeight = 28.64.sp,
        letterSpacing = (-0.41).sp,
    )

val Typography.labelMediumAltStyle: TextStyle
    get() = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.Bold,
        fontStyle = FontStyle.Normal,
        fontFamily = AppTypography.displayFamily,
        lineHeight = 14.63.sp,
    )

/**
 * 24 sp on the display family gets a 29.26 sp line height, while the 24 sp label-family styles use
 * 28.64 sp.
 */
val Typography.headlineSmallStyle: TextStyle
    get() = TextStyle(
        fontSize = 24.sp,
        fontWeight = FontWeight.Bold,
        fontStyle = FontStyle.Normal,
        fontFamily = AppTypography.displayFamily,
        lineHeight = 29.26.sp,
    )

/**
 * Returned by AppTypography.bodyStyle: 14 sp, Medium, with a 17.07 sp line height.
 */
val Typography.bodyMediumStyle: TextStyle
    get() = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
        fontStyle = FontStyle.Normal,
        fontFamily = AppTypography.displayFamily,
        lineHeight = 17.07.sp,
    )

/**
 * labelLargeStyle and subtitleStyle differ only in weight, Bold against SemiBold; subtitleAltStyle
 * is the Normal-weight version of the same 15 sp size.
 */
val Typography.labelLargeStyle: TextStyle
    get() = TextStyle(
        fontSize = 15.sp,
        fontWeight = FontWeight.Bold,
        fontStyle = FontStyle.Normal,
        fontFamily = AppTypography.displayFamily,
        lineHeight = 18.29.sp,
    )

val Typography.labelSmallStyle: TextStyle
    get() = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.Bold,
        fontStyle = FontStyle.Normal,
        fontFamily = AppTypography.displayFamily,
        lineHeight = 14.63.sp,
    )

/**
 * The Medium-weight partner of the 12 sp Bold group, with the same 14.63 sp line height.
 */
val Typography.bodyExtraSmallStyle: TextStyle
    get() = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.Medium,
        fontStyle = FontStyle.Normal,
        fontFamily = AppTypography.displayFamily,
        lineHeight = 14.63.sp,
    )

/**
 * Matches the caption slot in size and line height, 10 sp and 12.19 sp, but uses Normal weight.
 */
val Typography.overlineStyle: TextStyle
    get() = TextStyle(
        fontSize = 10.sp,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        fontFamily = AppTypography.displayFamily,
        lineHeight = 12.19.sp,
    )

val Typography.subtitleStyle: TextStyle
    get() = TextStyle(
        fontSize = 15.sp,
        fontWeight = FontWeight.SemiBold,
        fontStyle = FontStyle.Normal,
        fontFamily = AppTypography.displayFamily,
        lineHeight = 18.29.sp,
    )

val Typography.subtitleAltStyle: TextStyle
    get() = TextStyle(
        fontSize = 15.sp,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        fontFamily = AppTypography.displayFamily,
        lineHeight = 18.29.sp,
    )

val Typography.captionAltStyle: TextStyle
    get() = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.Bold,
        fontStyle = FontStyle.Normal,
        fontFamily = AppTypography.displayFamily,
        lineHeight = 14.63.sp,
    )

/**
 * The only 12 sp display style at SemiBold, between the Medium and Bold ones.
 */
val Typography.captionPStyle: TextStyle
    get() = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.SemiBold,
        fontStyle = FontStyle.Normal,
        fontFamily = AppTypography.displayFamily,
        lineHeight = 14.63.sp,
    )

/**
 * 16 sp Medium with a 20 sp line height, a ratio of 1.25 rather than the 1.219 most display styles
 * use.
 */
val Typography.titleSmallStyle: TextStyle
    get() = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.Medium,
        fontStyle = FontStyle.Normal,
        fontFamily = AppTypography.displayFamily,
        lineHeight = 20.sp,
    )

/**
 * Equal to the body2 slot in size, weight, family and line height; returned by
 * AppTypography.headlineMediumStyle.
 */
val Typography.headlineMediumStyle: TextStyle
    get() = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.Medium,
        fontStyle = FontStyle.Normal,
        fontFamily = AppTypography.displayFamily,
        lineHeight = 25.sp,
    )

/**
 * Equal to the h3 slot, including the 0.5 sp letter spacing; returned by
 * AppTypography.titleMediumAltStyle.
 */
val Typography.titleMediumAltStyle: TextStyle
    get() = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold,
        fontStyle = FontStyle.Normal,
        fontFamily = AppTypography.displayFamily,
        lineHeight = 19.5.sp,
        letterSpacing = 0.5.sp,
    )
