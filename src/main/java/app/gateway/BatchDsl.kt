package app.gateway

import com.google.protobuf.kotlin.b

/**
 * DSL wrapper exposing the batch list of the request builder.
 */
class DiagnosticEventRequestDsl(@JvmField val _builder: DiagnosticEventRequestBuilder) {
    /**
     * Each read wraps the builder's current batch list in a new b.
     */
    val batch: b
        get() = b(_builder.getBatchList())
}
