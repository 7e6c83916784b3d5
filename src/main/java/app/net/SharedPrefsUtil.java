/*
 * Static getters and setters over one preferences file named "SharedPrefsUtil", looked up from the
 * application instance on every call in multi-process mode.
 */
package app.net;

import android.content.Context;
import android.content.SharedPreferences;

import com.tellelio.shore.control.app.FcmApplication;

/**
 * 存储基本类型数据
 */
public class SharedPrefsUtil {

  public static String getString(String key, String defaultValue) {
    SharedPreferences sp = FcmApplication.getInstance().getSharedPreferences("SharedPrefsUtil", Context.MODE_MULTI_PROCESS);
    // Returns defaultValue when the key is absent; ApiClient reads its token this way with an
    // empty default.
    return sp.getString(key, defaultValue);
  }

  public static boolean getBoolean(String key, boolean defaultValue) {
    SharedPreferences sp = FcmApplication.getInstance().getSharedPreferences("SharedPrefsUtil", Context.MODE_MULTI_PROCESS);
    return sp.getBoolean(key, defaultValue);
  }

  public static void putString(String key, String value) {
    SharedPreferences sp = FcmApplication.getInstance().getSharedPreferences("SharedPrefsUtil", Context.MODE_MULTI_PROCESS);
    SharedPreferences.Editor editor = sp.edit();
    editor.putString(key, value);
    // commit() writes synchronously, blocking until the write finishes; its boolean result is
    // ignored here.
    editor.commit();
  }

  public static void putBoolean(String key, boolean value) {
    
    SharedPreferences sp = FcmApplication.getInstance().getSharedPreferences("SharedPrefsUtil", Context.MODE_MULTI_PROCESS);
    SharedPreferences.Editor editor = sp.edit();
    editor.putBoolean(key, value);
    editor.commit();

  }
}
