/*
 * Two overloads load a URL into an ImageView with Glide and treat null as empty; the Context
 * overload also turns off Glide's animation.
 */
package app.net;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Glide 加载图片封装
 */

public class ImageLoader {

  public static void loadImage(Activity activity, String url, ImageView iv) {
    if (url == null) url = "";
    Glide.with(activity).load(url).into(iv);
  }

  public static void loadImage(Context context, String url, ImageView iv) {
    if (url == null) url = "";
    Glide.with(context).load(url).dontAnimate().into(iv);
  }
}
