package app.util;

public class StringUtil {

  public static final String stringOf(Object string) {
    return String.valueOf(string);
  }

}
