package ads.vungle

/**
 * Makes the Vungle SDK objects for the adapter's ad loaders.
 */
class AdSdkFactory
