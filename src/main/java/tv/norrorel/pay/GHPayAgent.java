/*
 * Central payment entry point that reads configuration from manifest metadata, picks one payment
 * channel implementation by a configured channel name, and relays payment results to the caller's
 * listener. init must run first: it stores the Context, creates a progress dialog, fills the
 * static fields of the channel config classes and initializes the chosen channel. pay then stores
 * the order and listener, shows the dialog and starts an OrderCreateThread; results come back
 * through onSuccess, onFailed and onCanncel, which forward to the stored listener. sendPost is a
 * standalone helper that sends a raw POST body and returns the reply text.
 */
package tv.norrorel.pay;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.URL;
import java.net.URLConnection;

import tv.norrorel.pay.channel.AliPayChannel;
import tv.norrorel.pay.channel.DangBeiPayChannel;
import tv.norrorel.pay.channel.CashPayChannel;
import tv.norrorel.pay.channel.LetvPayChannel;
import tv.norrorel.pay.channel.MiPayChannel;
import tv.norrorel.pay.channel.BasePayChannel;
import tv.norrorel.pay.channel.SdkConfig;
import tv.norrorel.pay.channel.ExtraConfig;
import tv.norrorel.pay.channel.PartnerConfig;
import tv.norrorel.pay.channel.LetvConfig;
import tv.norrorel.pay.channel.MiConfig;

public class GHPayAgent implements PayChannel, IGHPayListener {

	private static GHPayAgent instance;
	
    private static String gameId = "";
    private static String channelId = "";
    private static String channelName;
    /**
     * Package-visible, so other classes in this package can read the order service address set
     * during init.
     */
    static String orderUrl;
    
	private IGHPayListener listener;
	/**
	 * Guards init so repeated calls do nothing until destroy clears it.
	 */
	private boolean initialized = false;
	
	BasePayChannel channel;

	
	Context context;
	String payParams;
	GHPayOrder order;
	
	ProgressDialog progressDialog ;
	
	/**
	 * 私有构造函数，防止外部创建此类实例。
	 */
	private GHPayAgent() {
		// The handler gets a reference back to this agent and is created with it, so it exists
		// before any pay call.
		handler = new PayOrderHandler(this);
	}

	/**
	 * 获取实例方法
	 * @return GHPayAgent对象
	 */
	public static GHPayAgent getInstance() {
		if (instance == null) {
			instance = new GHPayAgent();
		}

		return instance;
	}

	
	Handler handler;
	
	/**
	 * Writes param as the raw request body and joins the reply lines with no separator, so line
	 * breaks are dropped; on any failure it prints the error and returns whatever was read so far,
	 * often an empty string.
	 */
	public static String sendPost(String url, String param) {
	    PrintWriter out = null;
	    BufferedReader in = null;
	    String result = "";
	    try {
	      URL u= new URL(url);
	      URLConnection conn = u.openConnection();
	      conn.setRequestProperty("accept", "*/*");
	      conn.setRequestProperty("connection", "Keep-Alive");
	      conn.setRequestProperty("user-agent",
	          "Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.1;SV1)");
	      // doOutput must be set before getOutputStream, which otherwise refuses to provide a body
	      // stream.
	      conn.setDoOutput(true);
	      conn.setDoInput(true);
	      out = new PrintWriter(conn.getOutputStream());
	      out.print(param);
	      out.flush();
	      in = new BufferedReader(new InputStreamReader(conn.getInputStream()));
	      String line;
	      while ((line = in.readLine())!=null) {
	          result += line;
	        }
	      } 
	      catch (Exception e) {
	      System.out.println("发送 POST 请求出现异常！"+e);
	      e.printStackTrace();
	      }
	      finally{
	        // Both streams are closed in finally so they are released on the exception path too.
	        try{
	          if(out!=null){
	            out.close();
	          }
	          if(in!=null){
	            in.close();
	          }
	        }
	        catch(IOException ex){
	          ex.printStackTrace();
	        }
	      }
	    return result;
  }

	
	@Override
	public void destroy() {
		// Clearing the flag lets a later init run again and build a new channel.
		initialized = false;
		channel.destroy();
	}

