package com.norrorel.tv.sdk.controller;

import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.norrorel.tv.sdk.cursor.MouseCursorOverlay;
import com.norrorel.tv.service.IControllerCallback;
import com.norrorel.tv.service.protocol.MsgSensorEventProto;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Receives controller events on binder threads and reposts them to the agent's handler before any
 * listener sees them.
 */
final class ControllerCallback extends IControllerCallback.Stub
{
  final ControllerAgent agent;

  ControllerCallback(ControllerAgent agent)
  {
    this.agent = agent;
  }

  public final void onKeyEvent(KeyEvent event)
  {
	// Back key closes all tracked activities and ends the process
	if(event.getKeyCode() == KeyEvent.KEYCODE_BACK){
		ActivityStack.getInstance().finishAll();
	}
    // The listener is checked here, but the task reads it again when it runs.
    if (this.agent.inputListener != null)
      this.agent.handler.post(new KeyEventTask(this, event));
  }

  /**
   * The mask test passes for any source that shares a bit with SOURCE_TOUCHSCREEN (0x1002). For
   * example 0x2002 & 0x1002 = 0x0002, which is non-zero, so that source also drives the cursor.
   */
  public final void onMotionEvent(MotionEvent event)
  {
    // The service recycles its event after the call; the tasks posted below keep this copy.
    event = MotionEvent.obtain(event);
    // Touchscreen events drive the mouse cursor
    if ((event.getSource() & InputDevice.SOURCE_TOUCHSCREEN) != 0) {
      if (this.agent.inputListener != null) {
        this.agent.handler.post(new ContextCheckTask(this));
      }
      // Goes to the overlay directly on the binder thread, bypassing the handler.
      MouseCursorOverlay.getInstance().dispatchEvent(event);
    }
    else if (this.agent.inputListener != null)
      this.agent.handler.post(new MotionEventTask(this, event));
  }

  /**
   * A payload that fails to parse is printed and dropped. An empty values list yields a
   * zero-length array.
   */
  public final void onSensorEvent(byte[] data)
  {
    try {
      MsgSensorEventProto.MsgSensorEvent message = MsgSensorEventProto.MsgSensorEvent.parseFrom(data);

      NorroRelSensorEvent event = new NorroRelSensorEvent(message.getValuesCount());

      for (int i = 0; i < message.getValuesCount(); i++) {
        event.values[i] = message.getValues(i);
      }

      event.timestamp = message.getTimestamp();

      if (this.agent.sensorListener != null)
        this.agent.handler.post(new SensorEventTask(this, event));
    }
    catch (InvalidProtocolBufferException e)
    {
      e.printStackTrace();
    }
  }
}
