/*
 * Shows one detail page in one of two modes chosen by the intent's "content" extra: non-empty
 * content is wrapped in an HTML page and rendered in a WebView, otherwise the WebView is hidden
 * and a video player is set up from the "title", "pic" and "videourl" extras. onCreate runs
 * initViews before loadContent, and both test the same content field, so the player views are only
 * looked up on the path that uses them. onPause releases all videos and onDestroy tears the
 * WebView down.
 */
package com.tellelio.shore.view.activity.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.net.ImageLoader;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.tellelio.shore.R;

public class IncomeDetailsActivity extends AppCompatActivity {

    private WebView webView;
    private String content, title, imgUrl, videoUrl;
    private JZVideoPlayerStandard videoPlayer;
    private LinearLayout playerLayout;
    private TextView playerTitle;


    private void initViews() {
        webView = findViewById(R.id.income_details_webview);
        content = getIntent().getStringExtra("content");




        // Empty covers both a missing extra (null) and an empty string; in that case the player
        // views are resolved here, and loadContent depends on them being set.
        if (TextUtils.isEmpty(content)){
            title = getIntent().getStringExtra("title");
            imgUrl = getIntent().getStringExtra("pic");
            videoUrl = getIntent().getStringExtra("videourl");
            playerLayout = findViewById(R.id.income_details_ll_player);
            playerTitle = findViewById(R.id.income_details_ll_player_title);
            videoPlayer =  findViewById(R.id.income_details_ll_player_videoplayer);


            webView.setVisibility(View.GONE);
            playerLayout.setVisibility(View.VISIBLE);

        }

    }

    private void initListeners() {
    }

    private void loadContent() {
        if (TextUtils.isEmpty(content)){
            // Appending an empty string turns a null title into the text "null" instead of passing
            // null to setText.
            playerTitle.setText(title + "");
            videoPlayer.setUp(videoUrl, 0, title);
            // The thumbnail goes into the player's own thumbnail view so an image shows before
            // playback starts.
            ImageLoader.loadImage(this, imgUrl, videoPlayer.thumbImageView);
        }else{
            webView.setWebChromeClient(new WebChromeClient());
            WebSettings settings = webView.getSettings();
            settings.setJavaScriptCanOpenWindowsAutomatically(true);
            //启用js
            settings.setJavaScriptEnabled(true);
            // The page is passed as a string with no base or history URL, decoded as UTF-8.
            webView.loadDataWithBaseURL(null, buildHtml(content), "text/html", "utf-8", null);
        }
    }

    private void initExtra() {
    }

    /**
     * The viewport meta fixes the width to the device and disables zoom, and the img rule caps
     * images at the page width while keeping their aspect ratio, so HTML fragments fit the screen.
     */
    private String buildHtml(String content) {
        return "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto!important;}</style></head><body>"
                + content + "</body></html>";
    }

    public void back(View view) {
        finish();
    }

    @Override
    public void onBackPressed() {
        // backPress returns true when the player consumed the press, such as leaving fullscreen,
        // and in that case the activity stays open.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_income_details);
        initViews();
        loadContent();
        initListeners();
        initExtra();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            // Cache, history and form data are cleared before destroy so nothing this page stored
            // outlives the screen.
            webView.clearCache(true);
            webView.clearHistory();
            webView.clearFormData();
            webView.destroy();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        JZVideoPlayer.releaseAllVideos();
    }
}
