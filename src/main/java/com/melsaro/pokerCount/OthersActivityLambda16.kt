package com.melsaro.pokerCount

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

/**
 * Row-scoped slot content; the "0.4" label is a literal, not localized.
 */
internal val OthersActivityLambda16: @Composable RowScope.() -> Unit = {
    Text(text = "0.4")
}
