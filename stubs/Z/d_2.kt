// Stand-in for androidx.datastore Preferences.Key (datastore not available).
package Z

/**
 * Keys compare by identity here, unlike DataStore, where keys with equal names are equal.
 */
class d_2<T>(@JvmField val name: String)
