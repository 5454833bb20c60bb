// Stand-in for the AnyThink (TopOn) SDK's IATThirdPartyMaterial: the assets of a filled native
// ad (texts, images, views). The stand-in network never fills, so nothing implements it here.
package com.anythink.core.api;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public interface IATThirdPartyMaterial {
    String getTitle();

    String getDescriptionText();

    View getAdMediaView(ViewGroup container);

    int getMainImageHeight();

    int getMainImageWidth();

    List<String> getImageUrlList();

    View getAdLogoView();

    String getAdChoiceIconUrl();

    Bitmap getAdLogo();

    String getCallToActionText();

    View getAdIconView();

    String getIconImageUrl();

    String getAdFrom();

    IATAdvertiserInfoOperate getAdvertiserInfoOperate();

    String getDomain();

    String getWarning();
}
