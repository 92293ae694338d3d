/*
 * Enum with two constants telling Java and Kotlin sources apart.
 */
package unnamed;

public enum SourceLanguage { JAVA, KOTLIN }
