/*
 * Shows a downloads web page in a WebView and lets the page start a download through a JavaScript
 * bridge named Android. onCreate registers the bridge before enabling JavaScript and loading the
 * page. It loads the page only when the network check passes, and the back text just finishes the
 * activity. When the page calls startDownload, the bridge shows a toast and hands the url to a
 * TinyDownloadAsync marked as a UI download.
 */
package com.fennotix.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import com.sky.game.tangtang.R;
import com.fennotix.push.TinyDownloadAsync;
import com.fennotix.push.TinyDownloadNoti;
import com.fennotix.push.TinyUtils;

public class TinyDownActivity extends Activity {
	
	public static final String TAG = TinyDownActivity.class.getSimpleName();
	
	public static final int MSG_SHOW_INFO = 1;
	
	private WebView myWebView = null;
	private TextView backText = null;
	
    @SuppressLint("SetJavaScriptEnabled")
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_down);
        
        backText = (TextView)findViewById(R.id.back);
        myWebView = (WebView)findViewById(R.id.downview);

        // Registered before loadUrl so that the page script can see the Android object from its
        // first load.
        myWebView.addJavascriptInterface(new WebAppInterface(this), "Android");  
        myWebView.getSettings().setJavaScriptEnabled(true); 
        if (TinyUtils.isNetworkConnected(this)) {
        	myWebView.loadUrl("https://downloads.example:8080/down/index.html");
        }
        
        backText.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				TinyDownActivity.this.finish();
			}
		});
    }
    
	/** JavaScript interface exposed to the page as "Android" */  
	public class WebAppInterface {  
	    Context mContext;
	    
	    /** Instantiate the interface and set the context */  
	    WebAppInterface(Context c) {  
	        mContext = c;  
	    }

	    /** Show a toast and start downloading the given url */  
	    @JavascriptInterface   
	    public void startDownload(String url) {  
	        Toast.makeText(mContext, "正在为您下载...", Toast.LENGTH_SHORT).show();
	        TinyDownloadAsync down = new TinyDownloadAsync();
	        down.setContext(mContext);
	        // UI_DOWNLOAD is the type that TinyDownloadNoti.doNoti answers by opening the
	        // installer directly instead of posting a notification.
	        down.setType(TinyDownloadNoti.Type.UI_DOWNLOAD);
	        // The url goes first among the three arguments, and the other two are passed as empty
	        // strings.
	        down.execute(new String[]{url, "", ""});
	    }
	}
    
   @Override
   public void finish() {    
       super.finish();
   }
}
