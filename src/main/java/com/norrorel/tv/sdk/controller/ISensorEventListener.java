package com.norrorel.tv.sdk.controller;

/**
 * Called on the agent's handler thread with each parsed sensor sample.
 */
public abstract interface ISensorEventListener
{
  public abstract void onSensorChanged(NorroRelSensorEvent paramNorroRelSensorEvent);
}
