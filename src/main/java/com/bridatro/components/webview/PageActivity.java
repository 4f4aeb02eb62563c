/*
 * Shows one web page: onCreate loads the address from the intent's "extras_url" extra into the
 * layout's WebView, which onKeyDown then steers with the back key.
 */
package com.bridatro.components.webview;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.bridatro.data.LayoutResources;
import com.bridatro.data.ViewIdResources;

public abstract class PageActivity extends Activity{
	
	private String pageUrl;
	private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle b = getIntent().getExtras();
		pageUrl  = b.getString("extras_url");	
        setContentView(LayoutResources.activity_page);
        webView = (WebView) findViewById(ViewIdResources.webview);
        webView.loadUrl(pageUrl);
    }

    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Back moves one page back in the WebView history if it can, else finishes the activity;
        // both paths return true, so the default back handling is skipped.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN))
        {
	    	if(webView.canGoBack()){
				webView.goBack();
	    		return true;
	    	}
	    	finish();
	    	return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
