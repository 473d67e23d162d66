/*
 * Binds the controller agent to the remote service. On connect it wraps the binder as the service
 * interface, stores it on the agent and registers the agent's callback so events reach
 * ControllerCallback. On disconnect it binds again through the agent's client.
 */
package com.norrorel.tv.sdk.controller;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.norrorel.tv.service.INorroRelService;

final class AgentServiceConnection
  implements ServiceConnection
{
  final ControllerAgent agent;

  AgentServiceConnection(ControllerAgent agent)
  {
    this.agent = agent;
  }

  public final void onServiceConnected(ComponentName name,
                                       IBinder binder)
  {
	 Log.e("test","---------------binder-------ControllerAgent");
    this.agent.service = INorroRelService.Stub.asInterface(binder);
    try
    {
      // A RemoteException here is only printed, which leaves the agent holding a service reference
      // with no callback registered.
      this.agent.service.registerCallback(this.agent.callback);
    }
    catch (RemoteException e)
    {
      e.printStackTrace();
    }
  }

  public final void onServiceDisconnected(ComponentName name)
  {
    // Rebind so the controller keeps receiving events
    Intent intent = new Intent("com.norrorel.tv.service.action.NorroRelService");
    this.agent.serviceManager.bindService(this, intent);
    Log.d(ControllerAgent.TAG, "ServiceConnection is disconnected!");
  }
}
