/*
 * Adds nothing to StorageUtils; it offers the same behaviour under another name.
 */
package app.rentavio.alias;

public final class NetworkSpaceAlias extends StorageUtils {
}
