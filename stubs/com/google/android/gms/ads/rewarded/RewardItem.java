// Stand-in for Google Mobile Ads' RewardItem: the reward a rewarded ad grants, handed to
// OnUserEarnedRewardListener. The stand-in SDK shows no rewarded ads, so none is made.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
