/*
 * Serves one player-list query. Once bound, it fetches the serialized players from the service,
 * converts them to Player objects, reports them to the callback and unbinds itself.
 */
package com.norrorel.tv.sdk;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.norrorel.tv.sdk.model.Player;
import com.norrorel.tv.service.NorroRelServiceClient;
import com.norrorel.tv.service.INorroRelService;
import com.norrorel.tv.service.protocol.MsgPlayerProto;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.ArrayList;
import java.util.List;

final class PlayerListServiceConnection implements ServiceConnection {

	final NorroRelManager manager;
	private IQueryPlayerListCallback callback;
	
	PlayerListServiceConnection(NorroRelManager manager, IQueryPlayerListCallback callback){
		this.manager = manager;
		this.callback = callback;
	}
	
	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		List<Player> players = new ArrayList<Player>();
		try {
			List<byte[]> list = INorroRelService.Stub.asInterface(service).getPlayerList();
			// A parse failure ends the loop, so only the players decoded before the bad entry are
			// reported.
			for (byte[] datas : list){
				MsgPlayerProto.MsgPlayer proto = MsgPlayerProto.MsgPlayer.parseFrom(datas);
				Player player = new Player(proto.getUid(), proto.getUsername(), proto.getPassword(), proto.getImageUrl(), proto.getDeviceId());
				players.add(player);
			}
		} catch (RemoteException e) {
			e.printStackTrace();
		} catch (InvalidProtocolBufferException e) {
			e.printStackTrace();
		}
		// Always called, even after a remote or parse error, so the caller gets an empty or
		// partial list rather than nothing.
		callback.onResult(players);
		
		// unbind
		NorroRelServiceClient client = NorroRelServiceClient.getInstance(NorroRelManager.context);
		// Unbinding here makes each connection single-use; queryPlayerList binds a new one on
		// every call.
		client.unbindService(this);
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {

	}

}
