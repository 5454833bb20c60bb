package app.gateway

import gatewayprotocol.v1.SessionCountersOuterClass.SessionCounters

/**
 * DSL wrapper that builds a [SessionCounters] message.
 */
class SessionCountersDsl(@JvmField val _builder: SessionCountersBuilder) {
    /**
     * Builds from the builder's state at the moment of the call.
     */
    fun build(): SessionCounters = _builder.build() as SessionCounters
}
