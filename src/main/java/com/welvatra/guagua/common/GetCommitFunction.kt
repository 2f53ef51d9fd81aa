/*
 * Builds a commit lambda for FragmentContainer that replaces the container's contents with the
 * given fragment.
 */
package com.welvatra.guagua.common

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

fun getCommitFunction(fragment: Fragment): FragmentTransaction.(Int) -> Unit {
    return { replace(it, fragment) }
}
