/*
 * Marker interface adding no members to MessageLiteOrBuilder; DeveloperConsentOptionBuilder
 * implements it.
 */
package app.gateway;

import com.google.protobuf.MessageLiteOrBuilder;

public interface DeveloperConsentOptionOrBuilder extends MessageLiteOrBuilder {
}
