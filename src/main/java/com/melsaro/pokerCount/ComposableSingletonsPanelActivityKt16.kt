package com.melsaro.pokerCount

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/** 个人按钮文字 */
internal val myselfLabel: @Composable () -> Unit = {
    Text(text = stringResource(R.string.myself))
}
