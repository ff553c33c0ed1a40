/*
 * Builds Typefaces from font resources, from content-provider files or from a single resource,
 * using the platform Font, FontFamily and CustomFallbackBuilder classes. Both multi-font builders
 * load each font on its own and skip the ones that fail. They build a family from the fonts that
 * loaded, pick the member closest to the requested style with findBestFont, and set that member's
 * style on the result. Any other failure yields null instead of a Typeface. The stream and
 * best-font selection entry points throw every time.
 */
package font;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.graphics.fonts.FontStyle;
import android.os.ParcelFileDescriptor;

import java.io.IOException;
import java.io.InputStream;

import app.ui.compose.BaseDecoder;

import fontprovider.FontInfo;

import fontresource.FontFamilyFilesEntry;
import fontresource.FontFileEntry;

public final class TypefaceFactory extends BaseDecoder {
    public static Font findBestFont(
            FontFamily family,
            int style
    ) {
        // style is a Typeface bit mask; BOLD and ITALIC are tested on their own, so BOLD_ITALIC
        // sets both.
        boolean needsBold = ((style & Typeface.BOLD) != 0);
        boolean needsItalic = ((style & Typeface.ITALIC) != 0);
        int desiredWeight = needsBold ? FontStyle.FONT_WEIGHT_BOLD
                : FontStyle.FONT_WEIGHT_NORMAL;
        int desiredItalic = needsItalic ? FontStyle.FONT_SLANT_ITALIC
                : FontStyle.FONT_SLANT_UPRIGHT;
        FontStyle desiredStyle = new FontStyle(desiredWeight, desiredItalic);

        // Starts from the first font, so the family must hold at least one; the builders here
        // always receive one before build is called.
        Font bestFont = family.getFont(0);
        int bestScore = styleDistance(desiredStyle, bestFont.getStyle());
        for (int i = 1; i < family.getSize(); ++i) {
            Font candidate = family.getFont(i);
            int score = styleDistance(desiredStyle, candidate.getStyle());
            // Strict less-than keeps the earliest font on ties, so family order decides between
            // equally close styles.
            if (score < bestScore) {
                bestScore = score;
                bestFont = candidate;
            }
        }
        return bestFont;
    }


    /**
     * The weight difference counts per full 100 units, truncated, and a slant mismatch adds 2.
     * Example: desired 700 upright against 400 italic gives 300 / 100 = 3, plus 2, for 5; 450
     * against 400 gives 0.
     */
    public static int styleDistance(FontStyle desiredStyle, FontStyle style) {
        return (Math.abs((desiredStyle.getWeight() - style.getWeight())) / 100)
                + ((desiredStyle.getSlant() == style.getSlant()) ? 0 : 2) /* penalty */;
    }

    @Override
    public Typeface createTypefaceFromRequest(
            Context context,
            FontFamilyFilesEntry request,
            Resources resources,
            int style
    ) {
        final Typeface result;
        try {
            // Stays null until the first font loads, because FontFamily.Builder needs an initial
            // font.
            FontFamily.Builder family = null;
            for (final FontFileEntry font : request.entries) {
                try {
                    final Font newFont = new Font.Builder(resources, font.resourceId)
                            .setWeight(font.weight)
                            .setSlant(font.italic ? FontStyle.FONT_SLANT_ITALIC
                                    : FontStyle.FONT_SLANT_UPRIGHT)
                            .setTtcIndex(font.ttcIndex)
                            .setFontVariationSettings(font.variationSettings)
                            .build();
                    if (family == null) {
                        family = new FontFamily.Builder(newFont);
                    } else {
                        family.addFont(newFont);
                    }
                } catch (IOException e) {
                    // Skip fonts that cannot be loaded.
                }
            }
            // No entry loaded, so there is no family to build and null is returned.
            if (family == null) {
                return null;
            }
            final FontFamily builtFamily = family.build();
            final Font bestFont = findBestFont(builtFamily, style);
            // Uses the closest member's own style rather than the requested one, so the typeface
            // reports a style the family actually contains.
            result = new Typeface.CustomFallbackBuilder(builtFamily)
                    .setStyle(bestFont.getStyle())
                    .build();
        } catch (Exception e) {
            // Any exception from building the family or the typeface yields null.
            return null;
        }

        return result;
    }

    @Override
    public Typeface createTypefaceFromVariations(
            Context context,
            FontInfo[] fonts,
            int style
    ) {
        final Typeface result;
        // Font files are opened read-only through the content resolver by URI.
        final ContentResolver resolver = context.getContentResolver();
        try {
            FontFamily.Builder family = null;
            for (final FontInfo font : fonts) {
                // try-with-resources closes each descriptor after its Font is built or skipped.
                try (
                        ParcelFileDescriptor fd =
                                resolver.openFileDescriptor(font.uri, "r", null);
                ) {
                    // A null descriptor means nothing was opened for this URI, so the font is
                    // skipped like a load failure.
                    if (fd == null) {
                        continue;
                    }
                    final Font newFont = new Font.Builder(fd)
                            .setWeight(font.weight)
                            .setSlant(font.italic ? FontStyle.FONT_SLANT_ITALIC
                                    : FontStyle.FONT_SLANT_UPRIGHT)
                            .setTtcIndex(font.ttcIndex)
                            .build();
                    if (family == null) {
                        family = new FontFamily.Builder(newFont);
                    } else {
                        family.addFont(newFont);
                    }
                } catch (IOException e) {
                    // Skip fonts that cannot be loaded.
                }
            }
            if (family == null) {
                return null;
            }
            final FontFamily builtFamily = family.build();
            final Font bestFont = findBestFont(builtFamily, style);
            result = new Typeface.CustomFallbackBuilder(builtFamily)
                    .setStyle(bestFont.getStyle())
                    .build();
        } catch (Exception e) {
            return null;
        }

        return result;
    }

    @Override
    public FontInfo selectBestFont(
            FontInfo[] fonts, int style) {
        // Always throws; style matching happens in findBestFont instead.
        throw new RuntimeException("Do not use this function in API 29 or later.");
    }

    @Override
    public Typeface createFontFromStream(
            Context context,
            InputStream is) {
        // Always throws; streams are not supported by this class.
        throw new RuntimeException("Do not use this function in API 29 or later.");
    }

    @Override
    public Typeface createFontFromResource(
            Context context,
            Resources resources,
            int id, String path, int style) {
        final Typeface result;
        try {
            // Builds a one-font family from the resource id; path and style are not used.
            final Font newFont = new Font.Builder(resources, id).build();
            final FontFamily builtFamily = new FontFamily.Builder(newFont).build();
            // The typeface takes the loaded font's own style.
            result = new Typeface.CustomFallbackBuilder(builtFamily)
                    .setStyle(newFont.getStyle())
                    .build();
        } catch (Exception e) {
            return null;
        }

        return result;
    }
}
