package ads.manager

/** Size of a native ad card: small, large, or small in the second style. */
enum class AdSize2 {
    Min,
    Max,
    Min_twe
}
