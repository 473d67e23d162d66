/*
 * Builds a sample screen on the NorroRel TV SDK. A pay button submits an order made of fixed
 * values, a connection listener shows a toast as players join or leave, and a GameController gets
 * first look at key and generic motion input. onCreate initializes the manager singleton before
 * creating the controller. The lifecycle methods pause, resume and destroy the controller in step
 * with the activity. The connection listener is registered in onResume and removed in onPause, so
 * its toasts appear only while the screen is in the foreground.
 */
package com.norrorel.tv.demo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.norrorel.tv.sdk.NorroRelManager;
import com.norrorel.tv.sdk.IConnectionListener;
import com.norrorel.tv.sdk.IPaymentCallback;
import com.norrorel.tv.sdk.IQueryPlayerListCallback;
import com.norrorel.tv.sdk.controller.GameController;
import com.norrorel.tv.sdk.controller.NorroRelSensorEvent;
import com.norrorel.tv.sdk.controller.IInputEventListener;
import com.norrorel.tv.sdk.controller.ISensorEventListener;
import com.norrorel.tv.sdk.model.Order;
import com.norrorel.tv.sdk.model.Player;

import java.util.List;

public class DemoMainActivity extends Activity implements View.OnClickListener{
	Button mBtnPay;
    private static final String TAG = DemoMainActivity.class.getSimpleName();
    /**
     * Set in onCreate and used by the dispatch and lifecycle overrides until onDestroy releases
     * it.
     */
    private GameController mController;

    /**
     * One shared instance is both registered and unregistered, so removal in onPause matches the
     * object added in onResume.
     */
    private IConnectionListener mConnectionListener = new IConnectionListener() {
        @Override
        public void onConnected(Player player) {
            Toast.makeText(DemoMainActivity.this,player.getUsername()+"用户已连接~",Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onDisconnected(Player player) {
        	 Toast.makeText(DemoMainActivity.this,player.getUsername()+"用户已断开~",Toast.LENGTH_SHORT).show();
        }
    };
    
    @SuppressLint("NewApi") 
    @Override
    public boolean dispatchGenericMotionEvent(MotionEvent ev) {
        // The controller sees the event first; a true result consumes it, otherwise the normal
        // Activity dispatch runs.
        if(mController.dispatchGenericMotionEvent(ev)){
            return true;
        }else{
            return super.dispatchGenericMotionEvent(ev);
        }
    }
    @SuppressLint("NewApi") 
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Logs every touch event at error level, then dispatches normally; touches are not routed
        // through the controller here.
        Log.e("test", ev+"");
        return super.dispatchTouchEvent(ev);
    }
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Same first-refusal rule as for motion events: keys the controller accepts never reach
        // the views.
        if(mController.dispatchKeyEvent(event)){
            return true;
        }else{
            return super.dispatchKeyEvent(event);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.game_hot_demo_activity_main);
        mBtnPay = findViewById(com.bravoro.rabbitdefensed.R.string.cancel);
        mBtnPay.setOnClickListener(this);
        
        
        // Initialized here, ahead of the controller and of the listener registration in onResume,
        // since onCreate runs before onResume.
        NorroRelManager.getInstance().init(this);
        mController = new GameController(this);
        // Each callback logs the event and returns false, so this listener claims none of them.
        mController.setInputEventListener(new IInputEventListener() {
            @Override
            public boolean onKeyEvent(KeyEvent event) {
                Log.d(TAG, event.toString());
                return false;
            }

            @Override
            public boolean onGenericMotionEvent(MotionEvent event) {
                Log.d(TAG, event.toString());
                return false;
            }

            @Override
            public boolean onTouchEvent(MotionEvent event) {
                Log.d(TAG, event.toString());
                return false;
            }
        });
        // Sensor readings are only logged.
        mController.setSensorEventListener(new ISensorEventListener() {
            @Override
            public void onSensorChanged(NorroRelSensorEvent event) {
                Log.d(TAG, event.toString());
            }
        });
    }
    
    @Override
    protected void onDestroy() {
        // The controller is released before the superclass tears down the activity.
        mController.destroy();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        mController.pause();
        // No connection toasts are posted while the screen is paused.
        NorroRelManager.getInstance().unregisterConnectionListener(mConnectionListener);
        super.onPause();
    }

    @Override
    protected void onResume() {
        mController.resume();
        //用户登录
        NorroRelManager.getInstance().registerConnectionListener(
                mConnectionListener);
        super.onResume();
    }
    
    @Override
	public void onClick(View view) {
		switch(view.getId()){
		case com.bravoro.rabbitdefensed.R.string.cancel:pay();break;
		}
	}

	private void pay() {

		// Every field is a fixed literal, such as amount "1" and order id "1", so every tap
		// submits the same order id.
		Order order = new Order();
		order.setAmount("1");
		order.setChannelId("1");
		order.setExtra("额外数据");
		order.setGameId("YOUR_GAME_ID");
		order.setGameName("太极熊猫1");
		order.setGoodName("商品名称");
		order.setNotifyURL("http://www.game-hot.tv:8081/admin/api/v1/order/callback.shtml");
		order.setOrderId("1");
		order.setToken("0000000");
		// An exception thrown while starting the payment is caught and only logged with its
		// message. The outcome of the payment itself arrives through the callback toasts.
		try {
			NorroRelManager.getInstance().pay(null, order,
					new IPaymentCallback() {
						@Override
						public void onSuccess(Order order) {
							Toast.makeText(DemoMainActivity.this, "success",
									Toast.LENGTH_SHORT).show();
						}

						@Override
						public void onFailed(Order order) {
							Toast.makeText(DemoMainActivity.this,
									"failed========", Toast.LENGTH_SHORT).show();
						}
					});
		} catch (Exception e) {
			Log.e("支付异常", "  " + e.getMessage());
		}
	}
    
	private void getPlayerList(){
		// Shows the whole result list as one toast through its toString.
		NorroRelManager.getInstance().queryPlayerList(new IQueryPlayerListCallback() {
            @Override
            public void onResult(List<Player> resultList) {
                Toast.makeText(DemoMainActivity.this,resultList.toString(),Toast.LENGTH_SHORT).show();
            }
        });
    }
    @Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Passes the result code and data straight on as this activity's own result, without
		// checking the request code.
		setResult(resultCode, data);
	}

}
