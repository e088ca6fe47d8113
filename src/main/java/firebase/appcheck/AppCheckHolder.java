/*
 * Holds a logger shared by all instances, named after the class, and the preference storage set by
 * DefaultAppCheck.
 */
package firebase.appcheck;

import common.Logger;

import persistence.PreferenceStorage;

public final class AppCheckHolder
{
	public static final Logger logger = new Logger(AppCheckHolder.class.getSimpleName());

	public PreferenceStorage storage;
}
