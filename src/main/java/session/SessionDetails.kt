/*
 * Holds one session id; as a data class it compares and hashes by that id.
 */
package session

data class SessionDetails(val sessionId: String)
