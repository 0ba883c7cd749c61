// Stand-in for a renamed part of the Pangle/CSJ ad SDK (com.adsdk, an ad service, not rebuilt): the links of an app-detail page.
package com.adsdk.bean;

public final class AppDetail {
    private final String firstLink;
    private final String secondLink;
    private final String thirdLink;

    public AppDetail(String firstLink, String secondLink, String thirdLink) {
        this.firstLink = firstLink;
        this.secondLink = secondLink;
        this.thirdLink = thirdLink;
    }

    public String getFirstLink() {
        return firstLink;
    }

    public String getSecondLink() {
        return secondLink;
    }

    public String getThirdLink() {
        return thirdLink;
    }
}