	@Override
	public void init(Context context) {
		if (!initialized) {
			initialized = true;
			this.context = context;
			
			// Created once and kept across destroy and init, so it stays bound to the first
			// Context it was given.
			if(instance.progressDialog==null)
			{
				instance.progressDialog = new ProgressDialog(context);				
			}
			
	        try {  
	            ApplicationInfo info;
					
							info = context.getApplicationContext().getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
							// Every metadata value has its first character dropped before use, so
							// a stored value must carry one extra leading character, e.g. s12345
							// becomes 12345, while a missing key stays null.
							gameId = info.metaData.getString("GH_GAME_ID");
							gameId = gameId==null?null:gameId.substring(1);
							channelId = info.metaData.getString("GH_CHANNEL_ID");
							channelId = channelId==null?null:channelId.substring(1);
							channelName = info.metaData.getString("GH_CHANNEL_NAME");
							channelName = channelName==null?null:channelName.substring(1);
							orderUrl = info.metaData.getString("GH_ORDER_URL");
							orderUrl = orderUrl==null?null:orderUrl.substring(1);
							
							MiConfig.miAppId = info.metaData.getString("GH_MI_APP_ID");
							MiConfig.miAppId = MiConfig.miAppId==null?null:MiConfig.miAppId.substring(1);
							MiConfig.miAppKey = info.metaData.getString("GH_MI_APP_KEY");
							MiConfig.miAppKey = MiConfig.miAppKey==null?null:MiConfig.miAppKey.substring(1);
							
							SdkConfig.aliAppKey = info.metaData.getString("GH_ALI_APP_KEY");
							SdkConfig.aliAppKey = SdkConfig.aliAppKey==null?null:SdkConfig.aliAppKey.substring(1);
							SdkConfig.aliAppSecret = info.metaData.getString("GH_ALI_APP_SECRET");
							SdkConfig.aliAppSecret = SdkConfig.aliAppSecret==null?null:SdkConfig.aliAppSecret.substring(1);
							SdkConfig.aliBaodianSecret = info.metaData.getString("GH_ALI_BAODIAN_SECRET");
							SdkConfig.aliBaodianSecret = SdkConfig.aliBaodianSecret==null?null:SdkConfig.aliBaodianSecret.substring(1);
							// The same GH_NOTIFY_URL key also fills the two notify fields further
							// down.
							SdkConfig.aliNotifyUrl = info.metaData.getString("GH_NOTIFY_URL"); 
							SdkConfig.aliNotifyUrl = SdkConfig.aliNotifyUrl==null?null:SdkConfig.aliNotifyUrl.substring(1); 
							
							LetvConfig.letvAppKey = info.metaData.getString("GH_LETV_APP_KEY");
							LetvConfig.letvAppKey = LetvConfig.letvAppKey==null?null:LetvConfig.letvAppKey.substring(1);
							LetvConfig.letvAppSecret = info.metaData.getString("GH_LETV_APP_SECRET");
							LetvConfig.letvAppSecret = LetvConfig.letvAppSecret==null?null:LetvConfig.letvAppSecret.substring(1);
							LetvConfig.letvStvAppKey = info.metaData.getString("GH_LETV_STV_APP_KEY");
							LetvConfig.letvStvAppKey = LetvConfig.letvStvAppKey==null?null:LetvConfig.letvStvAppKey.substring(1);
							LetvConfig.letvStvAppSecret = info.metaData.getString("GH_LETV_STV_APP_SECRET");
							LetvConfig.letvStvAppSecret = LetvConfig.letvStvAppSecret==null?null:LetvConfig.letvStvAppSecret.substring(1);
							LetvConfig.notifyUrl = info.metaData.getString("GH_NOTIFY_URL");
							LetvConfig.notifyUrl = LetvConfig.notifyUrl==null?null:LetvConfig.notifyUrl.substring(1);
							LetvConfig.stvNotifyUrl = info.metaData.getString("GH_NOTIFY_URL");
							LetvConfig.stvNotifyUrl = LetvConfig.stvNotifyUrl==null?null:LetvConfig.stvNotifyUrl.substring(1);
							
							PartnerConfig.partnerId = info.metaData.getString("GH_DOMY_PARTENERID");
							PartnerConfig.partnerId = PartnerConfig.partnerId==null?null:PartnerConfig.partnerId.substring(1);
							PartnerConfig.partnerKey = info.metaData.getString("GH_DOMY_PARTENERKEY");
							PartnerConfig.partnerKey = PartnerConfig.partnerKey==null?null:PartnerConfig.partnerKey.substring(1);
							
							ExtraConfig.dangbeiAppKey = info.metaData.getString("GH_DANGBEI_APP_KEY");
							ExtraConfig.dangbeiAppKey = ExtraConfig.dangbeiAppKey==null?null:ExtraConfig.dangbeiAppKey.substring(1);
							
						
	        } catch (PackageManager.NameNotFoundException e) {  
	            // If the package lookup fails, no metadata field is updated and the static values
	            // from before remain.
	            e.printStackTrace();  
	        } 
	        
	        // The channel name selects one BasePayChannel subclass by exact string match, and five
	        // names are recognised.
	        if (channelName.equals("CHANNEL_ALI")) {
				channel = new AliPayChannel();
			} else if (channelName.equals("CHANNEL_LETV")) {
				channel = new LetvPayChannel();
			} else if (channelName.equals("CHANNEL_MI")) {
				channel = new MiPayChannel();
			} else if (channelName.equals("CHANNEL_DANGBEI")) {
				channel = new DangBeiPayChannel();
			}
			else if (channelName.equals("CHANNEL_DOMY")) {
				channel = new CashPayChannel();				
			}

			// Runs only after every config field above has been filled, with the same Context the
			// agent keeps.
			channel.init(context);
		}
	}

	@Override
	public void onCanncel(GHPayOrder order) {
		// Each result callback forwards to the listener stored by the most recent pay call, so pay
		// must have run first.
		listener.onCanncel(order);
	}

	@Override
	public void onFailed(GHPayOrder order, int errorCode) {
		listener.onFailed(order, errorCode);
	}

	@Override
	public void onSuccess(GHPayOrder order) {
		listener.onSuccess(order);
	}

	
	public void pay(String payParams, GHPayOrder order,
			IGHPayListener listener) {

		// The params, order and listener are kept on the shared agent, so a second pay before the
		// first finishes replaces them.
		this.payParams = payParams;
		this.order = order;
		this.listener = listener;


		// Shown only when init has created the dialog.
		if(progressDialog!=null)
		{
			progressDialog.setMessage("正在创建订单，请稍后...");
			progressDialog.show();
		}
	    // Order creation runs on its own thread, which is given this agent and the order.
	    new OrderCreateThread(this,order).start();
            
		

	}
	
}
