/*
 * Delivers a decoded sensor event to the agent's sensor listener on the agent's handler thread,
 * reading the listener when the task runs.
 */
package com.norrorel.tv.sdk.controller;

final class SensorEventTask
	implements Runnable
{
	private final NorroRelSensorEvent event;
	final ControllerCallback owner;

	SensorEventTask(ControllerCallback owner, NorroRelSensorEvent event)
	{
		this.owner = owner;
		this.event = event;
	}

	public final void run()
	{
		owner.agent.sensorListener.onSensorChanged(this.event);
	}
}
