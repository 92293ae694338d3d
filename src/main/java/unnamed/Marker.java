/*
 * Marker interface adding no members to those it inherits from Tagged.
 */
package unnamed;

public interface Marker extends Tagged {}
