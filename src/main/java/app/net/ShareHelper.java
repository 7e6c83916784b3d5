/*
 * Static helpers that open a URL through ACTION_VIEW, copy plain text to the clipboard and empty
 * the cache directory recursively.
 */
package app.net;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

/**
 * 分享、复制与缓存工具
 */
public class ShareHelper {

  /** 用浏览器或应用商店打开链接 */
  public static void openLink(String url, Context context) {
    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    // NEW_TASK lets a context that is not an Activity, such as the application, start the
    // activity.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(intent);
  }

  /** 复制文字到剪贴板 */
  public static void copyText(String text, Context context) {
    ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
  }

  /** 清除应用缓存（Glide 的磁盘缓存也在其中） */
  public static void clearCache(Context context) {
    deleteContents(context.getCacheDir());
  }

  /**
   * Empties each subdirectory before deleting it, because File.delete fails on a non-empty
   * directory. The top directory itself is kept, and failed deletes are ignored.
   */
  private static void deleteContents(File dir) {
    File[] files = dir.listFiles();
    if (files == null) return;
    for (File file : files) {
      if (file.isDirectory()) deleteContents(file);
      file.delete();
    }
  }
}
