/*
 * Contract for an error value that exposes a numeric code, text description and domain.
 */
package com.unity3d.ads.core;

public interface IUnityAdsError {
    int getCode();

    String getDescription();

    String getDomain();
}
