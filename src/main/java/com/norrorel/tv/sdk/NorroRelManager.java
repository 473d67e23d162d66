/*
 * Public entry point that owns the SDK's shared state: the application context, a handler, the
 * connection listeners and one receiver for player connection broadcasts. init must run first,
 * because pay and queryPlayerList bind the service through the stored context. pay either queries
 * players and hands the order to the reflective agent, or converts player and order to protobuf
 * messages and binds the service. In that second case the connection opens the payment screen, and
 * its result stub reports back and unbinds.
 */
package com.norrorel.tv.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Handler;

import com.norrorel.tv.sdk.cursor.MouseCursorOverlay;
import com.norrorel.tv.sdk.model.Order;
import com.norrorel.tv.sdk.model.Player;
import com.norrorel.tv.service.NorroRelServiceClient;
import com.norrorel.tv.service.protocol.MsgOrderInfoProto;
import com.norrorel.tv.service.protocol.MsgPlayerProto;

import java.util.ArrayList;
import java.util.List;

/**
 * SDK调用入口
 */
public final class NorroRelManager {

	@SuppressWarnings("unused")
	private static final String TAG = NorroRelManager.class.getSimpleName();
	static NorroRelManager instance = null;
	static Context context = null;
	private BroadcastReceiver connectionReceiver;
	/**
	 * Created with the looper of the thread that first calls getInstance. PayResultStub posts
	 * payment results here, so the app's callback runs on that thread.
	 */
	Handler handler  = new Handler();
	List<IConnectionListener> connectionListeners = new ArrayList<IConnectionListener>();
	
	/**
	 * 禁止外部实例化
	 */
	private NorroRelManager(){
		// Built once per instance, so the single registration in init always uses this same
		// receiver.
		connectionReceiver = new PlayerConnectionReceiver(this);
	}
	
	/**
	 * 获取游戏SDK实例
	 * 
	 * @return
	 */
	public synchronized static NorroRelManager getInstance(){
		if (instance == null){
			instance = new NorroRelManager();
		}
		return instance;
	}
	

	
	/**
	 * 初始化SDK
	 * 
	 * @param context
	 */
	public void init(Context context){
		if (NorroRelManager.context == null) {
			// Once for the app: each further registration would hand every connection on again.
			context.getApplicationContext().registerReceiver(connectionReceiver, new IntentFilter("com.norrorel.tv.service.action.PlayerConnection"));
		}
		// Later calls only refresh the stored application context and reload the meta-data.
		NorroRelManager.context = context.getApplicationContext();
		NorroRelConfig.loadMetaData(context);
	}
	
	/**
	 * 调用GH支付
	 * 
	 * @param player
	 * @param order
	 * @param callback
	 */
	public void pay(Player player, Order order, IPaymentCallback callback){
		// Game and channel ids always come from NorroRelConfig and overwrite whatever the caller
		// set on the order.
		order.setChannelId(NorroRelConfig.getChannelId()); 
		order.setGameId(NorroRelConfig.getGameId()); 
		// With a channel name configured, payment goes through the reflectively loaded agent and
		// uses the first connected player's uid.
		if (NorroRelConfig.getChannelName() != null){
			queryPlayerList(new PlayerQueryCallback(this, order, callback));
		} else{
			MsgPlayerProto.MsgPlayer protoPlayer = null;
			// A null player is passed on as a null protobuf player, which PayServiceConnection
			// sends as a null extra.
			if (player != null){
				MsgPlayerProto.MsgPlayer.Builder builder = MsgPlayerProto.MsgPlayer.newBuilder();
				builder.setUid(player.getUid());
				builder.setUsername(player.getUsername());
				builder.setPassword(player.getPassword());
				builder.setDeviceId(player.getDeviceId());
				builder.setImageUrl(player.getImage());
				protoPlayer = builder.build();
			}
			MsgOrderInfoProto.MsgOrderInfo.Builder orderBuilder = MsgOrderInfoProto.MsgOrderInfo.newBuilder();
			orderBuilder.setAmount(order.getAmount());
			orderBuilder.setChannelId(order.getChannelId());
			orderBuilder.setExtra(order.getExtra());
			orderBuilder.setGameId(order.getGameId());
			orderBuilder.setGameName(order.getGameName());
			orderBuilder.setGoodName(order.getGoodName());
			orderBuilder.setNotifyURL(order.getNotifyURL());
			orderBuilder.setOrderId(order.getOrderId());
			// The order's integer status is mapped to the protobuf enum by its number.
			orderBuilder.setStatus(MsgOrderInfoProto.MsgOrderInfo.OrderStatus.valueOf(order.getStatus()));
			orderBuilder.setToken(order.getToken());
			MsgOrderInfoProto.MsgOrderInfo protoOrder = orderBuilder.build();
			
			Intent serviceIntent = new Intent();
			serviceIntent.setAction("com.norrorel.tv.service.action.NorroRelService");
			NorroRelServiceClient client = NorroRelServiceClient.getInstance(context);
			// The connection registers its result stub once bound, and the stub unbinds the
			// connection after the first success or failure.
			client.bindService(new PayServiceConnection(callback, protoPlayer, protoOrder), serviceIntent);
		}
	}
	
	/**
	 * 查询盒子已连接的用户列表
	 * 
	 */
	public void queryPlayerList(IQueryPlayerListCallback callback){
		Intent serviceIntent = new Intent();
		serviceIntent.setAction("com.norrorel.tv.service.action.NorroRelService");
		NorroRelServiceClient client = NorroRelServiceClient.getInstance(context);
		client.bindService(new PlayerListServiceConnection(this, callback), serviceIntent);
	}
	
	/**
	 * 注册监听盒子用户连接/断开
	 * 
	 * @param listener
	 */
	public void registerConnectionListener(IConnectionListener listener){
		// Adding the same listener twice has no effect, so it is notified once per broadcast.
		if (!connectionListeners.contains(listener)){
			connectionListeners.add(listener);
		}
	}
	
	/**
	 * 取消监听盒子用户连接/断开
	 * 
	 * @param listener
	 */
	public void unregisterConnectionListener(IConnectionListener listener){
		if (connectionListeners.contains(listener)){
			connectionListeners.remove(listener);
		}
	}

	/**
	 * 设置鼠标图标
	 */
	public void setMouseCursorImage(Bitmap bitmap) {
		MouseCursorOverlay.getInstance().setCursorBitmap(bitmap);
	}
}
