/*
 * Combines a value, a mutable tag and a mutable version into one key for equality and hashing;
 * changing tag or version changes both, so a key stored in a hash collection can no longer be
 * found under its old hash.
 */
package app.dispatch

class ValueKey(value: Float?, @JvmField var tag: KeyTag) {
    @JvmField var version: Int = 0
    @JvmField val value: Any? = value

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is ValueKey) {
            return false
        }
        return other.value == value && other.tag == tag && other.version == version
    }

    override fun hashCode(): Int {
        val value = this.value
        val result = ((value?.hashCode() ?: 0) * 31 + version) * 31
        return tag.hashCode() + result
    }
}
