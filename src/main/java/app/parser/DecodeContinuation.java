package app.parser;

import java.nio.charset.CharsetDecoder;

import app.charset.CharsetDecoding;
import app.continuation.Continuation;
import app.suspending.ContinuationImpl;

/**
 * Keeps the decoder across a suspension of CharsetDecoding.decode. label records the resume point,
 * and result holds the value passed back in.
 */
public final class DecodeContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public CharsetDecoder decoder;

    @Override // app.suspending.ContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the resumption so the decoder's state machine picks up the stored result
        this.label |= Integer.MIN_VALUE;
        return CharsetDecoding.decode(null, null, this);
    }

    public DecodeContinuation(Continuation continuation) {
        super(continuation);
    }
}
