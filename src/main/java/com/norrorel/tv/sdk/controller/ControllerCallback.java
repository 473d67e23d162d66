package com.norrorel.tv.sdk.controller;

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

  ControllerCallback(ControllerAgent paramControllerAgent)
  {
    this.agent = paramControllerAgent;
  }

  public final void onKeyEvent(KeyEvent paramKeyEvent)
  {
    paramKeyEvent.getKeyCode();
    paramKeyEvent.getKeyCode();
	// Back key closes all tracked activities and ends the process
	if(paramKeyEvent.getKeyCode()== 4){
		ActivityStack.getInstance().finishAll();
	}
    // The listener is checked here, but the task reads it again when it runs.
    if (this.agent.inputListener != null)
      this.agent.handler.post(new KeyEventTask(this, paramKeyEvent));
  }

  /**
   * The mask test passes for any source that shares a bit with 0x1002. For example 0x2002 & 0x1002
   * = 0x0002, which is non-zero, so that source also drives the cursor.
   */
  public final void onMotionEvent(MotionEvent paramMotionEvent)
  {
    // The service recycles its event after the call; the tasks posted below keep this copy.
    paramMotionEvent = MotionEvent.obtain(paramMotionEvent);
    // Touchscreen events drive the mouse cursor
    if ((paramMotionEvent.getSource() & 0x1002) != 0) {
      if (this.agent.inputListener != null) {
        this.agent.handler.post(new ContextCheckTask(this));
      }
      // Goes to the overlay directly on the binder thread, bypassing the handler.
      MouseCursorOverlay.getInstance().dispatchEvent(paramMotionEvent);
    }
    else if (this.agent.inputListener != null)
      this.agent.handler.post(new MotionEventTask(this, paramMotionEvent));
  }

  /**
   * A payload that fails to parse is printed and dropped. An empty values list yields a
   * zero-length array.
   */
  public final void onSensorEvent(byte[] paramArrayOfByte)
  {
    try {
      MsgSensorEventProto.MsgSensorEvent localMsgSensorEvent = MsgSensorEventProto.MsgSensorEvent.parseFrom(paramArrayOfByte);

      NorroRelSensorEvent localNorroRelSensorEvent = new NorroRelSensorEvent(localMsgSensorEvent.getValuesCount());

      for (int i = 0; i < localMsgSensorEvent.getValuesCount(); i++) {
        localNorroRelSensorEvent.values[i] = localMsgSensorEvent.getValues(i);
      }

      localNorroRelSensorEvent.timestamp = localMsgSensorEvent.getTimestamp();

      if (this.agent.sensorListener != null)
        this.agent.handler.post(new SensorEventTask(this, localNorroRelSensorEvent));
    }
    catch (InvalidProtocolBufferException localInvalidProtocolBufferException)
    {
      localInvalidProtocolBufferException.printStackTrace();
    }
  }
}
