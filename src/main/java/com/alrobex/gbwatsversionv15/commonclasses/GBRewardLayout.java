package com.alrobex.gbwatsversionv15.commonclasses;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.alrobex.gbwatsversionv15.CustomView.CustomBgNative;

/**
 * Small native layout of the start screen. It takes the same cached slots and unit ids as the
 * small banner of CustomBgNative, which also hides the container with ads off or when nothing
 * fills.
 */
public class GBRewardLayout {

    public static void callRewardSmallLayout(Activity activity, FrameLayout frameSmallReward, RelativeLayout rlBannerReward) {
        CustomBgNative.callBannerAmNativOnce(activity, frameSmallReward, rlBannerReward);
    }
}
