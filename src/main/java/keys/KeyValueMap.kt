package keys

/**
 * Custom key-value metadata whose keys and values may each be up to maxLength characters long.
 */
class KeyValueMap(@JvmField val maxLength: Int)
