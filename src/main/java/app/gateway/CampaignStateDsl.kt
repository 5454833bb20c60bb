package app.gateway

import gatewayprotocol.v1.CampaignStateOuterClass.Campaign

/**
 * DSL wrapper that builds a [Campaign] message.
 */
class CampaignStateDsl(@JvmField val _builder: CampaignBuilder) {
    /**
     * Builds from the builder's state at the moment of the call.
     */
    fun build(): Campaign = _builder.build() as Campaign
}
