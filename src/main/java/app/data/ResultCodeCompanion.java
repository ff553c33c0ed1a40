/*
 * Looks up ResultCode constants by numeric code and exposes the enum's serializer from its
 * serializerDelegate.
 */
package app.data;

import java.util.NoSuchElementException;
import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class ResultCodeCompanion {

    /**
     * Scans values() in declaration order and returns the first match, so a duplicated code
     * resolves to the earlier constant.
     */
    public static ResultCode findByCode(final int code) {
        for (ResultCode resultCode : ResultCode.values()) {
            if (resultCode.code == code) {
                return resultCode;
            }
        }
        throw new NoSuchElementException("Array contains no element matching the predicate.");
    }

    @NotNull
    public final KSerializer serializer() {
        return (KSerializer) ResultCode.serializerDelegate.getValue();
    }
}
