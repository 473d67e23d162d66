/*
 * Plain holder that ServiceFinder fills from a package's shared preferences. NorroRelServiceClient
 * reads it to build the component it starts or binds.
 */
package com.norrorel.tv.service;

/**
 * What a package publishes about its game service: where it is and how strongly it wants to run.
 */
final class ServiceDescriptor {
	private String packageName;
	private String name;
	private int priority;

	final String getPackageName() {
		return packageName;
	}

	final void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	final String getName() {
		return name;
	}

	final void setName(String name) {
		this.name = name;
	}

	final int getPriority() {
		return priority;
	}

	final void setPriority(int priority) {
		this.priority = priority;
	}
}
