package com.melsaro.pokerCount

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.runtime.Composable

/** 个人按钮图标 */
internal val myselfIcon: @Composable () -> Unit = {
    Icon(imageVector = Icons.Filled.Person, contentDescription = null)
}
