/*
 * Launches a fixed web page when invoked as a no-argument callback.
 */
package com.welvatra.guagua

import android.content.Context
import android.content.Intent
import android.net.Uri

internal class OpenBeianSite(

  private val context: Context

) : Function0<Unit> {

  override fun invoke() {

    // The system picks the app that views the address.
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://beian.miit.gov.cn/#/Integrated/index"))
    context.startActivity(intent)
  }
}
