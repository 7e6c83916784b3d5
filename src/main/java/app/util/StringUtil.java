/*
 * Converts any value to text with String.valueOf, so null becomes "null".
 */
package app.util;

public class StringUtil {

  public static final String stringOf(Object value) {
    return String.valueOf(value);
  }

}
