/*
 * Builds a CampaignState message that holds two repeated Campaign lists, loaded and shown. The
 * addAll methods call copyOnWrite and append every given campaign to the end of the chosen list,
 * keeping what is already there. The getters read the current lists without copying the message.
 */
package app.gateway;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.Collections;
import java.util.List;

/*
 * Builder for gatewayprotocol.v1.CampaignStateOuterClass.CampaignState messages.
 */
public final class CampaignStateBuilder
    extends GeneratedMessageLite.Builder
    implements MessageLiteOrBuilder {
  public CampaignStateBuilder() {
    super(gatewayprotocol.v1.CampaignStateOuterClass.CampaignState.DEFAULT_INSTANCE);
  }

  /**
   * Passing the same campaign twice leaves it in the list twice, because nothing here removes
   * duplicates.
   */
  public final void addAllLoadedCampaigns2(Iterable<? extends gatewayprotocol.v1.CampaignStateOuterClass.Campaign> values) {
    copyOnWrite();
    ((gatewayprotocol.v1.CampaignStateOuterClass.CampaignState) instance).addAllLoadedCampaigns(values);
  }

  public final void addAllShownCampaigns2(Iterable<? extends gatewayprotocol.v1.CampaignStateOuterClass.Campaign> values) {
    copyOnWrite();
    ((gatewayprotocol.v1.CampaignStateOuterClass.CampaignState) instance).addAllShownCampaigns(values);
  }

  /**
   * Returns a read-only view of the loaded campaigns.
   */
  public final List<gatewayprotocol.v1.CampaignStateOuterClass.Campaign> getLoadedCampaigns() {
    // The wrapper rejects writes, so callers cannot change the builder's list except through the
    // copyOnWrite setters.
    return Collections.unmodifiableList(
        ((gatewayprotocol.v1.CampaignStateOuterClass.CampaignState) instance).getLoadedCampaignsList());
  }

  /**
   * Returns a read-only view of the shown campaigns.
   */
  public final List<gatewayprotocol.v1.CampaignStateOuterClass.Campaign> getShownCampaigns() {
    return Collections.unmodifiableList(
        ((gatewayprotocol.v1.CampaignStateOuterClass.CampaignState) instance).getShownCampaignsList());
  }
}
