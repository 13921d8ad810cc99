/*
 * Stand-in for banner 1.4.x (not served here): told which page was tapped.
 */
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
