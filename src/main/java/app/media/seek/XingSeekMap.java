/*
 * Maps between playback time and byte position in MP3 data using an optional 100-entry table whose
 * values run from 0 to 256 across the data. Both directions find the two table entries around the
 * point and interpolate linearly between them. The i-th entry lies at i percent of durationUs, and
 * the entry after index 99 is taken as 256. Without a table every position maps to time 0 and
 * every seek goes to the first byte after the header.
 */
package app.media.seek;

import L2.B_2;

import e3.A_2;
import e3.y_2;

/**
 * A MP3 seek map that uses a Xing table of contents for seeking.
 */
public final class XingSeekMap implements SeekMap {

  public final long dataStart;
  public final long dataEnd;
  /**
   * Positions no more than this many bytes past dataStart map to time 0.
   */
  public final int headerSize;
  public final long durationUs;
  public final int bitrate;
  public final long dataSize;

  /**
   * A table that maps 100 equal length intervals over the duration of the file to seek positions
   * scaled to the range 0..256, or null if there is no table.
   */
  public final long[] seekTable;

  public XingSeekMap(
      long dataStart,
      int headerSize,
      long durationUs,
      int bitrate,
      long dataSize,
      long[] seekTable) {
    this.dataStart = dataStart;
    this.headerSize = headerSize;
    this.durationUs = durationUs;
    this.bitrate = bitrate;
    this.dataSize = dataSize;
    this.seekTable = seekTable;
    dataEnd = dataSize == -1 ? -1 : dataStart + dataSize;
  }

  @Override
  public long getDataEnd() {
    return dataEnd;
  }

  @Override
  public boolean hasSeekTable() {
    return seekTable != null;
  }

  @Override
  public long getTimeUsFromPosition(long position) {
    long positionOffset = position - dataStart;
    if (!hasSeekTable() || positionOffset <= headerSize) {
      return 0L;
    }
    long[] seekTableLocal = seekTable;
    L2.c_2.k(seekTableLocal);
    // Scales the byte offset into the table's 0..256 range; e.g. offset 510,000 in 2,560,000 data
    // bytes gives 51.0.
    double scaledPosition = (positionOffset * 256.0) / dataSize;
    int prevSeekPoint = B_2.e(seekTableLocal, (long) scaledPosition, true);
    // Each index stands for one percent of the duration, e.g. index 20 of 10,000,000 us gives
    // 2,000,000 us.
    long prevTimeUs = (durationUs * prevSeekPoint) / 100;
    long prevSeekTableEntryPlaybackPosition = seekTableLocal[prevSeekPoint];
    long nextSeekTableEntryPlaybackPosition =
        prevSeekPoint == 99 ? 256 : seekTableLocal[prevSeekPoint + 1];
    long nextTimeUs = (durationUs * (prevSeekPoint + 1)) / 100;
    // Equal neighbouring entries would give a zero divisor, so the fraction is then 0. Otherwise,
    // with entries 50 and 52 around 51.0, the fraction is 0.5 and the result is 2,050,000 us.
    double fractionBetweenSeekPoints =
        prevSeekTableEntryPlaybackPosition == nextSeekTableEntryPlaybackPosition
            ? 0.0
            : ((scaledPosition - prevSeekTableEntryPlaybackPosition)
                / (nextSeekTableEntryPlaybackPosition - prevSeekTableEntryPlaybackPosition));
    return prevTimeUs + Math.round(fractionBetweenSeekPoints * (nextTimeUs - prevTimeUs));
  }

  @Override
  public y_2 getSeekPoints(long timeUs) {
    if (!hasSeekTable()) {
      A_2 startPoint = new A_2(0, dataStart + headerSize);
      return new y_2(startPoint, startPoint);
    }
    long timeUsLocal = B_2.j(timeUs, 0, durationUs);
    double percentDuration = timeUsLocal * 100d / durationUs;
    double percentSeekPosition;
    // Times at or past either end map straight to 0 or 256, so the table is indexed only when the
    // percent lies strictly between 0 and 100.
    if (percentDuration <= 0.0) {
      percentSeekPosition = 0.0;
    } else if (percentDuration >= 100.0) {
      percentSeekPosition = 256.0;
    } else {
      int prevPointIndex = (int) percentDuration;
      long[] seekTableLocal = seekTable;
      L2.c_2.k(seekTableLocal);
      double prevPointSeekPosition = seekTableLocal[prevPointIndex];
      double nextPointSeekPosition = (prevPointIndex == 99) ? 256 : seekTableLocal[prevPointIndex + 1];
      // Linearly interpolate between the two surrounding points.
      double interpolateRatio = percentDuration - prevPointIndex;
      percentSeekPosition = prevPointSeekPosition + interpolateRatio * (nextPointSeekPosition - prevPointSeekPosition);
    }
    // Converts back to bytes, e.g. 62 / 256 of 2,560,000 bytes gives 620,000.
    long seekPosition = Math.round((percentSeekPosition / 256) * dataSize);
    // Clamp the position into the data so that a malformed table still yields a valid seek point.
    seekPosition = B_2.j(seekPosition, headerSize, dataSize - 1);
    A_2 seekPoint = new A_2(timeUsLocal, dataStart + seekPosition);
    return new y_2(seekPoint, seekPoint);
  }

  @Override
  public int getBitrate() {
    return bitrate;
  }

  @Override
  public long getDurationUs() {
    return durationUs;
  }
}
