/*
 * Wraps a ByteArrayInputStream and reports end of stream once limit bytes have been read or
 * skipped. Every read, skip and available call is capped by the remaining limit, which each
 * consumes.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.FilterInputStream;
import java.io.IOException;

public final class LimitedInputStream extends FilterInputStream {
  /**
   * Remaining bytes allowed; reads return -1 once it reaches zero or below.
   */
  public int limit;
  
  @Override
  public final int available() throws IOException {
    return Math.min(super.available(), this.limit);
  }
  
  @Override
  public final int read(byte[] buffer, int offset, int byteCount) throws IOException {
    int result;
    if(this.limit <= 0) {
      result = -1;
    } else {
      // Asks for no more than the limit; e.g. limit 10 and a 4096-byte request reads at most 10.
      result = super.read(buffer, offset, Math.min(byteCount, this.limit));
      if(result >= 0) {
        this.limit -= result;
      }
    }
    return result;
  }
  
  @Override
  public final long skip(long length) throws IOException {
    // Capping at limit also keeps the long result within int range when it is subtracted.
    long skipped = super.skip(Math.min(length, this.limit));
    if(skipped >= 0) {
      this.limit = (int)((long)this.limit - skipped);
    }
    return skipped;
  }
  
  @Override
  public final int read() throws IOException {
    int result;
    if(this.limit <= 0) {
       result = -1;
    } else {
       result = super.read();
       if(result >= 0) {
          this.limit -= 1;
       }
    }
    return result;
  }
  
  public LimitedInputStream(ByteArrayInputStream upstream, int limit) {
    super(upstream);
    this.limit = limit;
  }
}
