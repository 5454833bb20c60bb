// Stand-in for the AnyThink (TopOn) SDK's IATAdvertiserInfoOperate: the advertiser-info action a
// native ad's material may offer.
package com.anythink.core.api;

import android.view.View;

public interface IATAdvertiserInfoOperate {
    void onAdvertiserInfoClick(View view, Object extra);
}
