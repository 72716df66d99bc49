package com.melsaro.pokerCount

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/** 注销账号提示标题 */
internal val denitDialogTitle: @Composable () -> Unit = {
    Text(text = stringResource(R.string.denit))
}
