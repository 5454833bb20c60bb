package firebase

import androidx.datastore.core.DataStore

/** Settings kept in a DataStore (the action lambda's kind 0 wraps one). */
class DataStoreSettings(val dataStore: DataStore<*>)
