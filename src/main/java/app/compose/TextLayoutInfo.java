/*
 * Value type for two widths. Equality compares both fields, the hash combines them, and toString
 * prints both by name.
 */
package app.compose;

import text.ClientExtensions;

public final class TextLayoutInfo {

	public final int textWidth;
	public final int containerWidth;
	public TextLayoutInfo(final int textWidth, final int containerWidth) {
		this.textWidth = textWidth;
		this.containerWidth = containerWidth;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof TextLayoutInfo)) {
			return false;
		}
		TextLayoutInfo textLayoutInfo = (TextLayoutInfo)obj;
		final int textWidth = textLayoutInfo.textWidth;
		if (this.textWidth != textWidth) {
			return false;
		}
		// Two instances are equal only when both textWidth and containerWidth match, which matches
		// the fields used in hashCode.
		return containerWidth == textLayoutInfo.containerWidth;
	}

	@Override
	public int hashCode() {
		// Example: textWidth 3 and containerWidth 5 give 3 * 31 + 5 = 98; overflow on large widths
		// still gives equal hashes for equal objects.
		return textWidth * 31 + containerWidth;
	}

	@Override
	public String toString() {
		return ClientExtensions.build(new StringBuilder("TextLayoutInfo(textWidth=").append(this.textWidth).append(", containerWidth="), this.containerWidth, ")");
	}
}
