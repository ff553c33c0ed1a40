/*
 * Builds media bytes in memory. silentMp3 repeats one fixed four-byte header over zero-filled
 * frames. tinyMp4 wraps one H.264 picture and that same MP3 data in ISO base media boxes, writing
 * mdat ahead of moov so the chunk offsets are known when the sample tables are built. box and
 * fullBox prefix every body with its length and type, and Bits packs the slice header bit by bit.
 */
package stubserver;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * The audio and video the server makes itself: silent MPEG-1 Layer III audio (44.1 kHz mono,
 * 128 kbit/s, constant bit rate) and an MP4 holding one 16x16 grey H.264 frame (an I_PCM
 * macroblock) shown for the whole length, with the same silent audio as a second track.
 */
final class Media {
    static final int SECONDS = 15;

    private static final int SAMPLE_RATE = 44_100;
    private static final int SAMPLES_PER_FRAME = 1152;
    /** 144 * 128000 / 44100, without padding. */
    private static final int FRAME_SIZE = 417;

    private static final byte[] SPS = {0x67, 0x42, (byte) 0xC0, 0x0A, (byte) 0xF4, (byte) 0xF2};
    private static final byte[] PPS = {0x68, (byte) 0xCE, 0x38, (byte) 0x80};

    private Media() {
    }

    private static int frameCount(int seconds) {
        return (int) ((long) seconds * SAMPLE_RATE / SAMPLES_PER_FRAME);
    }

    /** Frames whose side information and main data are all zero: they decode to silence. */
    static byte[] silentMp3(int seconds) {
        int frames = frameCount(seconds);
        byte[] out = new byte[frames * FRAME_SIZE];
        for (int i = 0; i < frames; i++) {
            int at = i * FRAME_SIZE;
            out[at] = (byte) 0xFF;
            out[at + 1] = (byte) 0xFB; // MPEG-1, Layer III, no CRC
            out[at + 2] = (byte) 0x90; // 128 kbit/s, 44.1 kHz, no padding
            out[at + 3] = (byte) 0xC0; // mono
        }
        return out;
    }

    /** An IDR slice of one I_PCM macroblock, all samples mid-grey. */
    private static byte[] idrSlice() {
        Bits bits = new Bits();
        bits.ue(0); // first_mb_in_slice
        bits.ue(7); // slice_type: I (all slices)
        bits.ue(0); // pic_parameter_set_id
        bits.u(0, 4); // frame_num
        bits.ue(0); // idr_pic_id
        bits.u(0, 4); // pic_order_cnt_lsb
        bits.u(0, 1); // no_output_of_prior_pics_flag
        bits.u(0, 1); // long_term_reference_flag
        bits.se(0); // slice_qp_delta
        bits.ue(25); // mb_type: I_PCM
        bits.align();
        for (int i = 0; i < 384; i++) bits.u(0x80, 8);
        bits.u(1, 1); // rbsp_stop_one_bit
        bits.align();
        ByteArrayOutputStream nal = new ByteArrayOutputStream();
        nal.write(0x65);
        nal.writeBytes(bits.bytes());
        return nal.toByteArray();
    }

