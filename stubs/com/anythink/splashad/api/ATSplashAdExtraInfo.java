// Stand-in for the AnyThink (TopOn) SDK's ATSplashAdExtraInfo: extra facts about a dismissed
// splash ad. The stand-in network shows no splash, so none is made.
package com.anythink.splashad.api;

public final class ATSplashAdExtraInfo {
}
