/*
 * Interface that declares no members beyond those inherited from MessageLiteOrBuilder.
 */
package app.gateway;

import com.google.protobuf.MessageLiteOrBuilder;

public interface DeveloperConsentOrBuilder extends MessageLiteOrBuilder {
}
