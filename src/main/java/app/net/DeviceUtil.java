/*
 * Reads the device identifier from TelephonyManager, but only after confirming that
 * READ_PHONE_STATE is granted.
 */
package app.net;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

import androidx.core.content.ContextCompat;

/**
 * 设备信息
 */
public class DeviceUtil {

  /** 已授予 READ_PHONE_STATE 时返回设备号，否则返回空字符串 */
  public static String getImei(Context context) {
    // Checking first keeps getDeviceId from throwing SecurityException, so callers must treat an
    // empty string as meaning no identifier.
    if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
      return "";
    }
    TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    return manager.getDeviceId();
  }
}
