/*
 * Edits a Campaign message field by field. Each setter first calls copyOnWrite and then passes its
 * argument unchanged to the matching setter on the message held in instance. The message starts
 * from Campaign's default instance, calls may come in any order, and a later call to the same
 * setter overwrites the earlier value.
 */
package app.gateway;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;

/*
 * Builder for gatewayprotocol.v1.CampaignStateOuterClass.Campaign messages.
 */
public final class CampaignBuilder extends
    GeneratedMessageLite.Builder
    implements CampaignOrBuilder {
  public CampaignBuilder() {
    super(gatewayprotocol.v1.CampaignStateOuterClass.Campaign.DEFAULT_INSTANCE);
  }

  /**
   * ByteString is immutable, so the stored data cannot change later through the caller's
   * reference.
   */
  public final void setData2(ByteString value) {
    copyOnWrite();
    ((gatewayprotocol.v1.CampaignStateOuterClass.Campaign) instance).setData(value);
  }

  public final void setDataVersion2(int value) {
    copyOnWrite();
    ((gatewayprotocol.v1.CampaignStateOuterClass.Campaign) instance).setDataVersion(value);
  }

  public final void setImpressionOpportunityId6(ByteString value) {
    copyOnWrite();
    ((gatewayprotocol.v1.CampaignStateOuterClass.Campaign) instance).setImpressionOpportunityId(value);
  }

  public final void setLoadTimestamp2(gatewayprotocol.v1.TimestampsOuterClass.Timestamps value) {
    copyOnWrite();
    ((gatewayprotocol.v1.CampaignStateOuterClass.Campaign) instance).setLoadTimestamp(value);
  }

  public final void setPlacementId5(String value) {
    copyOnWrite();
    ((gatewayprotocol.v1.CampaignStateOuterClass.Campaign) instance).setPlacementId(value);
  }

  public final void setShowTimestamp2(gatewayprotocol.v1.TimestampsOuterClass.Timestamps value) {
    copyOnWrite();
    ((gatewayprotocol.v1.CampaignStateOuterClass.Campaign) instance).setShowTimestamp(value);
  }
}
