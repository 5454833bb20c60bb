/*
 * Builds a DeveloperConsent message whose only exposed field is a repeated list of options, which
 * can be appended in bulk and read back.
 */
package app.gateway;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import gatewayprotocol.v1.DeveloperConsentOuterClass$DeveloperConsent;

import java.util.Collections;
import java.util.List;

public final class DeveloperConsentBuilder extends GeneratedMessageLite.Builder
implements MessageLiteOrBuilder {
   public DeveloperConsentBuilder() {
      super(DeveloperConsentOuterClass$DeveloperConsent.DEFAULT_INSTANCE);
   }

   public final void addAllOptions(Iterable options) {
      this.copyOnWrite();
      ((DeveloperConsentOuterClass$DeveloperConsent)this.instance).addAllOptions(options);
   }

   public final List getOptionsList() {
      // The list is wrapped read-only, so options can only be added through addAllOptions.
      return Collections.unmodifiableList(((DeveloperConsentOuterClass$DeveloperConsent)this.instance).getOptionsList());
   }
}
