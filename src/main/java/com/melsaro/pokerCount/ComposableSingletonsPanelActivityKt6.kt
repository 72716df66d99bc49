package com.melsaro.pokerCount

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource

/** 确认按钮 */
internal val confirmLabel: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.confirm), color = Color.Red, maxLines = 1)
}
