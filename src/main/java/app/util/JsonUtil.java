/*
 * Reports whether a string parses as a JSON object or, failing that, as a JSON array.
 */
package app.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;

public class JsonUtil {
  /**
   * 判断字符串是否为合法的JSON
   * <p>
   * 原理：json解析不报错，即为合法的json
   * <p>
   * 首先使用parseObject,如果解析失败，再使用parseArray
   */
  public static boolean isValidJson(String json) {
    try {
      // The parsed value is discarded; only whether parsing throws matters, and only JSONException
      // is caught.
      JSON.parseObject(json);
      return true;
    } catch (JSONException e) {
      try {
        JSON.parseArray(json);
        return true;
      } catch (JSONException err) {
        return false;
      }
    }
  }


}
