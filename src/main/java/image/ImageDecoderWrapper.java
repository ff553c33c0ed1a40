/*
 * Extractor that handles one BMP or PNG image by delegating to a SingleSampleExtractor built for
 * the chosen MIME type and signature. setOutput, sniff, read and seek pass straight through to
 * that inner extractor. release does nothing, and the supported-format list is empty.
 */
package image;

import cache.CacheException;

import collect.ArraySealedList;
import collect.SealedList;
import collect.SealedListIterator;

import datasource.DataSourceException;

import extractor.Extractor;
import extractor.ExtractorInput;
import extractor.ExtractorOutput;
import extractor.SingleSampleExtractor;

import parsing.ParserException;

import positions.PositionHolder;

import java.io.EOFException;
import java.io.InterruptedIOException;
import java.io.UnsupportedEncodingException;
import java.util.List;

public final class ImageDecoderWrapper implements Extractor {

    // 1 selects BMP, any other value selects PNG.
    public final int kind;
    /**
     * Created once in the constructor and never replaced, so all calls share its state.
     */
    public final SingleSampleExtractor decoder;

    public ImageDecoderWrapper(int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                // 16973 is 0x424D, the "BM" file signature.
                decoder = new SingleSampleExtractor("image/bmp", 16973, 2);
                return;
            default:
                // 35152 is 0x8950, the first two bytes of the PNG signature.
                decoder = new SingleSampleExtractor("image/png", 35152, 2);
                return;
        }
    }

    @Override
    public void setOutput(ExtractorOutput output) {
        decoder.setOutput(output);
    }

    @Override
    public int read(ExtractorInput input, PositionHolder cancellationSignal
    )
            throws ParserException, DataSourceException, CacheException, EOFException, InterruptedIOException,
            UnsupportedEncodingException {
        // Returns the inner extractor's result code unchanged, and its exceptions propagate.
        return decoder.read(input, cancellationSignal);
    }


    @Override
    public void seek(long position, long nextReadPosition) {
        decoder.seek(position, nextReadPosition);
    }

    @Override
    public void release() {
        // No-op
    }

    // --- Unwrapping ---
    @Override
    public Extractor unwrap() {
        // Returns itself, not the inner extractor.
        return this;
    }

    @Override
    public boolean sniff(ExtractorInput input) {
        // Format detection rests entirely on the inner extractor's signature check.
        return decoder.sniff(input);
    }

    @Override
    public List getSupportedFormats() {
        final SealedListIterator format = SealedList.EMPTY_ITERATOR;
        // Always an empty list, whatever the kind.
        return ArraySealedList.EMPTY;
    }
}
