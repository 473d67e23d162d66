/*
 * Hosts an external payment screen on behalf of a channel. A channel stores the order, listener
 * and pay type in the static fields, then starts this activity, which launches either the
 * cash-desk intent or a pay activity loaded by name and waits for its result. onActivityResult
 * maps that result onto the listener's onSuccess, onFailed or onCanncel and then closes the
 * activity. Because the state is static, the fields must be set before each start, and only one
 * payment can be in flight at a time.
 */
package tv.norrorel.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import org.json.JSONException;
import org.json.JSONObject;

import tv.norrorel.pay.channel.DangBeiPayChannel;
import tv.norrorel.pay.channel.PartnerConfig;
import tv.norrorel.pay.hash.Md5Utils;

public class GHPayProxyActivity extends Activity {

	/**
	 * Set by CashPayChannel or DangBeiPayChannel just before they start this activity, and read in
	 * both lifecycle callbacks.
	 */
	public static GHPayOrder order;
	public static IGHPayListener listener;
	/**
	 * Either PayChannel.PAY_TYPE_CASH or PAY_TYPE_DANGBEI; any other value makes onCreate launch
	 * nothing.
	 */
	public static int payType;
	
    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
    			WindowManager.LayoutParams.FLAG_FULLSCREEN,
    			WindowManager.LayoutParams.FLAG_FULLSCREEN);
        
        if(payType == PayChannel.PAY_TYPE_CASH) {
        	// The amount is held in hundredths, so 1500 becomes 15.0. The float's string form goes
        	// into both the token text and the cashAmt extra, so both must stay built from this
        	// same value.
        	float goodPrice = order.getAmount() / 100.00f;
    		StringBuilder sb = new StringBuilder();
    		sb.append("{");
    		sb.append("\"sOrderid\":\"").append(order.getOrderId()).append("\",");
    		sb.append("\"notifyurl\":\"").append(order.getNotifyURL()).append("\"");
    		sb.append("}");
    		// appendAttr carries the order id and notify URL as a JSON object assembled by hand,
    		// and the same string is both hashed and sent.
    		String appendAttr = sb.toString();
    		// Fields appear in name order ending with partnerId, and partnerKey is appended
    		// directly after the id; e.g. 15.0 yields
    		// appendAttr={...}&cashAmt=15.0&chargingDuration=-1&partnerId= followed by the id and
    		// key.
    		String tokenText = "appendAttr=" + appendAttr + "&cashAmt=" + goodPrice + "&chargingDuration=-1&partnerId=" + PartnerConfig.partnerId + PartnerConfig.partnerKey;
    	    Intent it = new Intent();
    	    it.setAction("com.hiveview.pay.cashpay");
    	    it.addCategory(Intent.CATEGORY_DEFAULT);
    	    it.putExtra("cashAmt", goodPrice + "");
    	    it.putExtra("productName",order.getGameName());
    	    it.putExtra("chargingName", order.getGoodName());
    	    it.putExtra("chargingDuration", -1);
    	    it.putExtra("partnerId",PartnerConfig.partnerId);
    	    // The token is Md5Utils.md5 of tokenText, so any change to the extras above must be
    	    // mirrored in tokenText.
    	    it.putExtra("token", Md5Utils.md5(tokenText));
    	    it.putExtra("packageName", this.getPackageName());
    	    it.putExtra("appendAttr", appendAttr);
    	    // Request code 6 is not checked in onActivityResult; the cash branch there is chosen
    	    // by payType alone.
    	    startActivityForResult(it, 6);
        }
        
        if(payType == PayChannel.PAY_TYPE_DANGBEI) {
			try { 
	        	Class<?> clazz = Class.forName("com.dangbei.dangbeipaysdknew.DangBeiPayActivity");
	        	Bundle bundle = new Bundle();
	            Intent it = new Intent();
	            it.setClass(GHPayProxyActivity.this, clazz);
	            String pid = "372";
	            // Looks up the pid by the order amount in the same hundredths unit; e.g. 400 gives
	            // "368", while an unlisted amount such as 500 keeps the default "372".
	            if(DangBeiPayChannel.pidByPrice.containsKey(order.getAmount())) {
	            	pid = DangBeiPayChannel.pidByPrice.get(order.getAmount());
	            }
	            it.putExtra("PID", pid);
	            it.putExtra("order", order.getOrderId());
	            it.putExtra("extra", order.getOrderId());
	            // bundle is empty, so this adds no extras.
	            it.putExtras(bundle);
	            startActivityForResult(it, 0);
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
				listener.onFailed(order, -1);
				finish();
			}	    
        	
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	super.onActivityResult(requestCode, resultCode, data);
    	
    	if(payType == PayChannel.PAY_TYPE_CASH) {
        	// Backing out of the cash desk returns no data, or data without a result: not paid.
        	String payCashResult = data == null ? null : data.getStringExtra("payCashResult");
        	// Starting from the empty string means a missing, unparsable or code-less result falls
        	// through to onFailed in the finally block.
        	String code = "";
        	try {
        		if (payCashResult != null) {
        			JSONObject payObj = new JSONObject(payCashResult);
					code = payObj.getString("code");
        		}
			} catch (JSONException e) {
				e.printStackTrace();
			}finally{
	        	// Only the exact code "N000000" counts as paid; every other code reports failure
	        	// with -1.
	        	if(code.equals("N000000")){
	        		listener.onSuccess(order);
	        	}else{
	        		listener.onFailed(order, -1);
	        	}
            	finish();
			}
        	
        }
        else if(payType == PayChannel.PAY_TYPE_DANGBEI) {
        	 // Success needs request code 0 and RESULT_OK; the outcome then comes from the int
        	 // extra "back", where 1 means paid and any other value fails. Any other request or
        	 // result code reports a cancel.
        	 if (requestCode == 0 && resultCode == Activity.RESULT_OK) {  
                    Bundle bundle = data.getExtras();  
                    int back = bundle.getInt("back");  
                    if(1 == back){  
                        listener.onSuccess(order);
                    }else{  
                        listener.onFailed(order, -1);
                    }  
            } else {
                listener.onCanncel(order);
            }
        }
        // Runs for both pay types, closing the proxy so control returns to the screen that started
        // it.
        finish();
    }
}
