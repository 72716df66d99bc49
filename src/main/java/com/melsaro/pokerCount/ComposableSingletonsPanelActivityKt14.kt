package com.melsaro.pokerCount

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/** 卡券按钮文字 */
internal val ticketLabel: @Composable () -> Unit = {
    Text(text = stringResource(R.string.ticket))
}
