package com.melsaro.pokerCount

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

/**
 * Row-scoped slot content; the "20" label is hardcoded, not a resource.
 */
internal val OthersActivityLambda20: @Composable RowScope.() -> Unit = {
    Text(text = "20")
}
