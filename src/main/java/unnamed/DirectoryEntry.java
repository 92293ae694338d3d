/*
 * Value record of three long fields and one int field, with value-based equality, hashing and a
 * readable string form.
 */
package unnamed;

public final class DirectoryEntry {
  public final long id;
  
  public final long run;
  
  public final int length;
  
  public final long offset;
  
  public DirectoryEntry(long id, long run, int length, long offset) {
    this.id = id;
    this.run = run;
    this.length = length;
    this.offset = offset;
  }
  
  @Override
  public final boolean equals(Object o) {
    // Identical references are equal at once; otherwise every field must match, so entries
    // differing only in offset are unequal.
    if(this != o) {
      if(!(o instanceof DirectoryEntry)) {
        return false;
      }
      DirectoryEntry other = (DirectoryEntry) o;
      if(this.id != other.id) {
        return false;
      } else if(this.run != other.run) {
        return false;
      } else if(this.length != other.length) {
        return false;
      } else if(this.offset != other.offset) {
        return false;
      }
    }
    return true;
  }
  
  @Override
  public final int hashCode() {
    // Folds id, run and length through HashFormat.combine with multiplier 31, then adds the
    // offset's hash.
    return Long.hashCode(this.offset) + (HashFormat.combine(this.length, (Long.hashCode(this.run) + Long.hashCode(this.id) * 31) * 31, 31));
  }
  
  @Override
  public final String toString() {
    return "Entry(id=" + this.id + ", run=" + this.run + ", length=" + this.length + ", offset=" + this.offset + ")";
  }
}
