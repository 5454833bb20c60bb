/*
 * Builds one DeveloperConsentOption message: it sets the type, custom type and value, and reads
 * the type back through the DeveloperConsentOptionOrBuilder interface it implements.
 */
package app.gateway;

import com.google.protobuf.GeneratedMessageLite;

import gatewayprotocol.v1.DeveloperConsentOuterClass$DeveloperConsentOption;

public final class DeveloperConsentOptionBuilder extends GeneratedMessageLite.Builder
implements DeveloperConsentOptionOrBuilder {
   public DeveloperConsentOptionBuilder() {
      super(DeveloperConsentOuterClass$DeveloperConsentOption.DEFAULT_INSTANCE);
   }

   public final DeveloperConsentType getType2() {
      // Reads the held message directly without copyOnWrite, since reading does not change it;
      // before setType2 is called it returns the default instance's type.
      return ((DeveloperConsentOuterClass$DeveloperConsentOption)this.instance).getType();
   }

   public final void setCustomType2(String customType) {
      this.copyOnWrite();
      ((DeveloperConsentOuterClass$DeveloperConsentOption)this.instance).setCustomType(customType);
   }

   public final void setType2(DeveloperConsentType type) {
      this.copyOnWrite();
      ((DeveloperConsentOuterClass$DeveloperConsentOption)this.instance).setType(type);
   }

   public final void setValue2(DeveloperConsentValue value) {
      this.copyOnWrite();
      ((DeveloperConsentOuterClass$DeveloperConsentOption)this.instance).setValue(value);
   }
}
