/*
 * Shows the user agreement as a fixed web page in a WebView under the shared title bar, with the
 * right-side text hidden and the back button finishing the activity. All setup happens in
 * onCreate, after setContentView so the lookups find views in this layout.
 */
package com.tellelio.shore.view.activity.main;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.tellelio.shore.R;

public class UserProtocolActivity extends AppCompatActivity {


    private WebView webView;
    private ImageView backButton;
    private TextView rightText, titleText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_protocol);
        webView = findViewById(R.id.webview);
        backButton = findViewById(R.id.base_mine_back);
        rightText = findViewById(R.id.base_mine_right);
        titleText = findViewById(R.id.base_mine_title);

        webView.setWebChromeClient(new WebChromeClient());
        webView.loadUrl("http://www.app-host.example/privacy.html");

        titleText.setText("用户协议");
        rightText.setVisibility(View.GONE);

        // The listener only finishes this activity, returning to whichever screen started it, such
        // as UnloginActivity.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

}
