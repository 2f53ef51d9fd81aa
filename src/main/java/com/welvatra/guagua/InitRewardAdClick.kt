/*
 * A click callback that forwards to the activity's initRewardAd method.
 */
package com.welvatra.guagua

internal class InitRewardAdClick(
    private val activity: TaskActivity
) : Function0<Unit> {
    override fun invoke() {
        activity.initRewardAd()
    }
}
