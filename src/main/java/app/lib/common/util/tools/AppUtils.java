/*
 * Returns the running package's version name from PackageManager, or an empty string when the
 * package lookup throws NameNotFoundException.
 */
package app.lib.common.util.tools;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppUtils {

  /** 当前版本名 */
  public static String getVersionName(Context context) {
    try {
      return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
    } catch (PackageManager.NameNotFoundException e) {
      return "";
    }
  }
}
