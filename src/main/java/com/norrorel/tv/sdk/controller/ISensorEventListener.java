/*
 * Receives decoded sensor readings, called on the agent's handler thread through SensorEventTask.
 */
package com.norrorel.tv.sdk.controller;

public interface ISensorEventListener
{
  void onSensorChanged(NorroRelSensorEvent event);
}
