/*
 * Holds the state shared by GameController, AgentServiceConnection and ControllerCallback: the
 * service client, the bound service, the callback and the listeners. The expected order is
 * construct, then register on resume and unregister on pause, then disconnect once on destroy.
 */
package com.norrorel.tv.sdk.controller;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.RemoteException;

import com.norrorel.tv.service.NorroRelServiceClient;
import com.norrorel.tv.service.IControllerCallback;
import com.norrorel.tv.service.INorroRelService;

public class ControllerAgent
{
  static final String TAG =  ControllerAgent.class.getSimpleName();
//controller
  Context context;
  /**
   * The Handler is tied to the looper of the thread that builds the agent, so posted callbacks run
   * there instead of on a binder thread.
   */
  Handler handler = new Handler();
  IInputEventListener inputListener;
  ISensorEventListener sensorListener;
  private ServiceConnection serviceConnection = new AgentServiceConnection(this);

  IControllerCallback callback = new ControllerCallback(this);

  //service
  INorroRelService service;
  NorroRelServiceClient serviceManager;

  ControllerAgent(Context context)
  {
    this.context = context;
    this.serviceManager = NorroRelServiceClient.getInstance(context);
    serviceManager.startService(new Intent());
  }

  final void register()
  {
    Intent intent = new Intent("com.norrorel.tv.service.action.NorroRelService");
    this.serviceManager.bindService(serviceConnection, intent);

    // Binding is asynchronous, so on the first call service is still null and
    // AgentServiceConnection registers the callback once connected; later calls register it here
    // directly.
    if (this.service != null) {
      try {
        this.service.registerCallback(this.callback);
      } catch (RemoteException e) { e.printStackTrace(); }
    }
  }

  final void unregister()
  {
    if (this.service != null)
      try {
        this.service.unregisterCallback(this.callback);
      } catch (RemoteException e) {
        e.printStackTrace();
      }
  }

  final void disconnect()
  {
    this.serviceManager.unbindService(serviceConnection);
    // After this, register cannot run again, because it binds through serviceManager.
    this.serviceManager = null;
    this.service = null;
  }
}
