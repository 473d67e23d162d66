/*
 * Calls PayActivity.queryAndPay when the pay page reports 100 percent progress, so status scripts
 * run in a loaded page.
 */
package com.norrorel.tv.sdk.app;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class PayChromeClient extends WebChromeClient {
   final PayActivity activity;

   PayChromeClient(PayActivity activity) {
      this.activity = activity;
   }

   public final void onProgressChanged(WebView webView, int progress) {
      if (100 == progress) {
         activity.queryAndPay();
      }
      super.onProgressChanged(webView, progress);
   }
}
