// Stand-in for the Lorlebex clean-cache SDK's Region: the service region a client is built for,
// which picks its host from LorlebexCloudClient.hostUrls.
package region

enum class Region {
    INTL,
    CHN
}
