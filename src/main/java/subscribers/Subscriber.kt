package subscribers

/**
 * Something that subscribes to session changes; Dependency holds one beside its mutex.
 */
interface Subscriber
