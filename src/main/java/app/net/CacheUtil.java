/*
 * Points at a glide folder under the application's cache directory; building the File does not
 * create the folder.
 */
package app.net;

import com.tellelio.shore.control.app.FcmApplication;

import java.io.File;

/**
 * Glide 磁盘缓存目录
 */
public class CacheUtil {

  /** 应用缓存目录下的 glide 文件夹 */
  public static File getGlideCacheDir() {
    return new File(FcmApplication.getInstance().getCacheDir(), "glide");
  }
}
