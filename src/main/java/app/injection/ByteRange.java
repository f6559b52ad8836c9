/*
 * Immutable pair of non-negative long offsets, start and end, compared by value; ZERO is the
 * shared (0, 0) instance.
 */
package app.injection;

public final class ByteRange {

  public static final ByteRange ZERO;

  public final long start;

  public final long end;

  static {
    ByteRange zero = new ByteRange(0L, 0L);
    new ByteRange(Long.MAX_VALUE, Long.MAX_VALUE);
    new ByteRange(Long.MAX_VALUE, 0L);
    new ByteRange(0L, Long.MAX_VALUE);
    ZERO = zero;
  }

  /**
   * checkArgument throws IllegalArgumentException on a negative start or end, but start may exceed
   * end, so (5, 0) is accepted.
   */
  public ByteRange(long start, long end) {
    androidx.core.util.Preconditions.checkArgument(start >= 0L);
    androidx.core.util.Preconditions.checkArgument(end >= 0L);
    this.start = start;
    this.end = end;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || ByteRange.class != obj.getClass()) {
      return false;
    }
    ByteRange that = (ByteRange) obj;
    return start == that.start && end == that.end;
  }

  @Override
  public final int hashCode() {
    // Each long is narrowed to its low 32 bits first, so (1, 2) gives 1 * 31 + 2 = 33.
    return (((int)start) * 31) + ((int)end);
  }
}
