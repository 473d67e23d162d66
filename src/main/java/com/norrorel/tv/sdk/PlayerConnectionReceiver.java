/*
 * Turns player connection broadcasts into calls on every IConnectionListener registered with the
 * manager.
 */
package com.norrorel.tv.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.norrorel.tv.sdk.model.Player;
import com.norrorel.tv.service.protocol.MsgPlayerProto;
import com.google.protobuf.InvalidProtocolBufferException;

final class PlayerConnectionReceiver extends BroadcastReceiver {

	final NorroRelManager manager;
	PlayerConnectionReceiver(NorroRelManager manager){
		this.manager = manager;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		// Only the player connection action is handled; any other action is ignored.
		if (intent.getAction().equals("com.norrorel.tv.service.action.PlayerConnection")){
			// Without the flag, the broadcast counts as a connect.
			boolean isConnected = intent.getBooleanExtra("_key_flag_player_conn", true);
			MsgPlayerProto.MsgPlayer proto = null;
			try {
				// A player that cannot be parsed is logged, and no listener is called.
				proto  = MsgPlayerProto.MsgPlayer.parseFrom(intent.getByteArrayExtra("_key_player"));
			} catch (InvalidProtocolBufferException e) {
				e.printStackTrace();
			}
			if (proto != null){
				// The Player is built once, and the same instance goes to every listener.
				Player player = new Player(proto.getUid(), proto.getUsername(), proto.getPassword(), proto.getImageUrl(), proto.getDeviceId());
				for (IConnectionListener l : manager.connectionListeners){
					if (isConnected){
						l.onConnected(player);
					} else{
						l.onDisconnected(player);
					}
				}
			}
		}
	}

}
