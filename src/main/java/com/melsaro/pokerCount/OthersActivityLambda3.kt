package com.melsaro.pokerCount

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/**
 * No receiver scope; the label comes from R.string.oldPass, so it follows the locale.
 */
internal val OthersActivityLambda3: @Composable () -> Unit = {
    Text(text = stringResource(R.string.oldPass))
}
