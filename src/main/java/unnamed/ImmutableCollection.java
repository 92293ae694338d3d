/*
 * Abstract read-only collection whose mutators all throw UnsupportedOperationException. The kind
 * field selects one of two parallel sets of hooks, either fillArray, getBackingArray, getStart and
 * getEnd, or their Alt versions. The toArray methods size and allocate the target array and then
 * hand it to the chosen hooks. A subclass with a backing array can return it along with a start
 * and end range, so oversized requests become one range copy.
 */
package unnamed;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;

public abstract class ImmutableCollection extends AbstractCollection implements Serializable {
  public final int kind;
  
  public ImmutableCollection(int kind) {
    super();
    this.kind = kind;
  }
  
  @Override
  public final boolean add(Object element) {
    // Both branches throw, so no kind can be mutated through add.
    switch (kind) {
      case 0:
        throw new UnsupportedOperationException();
      default:
        throw new UnsupportedOperationException();
    }
  }
  
  @Override
  public final boolean addAll(Collection collection) {
    switch (kind) {
      case 0:
        throw new UnsupportedOperationException();
      default:
        throw new UnsupportedOperationException();
    }
  }
  
  @Override
  public final void clear() {
    switch (kind) {
      case 0:
        throw new UnsupportedOperationException();
      default:
        throw new UnsupportedOperationException();
    }
  }
  
  /**
   * Must write size() elements into the start of the given array; toArray ignores the returned
   * int.
   */
  public abstract int fillArray(Object[] array);
  
  /**
   * Returning null tells toArray to allocate a fresh array instead of copying a range.
   */
  public Object[] getBackingArray() {
    return null;
  }
  
  public int getEnd() {
    throw new UnsupportedOperationException();
  }
  
  public int getStart() {
    throw new UnsupportedOperationException();
  }
  
  /**
   * Alternative fill hook, used when kind is not 0.
   */
  public abstract int fillArrayAlt(Object[] dst);
  
  public int getEndAlt() {
    throw new UnsupportedOperationException();
  }
  
  public int getStartAlt() {
    throw new UnsupportedOperationException();
  }
  
  public Object[] getBackingArrayAlt() {
    return null;
  }
  
  @Override
  public final boolean remove(Object element) {
    switch (kind) {
      case 0:
        throw new UnsupportedOperationException();
      default:
        throw new UnsupportedOperationException();
    }
  }
  
  @Override
  public final boolean removeAll(Collection collection) {
    switch (kind) {
      case 0:
        throw new UnsupportedOperationException();
      default:
        throw new UnsupportedOperationException();
    }
  }
  
  @Override
  public final boolean retainAll(Collection collection) {
    switch (kind) {
      case 0:
        throw new UnsupportedOperationException();
      default:
        throw new UnsupportedOperationException();
    }
  }
  
  @Override
  public final Object[] toArray(Object[] array) {
    switch (kind) {
      case 0:
        // getClass makes a null array argument fail immediately.
        array.getClass();
        int size = this.size();
        if(array.length < size) {
          Object[] backing = getBackingArray();
          if(backing != null) {
            // The copy takes the caller array's runtime type, so the component type matches; e.g.
            // backing range 2 to 5 gives a three-element array.
            return Arrays.copyOfRange(backing, this.getStart(), this.getEnd(), array.getClass());
          } else {
            array = (Object[]) Array.newInstance(array.getClass().getComponentType(), size);
          }
        } else if(array.length > size) {
          // Marks the end of the data, as the Collection contract requires; e.g. size 3 into
          // length 5 sets index 3 to null and leaves index 4 untouched.
          array[size] = null;
        }
        fillArray(array);
        return array;
      default:
        array.getClass();
        int altSize = this.size();
        int length = array.length;
        if (length < altSize) {
          Object[] backing = getBackingArrayAlt();
          if (backing != null) {
            return Arrays.copyOfRange(backing, getStartAlt(), getEndAlt(), array.getClass());
          } else {
            array = (Object[]) Array.newInstance(array.getClass().getComponentType(), altSize);
          }
        } else if (length > altSize) {
          array[altSize] = null;
        }
        fillArrayAlt(array);
        return array;
    }
  }
  
  @Override
  public final Object[] toArray() {
    switch (kind) {
      case 0:
        // With size 0 the shared empty array is filled and returned itself; otherwise a copy or
        // new array is produced.
        return toArray(EMPTY_ARRAY);
      default:
        return toArray(EMPTY_ARRAY_ALT);
    }
  }
  
  /**
   * Zero-length sentinels used by toArray() to ask for a correctly sized result.
   */
  public static final Object[] EMPTY_ARRAY = new Object[0];
  public static final Object[] EMPTY_ARRAY_ALT = new Object[0];
}
