/*
 * Hosts a fragment inside Compose by wrapping a FragmentContainerView in an AndroidView, with the
 * caller's commit lambda deciding what the transaction puts into the container id.
 */
package com.welvatra.guagua.common

import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

@Composable
fun FragmentContainer(
    modifier: Modifier = Modifier,
    fragmentManager: FragmentManager,
    commit: FragmentTransaction.(containerId: Int) -> Unit
) {
    // rememberSaveable keeps the generated id across recreation, so findFragmentById can find a
    // fragment already attached to it.
    val containerId by rememberSaveable { mutableStateOf(View.generateViewId()) }

    AndroidView(
        factory = { context ->
            val existingFragment = fragmentManager.findFragmentById(containerId)
            val fragmentView = existingFragment?.view

            if (fragmentView != null) {
                (fragmentView.parent as? ViewGroup)?.removeView(fragmentView)
                // A view can have only one parent, so the reused fragment view is detached from
                // its old parent before AndroidView adopts it.
                fragmentView
            } else {
                FragmentContainerView(context).apply {
                    id = containerId
                    fragmentManager.beginTransaction().also { commit(it, id) }.commit()
                }
            }
        },
        modifier = modifier,
        update = {}
    )
}
