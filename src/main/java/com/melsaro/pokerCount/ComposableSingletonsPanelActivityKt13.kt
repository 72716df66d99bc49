package com.melsaro.pokerCount

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Password
import androidx.compose.runtime.Composable

/** 卡券按钮图标 */
internal val ticketIcon: @Composable () -> Unit = {
    Icon(imageVector = Icons.Filled.Password, contentDescription = null)
}
