/*
 * Opens one server page inside a WebView, with the page name taken from the "Target" intent extra.
 * It loads the page by POSTing the device identifier and the request source. The host is the
 * primary or the backup server, depending on a stored setting, and reseller users get a "Reseller"
 * prefix on the page name. A swipe-to-refresh gesture repeats the same selection and POST. For
 * resellers who are not under another reseller, a chrome client passes page file-upload requests
 * to the system chooser and returns the picked files through onActivityResult.
 */
package com.caldatro.unitswebclient;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.caldatro.kazitakmaakshhabisyria.R;
import com.caldatro.unitswebclient.Models.AppSettings;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class WebviewActivity extends AppCompatActivity {


    WebView webView;
    String url;
    String target;
    SwipeRefreshLayout mySwipeRefreshLayout;

    private AppSettings appSettings;

    private static final int FILECHOOSER_RESULTCODE = 1;
    private ValueCallback<Uri> mUploadMessage;
    public final static int REQUEST_SELECT_FILE = 100;
    /**
     * Holds the callback of the one upload request still waiting for a chooser result; it is
     * cleared once answered.
     */
    public ValueCallback<Uri[]> uploadMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        appSettings = new AppSettings(this);
        webView = findViewById(R.id.wv);
        mySwipeRefreshLayout = findViewById(R.id.swipeContainer);
        webView.setWebViewClient(new MyBrowser());
        // Without this client, the WebView does not get onShowFileChooser, so file inputs do
        // nothing for other users; onActivityResult checks the same condition.
        if (MainActivity.isReseller && !MainActivity.isUnderReseller)
            webView.setWebChromeClient(new MyWebChromeClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.setBackgroundColor(getResources().getColor(R.color.completelyTransparent));
        mySwipeRefreshLayout.setColorSchemeResources(R.color.colorPurple);

        target = getIntent().getStringExtra("Target");
        // The Target extra is required, because a missing extra makes equals throw here.
        if (target.equals("Processes.php"))
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);

        String postData = null;
        try {
            // The page path is the target name, prefixed with "Reseller" for resellers. For
            // example, "Processes.php" becomes "ResellerProcesses.php". The backup host replaces
            // the primary one when isEnabledPlanBe is true.
            if (MainActivity.isReseller) {
                url = "https://units.example/.androidClient/Reseller" + target;
                if (appSettings.isEnabledPlanBe())
                    url = "https://units-backup.example/.androidClient/Reseller" + target;
            } else {
                url = "https://units.example/.androidClient/" + target;
                if (appSettings.isEnabledPlanBe())
                    url = "https://units-backup.example/.androidClient/" + target;
            }
            // The identifier is URL-encoded so characters such as & or = cannot break the form
            // body. postUrl then sends the body as a POST.
            postData = "userName=" + URLEncoder.encode(MainActivity.imeiForBackgroundWorker, "UTF-8") + "&requestFrom=Android";
            webView.postUrl(url, postData.getBytes());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        mySwipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // The progress bar shown here is hidden again by onPageFinished in
                        // MyBrowser.
                        findViewById(R.id.pbLoadingWebPage).setVisibility(View.VISIBLE);
                        String postData = null;
                        try {
                            // The URL is rebuilt on each refresh, so a change to the backup
                            // setting takes effect without restarting the activity.
                            if (MainActivity.isReseller) {
                                url = "https://units.example/.androidClient/Reseller" + target;
                                if (appSettings.isEnabledPlanBe())
                                    url = "https://units-backup.example/.androidClient/Reseller" + target;
                            } else {
                                url = "https://units.example/.androidClient/" + target;
                                if (appSettings.isEnabledPlanBe())
                                    url = "https://units-backup.example/.androidClient/" + target;
                            }
                            postData = "userName=" + URLEncoder.encode(MainActivity.imeiForBackgroundWorker, "UTF-8") + "&requestFrom=Android";
                            webView.postUrl(url, postData.getBytes());
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        // The swipe spinner is stopped at once, and the progress bar tracks
                        // loading instead.
                        mySwipeRefreshLayout.setRefreshing(false);
                    }
                }
        );
    }

    private class MyBrowser extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Links with an http or https scheme open in an external app through ACTION_VIEW
            // rather than in this WebView. Other schemes load here, and returning true in both
            // branches stops the WebView's default handling.
            if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
                view.getContext().startActivity(
                        new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                return true;
            } else {
                view.loadUrl(url);
                return true;
            }

        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            Toast.makeText(WebviewActivity.this, "حصل خطأ ما أثناء التحميل", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            findViewById(R.id.pbLoadingWebPage).setVisibility(View.GONE);
        }


    }

    public class MyWebChromeClient extends WebChromeClient {

        @Override
        public boolean onShowFileChooser(WebView mWebView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // An earlier request still waiting is answered with null first, so the WebView is not
            // left waiting on a callback that would be dropped.
            if (uploadMessage != null) {
                uploadMessage.onReceiveValue(null);
                uploadMessage = null;
            }

            uploadMessage = filePathCallback;
            Intent intent = fileChooserParams.createIntent();
            try {
                startActivityForResult(intent, REQUEST_SELECT_FILE);
            } catch (ActivityNotFoundException e) {
                // Returning false after clearing the callback tells the WebView the chooser was
                // not shown.
                uploadMessage = null;
                Toast.makeText(getApplicationContext(), "Cannot Open File Chooser", Toast.LENGTH_LONG).show();
                return false;
            }
            return true;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (!MainActivity.isReseller || MainActivity.isUnderReseller) return;
        if (requestCode == REQUEST_SELECT_FILE) {
            if (uploadMessage == null)
                return;
            // parseResult turns the result code and intent into the picked URIs, or null when the
            // user cancelled. The callback is then released so the next request starts clean.
            uploadMessage.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent));
            uploadMessage = null;
        }
    }

}
