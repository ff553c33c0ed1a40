/*
 * Text view that, after applying a text appearance, reads a line height from that appearance and
 * applies it. The static helper returns the first usable dimension among several attribute
 * indices, following theme-attribute references through the context's theme.
 */
package app.textstyle;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import billing.CompatTextView;

import app.common.ThemeAttrs;
import app.styleable.StyleableAttrs;

public final class ThemedTextView extends CompatTextView {
    public static int resolveDimensionPixelSize(Context context, TypedArray typedArray, int... attrIndices) {
        int size = -1;
        // Stops at the first index giving a size of 0 or more; for indices 1 then 2, a missing
        // value at 1 yields -1 and index 2 is tried.
        for (int i = 0; i < attrIndices.length && size < 0; i++) {
            int index = attrIndices[i];
            TypedValue typedValue = new TypedValue();
            // A reference to a theme attribute is resolved against the context's theme
            if (typedArray.getValue(index, typedValue) && typedValue.type == 2) {
                // For an attribute reference, data holds the referenced attribute id, read back at
                // position 0 of a one-element array.
                TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(new int[]{typedValue.data});
                size = obtainStyledAttributes.getDimensionPixelSize(0, -1);
                obtainStyledAttributes.recycle();
            } else {
                size = typedArray.getDimensionPixelSize(index, -1);
            }
        }
        return size;
    }

    @Override // billing.CompatTextView
    public final void setTextAppearance(Context context, int resId) {
        super.setTextAppearance(context, resId);
        if (ThemeAttrs.resolveBoolean(context, 2130969769, true)) {
            TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(resId, StyleableAttrs.TEXT_APPEARANCE);
            int resolveDimensionPixelSize = resolveDimensionPixelSize(getContext(), obtainStyledAttributes, 1, 2);
            // Recycled before setLineHeight, since the size is already copied into an int.
            obtainStyledAttributes.recycle();
            // A value of -1 means neither index gave a dimension, so the current line height
            // stays.
            if (resolveDimensionPixelSize >= 0) {
                setLineHeight(resolveDimensionPixelSize);
            }
        }
    }

    public ThemedTextView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }
}
