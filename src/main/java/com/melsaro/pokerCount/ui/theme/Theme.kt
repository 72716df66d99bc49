/*
 * Wraps content in MaterialTheme with nothing overridden, so every screen gets its defaults.
 */
package com.melsaro.pokerCount.ui.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable

/** The app's theme: Material's own colours, type and shapes. */
@Composable
fun PokerCountTheme(content: @Composable () -> Unit) {
    MaterialTheme(content = content)
}
