/*
 * Contract that pairs a TypeDescriptor with encode and decode methods, which move values through
 * ValueEncoder and ValueDecoder.
 */
package app.dispatch2;

import decoding.ValueDecoder;
import descriptors.TypeDescriptor;
import encoding.ValueEncoder;

public interface KSerializer {
    TypeDescriptor descriptor();

    void encode(ValueEncoder encoder, Object value);

    Object decode(ValueDecoder decoder);
}