    static byte[] tinyMp4(int seconds) {
        int frames = frameCount(seconds);
        // Both track lengths come from whole frames, not from the seconds asked for. For example,
        // 15 seconds gives 661500 / 1152 = 574 frames, and 574 * 1152 * 1000 / 44100 = 14994 ms.
        long durationMs = (long) frames * SAMPLES_PER_FRAME * 1000 / SAMPLE_RATE;
        byte[] slice = idrSlice();
        byte[] videoSample = concat(int32(slice.length), slice);
        byte[] audio = silentMp3(seconds);

        byte[] ftyp = box("ftyp", ascii("isom"), int32(0x200), ascii("isom"), ascii("avc1"), ascii("mp41"));
        // mdat comes before moov, so the sample offsets are known: ftyp, the mdat header, then data
        int videoOffset = ftyp.length + 8;
        int audioOffset = videoOffset + videoSample.length;
        byte[] mdat = box("mdat", videoSample, audio);

        byte[] avcC = box("avcC", new byte[] {1, 0x42, (byte) 0xC0, 0x0A, (byte) 0xFF, (byte) 0xE1},
                int16(SPS.length), SPS, new byte[] {1}, int16(PPS.length), PPS);
        byte[] avc1 = box("avc1", new byte[6], int16(1), new byte[16], int16(16), int16(16),
                int32(0x00480000), int32(0x00480000), int32(0), int16(1), new byte[32], int16(0x18),
                int16(0xFFFF), avcC);
        byte[] videoStbl = box("stbl",
                fullBox("stsd", 0, int32(1), avc1),
                fullBox("stts", 0, int32(1), int32(1), int32((int) durationMs)),
                fullBox("stsc", 0, int32(1), int32(1), int32(1), int32(1)),
                fullBox("stsz", 0, int32(0), int32(1), int32(videoSample.length)),
                fullBox("stco", 0, int32(1), int32(videoOffset)));
        byte[] videoTrak = trak(1, durationMs, 1000, durationMs, "vide", true,
                fullBox("vmhd", 1, int16(0), new byte[6]), videoStbl);

        byte[] esDescriptor = concat(new byte[] {0x03, 21}, int16(0), new byte[] {0},
                new byte[] {0x04, 13, 0x6B, 0x15}, new byte[] {0, 0x06, 0}, int32(128_000), int32(128_000),
                new byte[] {0x06, 1, 0x02});
        byte[] mp4a = box("mp4a", new byte[6], int16(1), new byte[8], int16(1), int16(16), int16(0), int16(0),
                int32(SAMPLE_RATE << 16), fullBox("esds", 0, esDescriptor));
        byte[] audioStbl = box("stbl",
                fullBox("stsd", 0, int32(1), mp4a),
                fullBox("stts", 0, int32(1), int32(frames), int32(SAMPLES_PER_FRAME)),
                fullBox("stsc", 0, int32(1), int32(1), int32(frames), int32(1)),
                fullBox("stsz", 0, int32(FRAME_SIZE), int32(frames)),
                fullBox("stco", 0, int32(1), int32(audioOffset)));
        byte[] audioTrak = trak(2, durationMs, SAMPLE_RATE, (long) frames * SAMPLES_PER_FRAME, "soun", false,
                fullBox("smhd", 0, int32(0)), audioStbl);

        byte[] mvhd = fullBox("mvhd", 0, int32(0), int32(0), int32(1000), int32((int) durationMs),
                int32(0x00010000), int16(0x0100), new byte[10], matrix(), new byte[24], int32(3));
        return concat(ftyp, mdat, box("moov", mvhd, videoTrak, audioTrak));
    }

    private static byte[] trak(int id, long movieDuration, int timescale, long mediaDuration, String handler,
            boolean video, byte[] mediaHeader, byte[] stbl) {
        byte[] tkhd = fullBox("tkhd", 3, int32(0), int32(0), int32(id), int32(0), int32((int) movieDuration),
                new byte[8], int16(0), int16(0), int16(video ? 0 : 0x0100), int16(0), matrix(),
                int32(video ? 16 << 16 : 0), int32(video ? 16 << 16 : 0));
        byte[] mdhd = fullBox("mdhd", 0, int32(0), int32(0), int32(timescale), int32((int) mediaDuration),
                int16(0x55C4), int16(0));
        byte[] hdlr = fullBox("hdlr", 0, int32(0), ascii(handler), new byte[12], ascii(handler + "\0"));
        byte[] dinf = box("dinf", fullBox("dref", 0, int32(1), fullBox("url ", 1)));
        return box("trak", tkhd, box("mdia", mdhd, hdlr, box("minf", mediaHeader, dinf, stbl)));
    }

    private static byte[] matrix() {
        return concat(int32(0x00010000), int32(0), int32(0), int32(0), int32(0x00010000), int32(0), int32(0),
                int32(0), int32(0x40000000));
    }

    private static byte[] box(String type, byte[]... parts) {
        byte[] body = concat(parts);
        return concat(int32(body.length + 8), ascii(type), body);
    }

    private static byte[] fullBox(String type, int flags, byte[]... parts) {
        return box(type, concat(int32(flags & 0xFFFFFF)), concat(parts));
    }

    private static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) out.writeBytes(part);
        return out.toByteArray();
    }

    private static byte[] ascii(String text) {
        return text.getBytes(StandardCharsets.US_ASCII);
    }

    private static byte[] int16(int value) {
        return new byte[] {(byte) (value >>> 8), (byte) value};
    }

    private static byte[] int32(int value) {
        return new byte[] {(byte) (value >>> 24), (byte) (value >>> 16), (byte) (value >>> 8), (byte) value};
    }

    /** An H.264 RBSP bit writer (ue/se are Exp-Golomb codes). */
    private static final class Bits {
        private final ByteArrayOutputStream out = new ByteArrayOutputStream();
        private int current;
        private int count;

        void u(int value, int width) {
            for (int i = width - 1; i >= 0; i--) {
                current = (current << 1) | ((value >>> i) & 1);
                if (++count == 8) {
                    out.write(current);
                    current = 0;
                    count = 0;
                }
            }
        }

        void ue(int value) {
            int code = value + 1;
            int width = 32 - Integer.numberOfLeadingZeros(code);
            u(0, width - 1);
            u(code, width);
        }

        void se(int value) {
            ue(value <= 0 ? -2 * value : 2 * value - 1);
        }

        void align() {
            while (count != 0) u(0, 1);
        }

        byte[] bytes() {
            return out.toByteArray();
        }
    }
}
