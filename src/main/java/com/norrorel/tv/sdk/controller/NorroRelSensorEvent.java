/*
 * A sensor reading: a value array whose length is fixed at construction, and a timestamp that
 * ControllerCallback sets.
 */
package com.norrorel.tv.sdk.controller;

public class NorroRelSensorEvent
{
  public final float[] values;
  public long timestamp;

  NorroRelSensorEvent(int size)
  {
    values = new float[size];
  }
}
