/*
 * Supplies an interaction source that drops every interaction, so anything collecting it, such as
 * a ripple, never sees a press.
 */
package com.welvatra.guagua

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

class NoRippleInteractionSource : MutableInteractionSource {
  override val interactions: Flow<Interaction> = emptyFlow()

  override suspend fun emit(interaction: Interaction) {}

  /**
   * Reports the interaction as accepted even though it is discarded.
   */
  override fun tryEmit(interaction: Interaction) = true
}
