package uk.co.bririlia.android;

import android.content.Intent;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import uk.co.bririlia.android.custom.BririliaActivity;

final class PaymentWebViewClient extends WebViewClient {
    private final PaymentActivity activity;

    PaymentWebViewClient(PaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {

        BririliaActivity.doNothing();

        // Only the cancel check lowercases the URL, so it matches in any case while the success
        // check is case-sensitive.
        if (url.toLowerCase().contains("native://cancel")) {
            Intent intent = new Intent(activity, HomeActivity.class);
            activity.startActivity(intent);
            activity.finish();
            return true;
        } else if (url.contains("native://success")) {
            activity.fetchFullDetails();

            return true;
        }

        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        BririliaActivity.doNothing();
        activity.progressDialog.dismiss();
    }

    @Override
    public void onReceivedError(WebView view, int errorCode,
            String description, String failingUrl) {

        super.onReceivedError(view, errorCode, description, failingUrl);
        activity.progressDialog.dismiss();
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler,
            SslError error) {

        super.onReceivedSslError(view, handler, error);
        activity.progressDialog.dismiss();
    }
}
