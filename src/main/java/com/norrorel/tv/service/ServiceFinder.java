/*
 * Asks the package manager for services that answer the service action. For each one it reads the
 * offering package's public preferences, which hold a priority and the service's class and package
 * names. Packages that can't be opened, or that publish no priority, are skipped, and the highest
 * priority seen wins.
 */
package com.norrorel.tv.service;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

/**
 * Picks, among the installed game services, the one whose published descriptor has the highest
 * priority.
 */
final class ServiceFinder {

	private ServiceFinder() {
	}

	/**
	 * @return the winning descriptor, or null when no package offering the service has published one
	 */
	static ServiceDescriptor findService(Context context) {
		ServiceDescriptor found = null;
		Intent intent = new Intent("com.norrorel.tv.service.action.NorroRelService");
		for (ResolveInfo info : context.getPackageManager().queryIntentServices(intent, 0)) {
			String packageName = info.serviceInfo.packageName;
			SharedPreferences prefs;
			// Opening each package's own context lets its preferences file, named after the
			// package plus _public_info, be read from here; a package that can't be found is
			// passed over.
			try {
				prefs = context.createPackageContext(packageName, 0).getSharedPreferences(packageName + "_public_info",
						Context.MODE_WORLD_READABLE | Context.MODE_MULTI_PROCESS);
			} catch (PackageManager.NameNotFoundException e) {
				continue;
			}
			// Checking contains first keeps a package that published no priority from being ranked
			// as priority 0.
			if (!prefs.contains("service_priority")) {
				continue;
			}
			int priority = prefs.getInt("service_priority", 0);
			// The comparison is strict, so when two priorities are equal the package that came
			// earlier in the query's order is kept.
			if (found == null || priority > found.getPriority()) {
				found = new ServiceDescriptor();
				found.setPriority(priority);
				found.setName(prefs.getString("service_name", null));
				found.setPackageName(prefs.getString("package_name", null));
			}
		}
		return found;
	}
}
