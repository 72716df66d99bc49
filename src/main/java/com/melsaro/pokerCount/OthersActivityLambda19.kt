package com.melsaro.pokerCount

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

/**
 * Row-scoped slot content; the "0.8" label is hardcoded, not a resource.
 */
internal val OthersActivityLambda19: @Composable RowScope.() -> Unit = {
    Text(text = "0.8")
}
