package app.injection;

public final class StreamHeader implements SampleSizeSource {

  public final ParsableBuffer input;

  public final int sampleCount;

  public final int sampleSize;

  /**
   * Sample size is read at position 12 and sample count right after it. This leaves the buffer
   * just past the count.
   */
  public StreamHeader(AtomReader reader) {
    input = reader.data;
    input.setPosition(12);
    sampleSize = input.readInt();
    sampleCount = input.readInt();
  }

  // A stored size of 0 means every sample carries its own size in the stream.
  @Override
  public final int getSampleSize() {
    // With a stored size of 0, each call consumes the next int from input. Call it once per
    // sample, in order.
    return sampleSize == 0 ? input.readInt() : sampleSize;
  }

  @Override
  public final boolean isFixedSampleSize() {
    return sampleSize != 0;
  }

  @Override
  public final int getSampleCount() {
    return sampleCount;
  }

}
