package com.melsaro.pokerCount

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/** 录制按钮文字 */
internal val captureLabel: @Composable () -> Unit = {
    Text(text = stringResource(R.string.capture))
}
