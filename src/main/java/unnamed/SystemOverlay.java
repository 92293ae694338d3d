/*
 * Maps encoded overlay names to constants by linear search; an unknown name throws
 * NoSuchFieldException with a prefixed message.
 */
package unnamed;

public enum SystemOverlay {
  TOP_OVERLAYS("SystemUiOverlay.top"), BOTTOM_OVERLAYS("SystemUiOverlay.bottom");
  
  private String encodedName;
  
  private SystemOverlay(String encodedName) {
    this.encodedName = encodedName;
  }
  
  public static SystemOverlay fromEncodedName(String name) throws NoSuchFieldException {
    for(SystemOverlay value : values()) {
      if(value.encodedName.equals(name)) {
        return value;
      }
    }
    throw new NoSuchFieldException(ConcatAndFieldProperties.withPrefix(name, "No such SystemUiOverlay: "));
  }
}
