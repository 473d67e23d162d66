/*
 * Bridges the NorroRel TV SDK to Unity scripts from inside a Unity player activity. Key presses
 * from a GameController decide when the game is entered. Pressing B before entry either uses a
 * known player or asks the SDK for its player list, then sends a message to the Unity object and
 * method stored by SetKeyDownCallBack. PayStart hands payment requests to a Unity3dHandler, which
 * builds and submits the order. The controller and the connection listener follow the activity
 * lifecycle: they are resumed and registered in onResume, and paused and unregistered in onPause.
 */
package com.sylator.rabbitdefense;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;

import cn.sharesdk.unity3d.ShareSDKUtils;

import com.norrorel.tv.sdk.NorroRelManager;
import com.norrorel.tv.sdk.IConnectionListener;
import com.norrorel.tv.sdk.IQueryPlayerListCallback;
import com.norrorel.tv.sdk.controller.GameController;
import com.norrorel.tv.sdk.controller.NorroRelSensorEvent;
import com.norrorel.tv.sdk.controller.IInputEventListener;
import com.norrorel.tv.sdk.controller.ISensorEventListener;
import com.norrorel.tv.sdk.model.Player;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import java.util.List;

public class MainActivity extends UnityPlayerActivity {

    /**
     * Created in onCreate on the main thread, so the messages PayStart posts are handled on that
     * thread.
     */
    private Unity3dHandler mHandler = null;
    private GameController mController;
    /**
     * First player taken from a player-list query; once set, a later B press enters the game
     * without a new query.
     */
    private Player connectingPlayer=null;
    /**
     * Guards against entering more than once: it is set true on the first entry and nothing in
     * this class sets it back to false.
     */
    private boolean enterGame = false;
	 private IConnectionListener mConnectionListener = new IConnectionListener() {

	        @Override
	        public void onConnected(final Player player) {
	            // Only logs the name; connection events change neither connectingPlayer nor
	            // enterGame.
	            Log.e("onConnected","UserName:"+player.getUsername());
	        }

	        @Override
	        public void onDisconnected(final Player player) {
	        }
	    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("NorroRel","onCreate");
        /* 分享sdk */
        ShareSDKUtils.prepare();
        
        // The handler keeps only a weak reference to this activity.
        mHandler = new Unity3dHandler(this);
        NorroRelManager.getInstance().init(this);
        
        mController = new GameController(this);
        mController.setInputEventListener(new IInputEventListener() {
            @Override
            public boolean onKeyEvent(KeyEvent event) {
            	Log.e("onKeyEvent:",event.toString());
            	// Only KEYCODE_BUTTON_B (97), before entering the game, does anything here. Every
            	// key still returns false, so none is consumed.
            	if(event.getKeyCode()==KeyEvent.KEYCODE_BUTTON_B && !enterGame){
	            	// With a player already known, entry happens at once with an empty message to
	            	// the Unity target set by SetKeyDownCallBack.
	            	if(connectingPlayer!= null){
	            		enterGame = true;
	        			UnityPlayer.UnitySendMessage(UnityGameobject,UnityCallBackFun,"");
	        		}else{
	        			// Otherwise the player list is fetched. The callback checks enterGame
	        			// again because a second B press can start another query before the first
	        			// result arrives. Example: two quick presses start two queries; the first
	        			// result holding one player sets enterGame, so the second result is
	        			// ignored.
	        			NorroRelManager.getInstance().queryPlayerList(new IQueryPlayerListCallback() {
	        	            @Override
	        	            public void onResult(List<Player> resultList) {
	        	                if (resultList.size() > 0 && !enterGame) {
	        	                	connectingPlayer = resultList.get(0);
	        	                	UnityPlayer.UnitySendMessage(UnityGameobject,UnityCallBackFun,"");
	        	        			enterGame = true;
	        	                }
	        	            }
	        	        });
	        		}
            	}
            	Log.e("onKeyEvent:",event.getKeyCode()+"");
                return false;
            }

            @Override
            public boolean onGenericMotionEvent(MotionEvent event) {
                // Motion and touch events are left unconsumed.
                return false;
            }

            @Override
            public boolean onTouchEvent(MotionEvent event) {
            	
                return false;
            }
        });
        mController.setSensorEventListener(new ISensorEventListener(){

			@Override
			public void onSensorChanged(NorroRelSensorEvent event) {
			}

        });
        getWindow();
    }
    @Override
    protected void onResume() {
        // Input handling resumes and connection listening starts before the superclass resume.
        mController.resume();
        //用户登录
        NorroRelManager.getInstance().registerConnectionListener(
                mConnectionListener);
      
        super.onResume();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onPause() {
        mController.pause();
        // Removes the same listener object added in onResume.
        NorroRelManager.getInstance().unregisterConnectionListener(mConnectionListener);
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mController.destroy();
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }
    
    
    
    /**
     * Packs the arguments into a MSG_PAY message and posts it, so the order is built later on the
     * handler's thread rather than during this call. gameobject and CallBackFun name the Unity
     * receiver for the payment result.
     */
    private void PayStart(String Price,String GoodName,String gameobject,String CallBackFun){
    	 Message payMsg = new Message();
    	 payMsg.what=Unity3dHandler.MSG_PAY;
    	 payMsg.obj=new Unity3dHandler.PayMessage(Price,GoodName,gameobject,CallBackFun);
    	 mHandler.sendMessage(payMsg);
    }
    
    /**
     * Static, so they outlive this instance; both stay null until SetKeyDownCallBack runs.
     */
    public static String UnityGameobject;
    public static String UnityCallBackFun;
    /**
     * Records the Unity object and method that receive the game-entry message from the B-button
     * handler.
     */
    private void SetKeyDownCallBack(String gameobject,String CallBackFun){
    	UnityGameobject = gameobject;
    	UnityCallBackFun = CallBackFun;
    	Log.e("SetKeyDownCallBack",UnityGameobject+":"+UnityCallBackFun);
    }
  
}
