// Stand-in for the Lorlebex clean-cache SDK's scan listener type: the app's callbacks implement it
// and the SDK hands them to its session and to the similar-image scan task.
package presenter

interface PresenterBase
