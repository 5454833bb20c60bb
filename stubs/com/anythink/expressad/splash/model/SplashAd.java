// Stand-in for the AnyThink (TopOn) SDK's expressad SplashAd: the campaign data of a splash ad
// that SplashRenderer draws. The stand-in network fills no splash, so it carries nothing.
package com.anythink.expressad.splash.model;

public class SplashAd {
}
