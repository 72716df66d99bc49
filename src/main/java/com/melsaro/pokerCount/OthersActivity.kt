/*
 * Shows a settings list with a password change and two single-choice rows whose values live in the
 * detection-config DataStore. onCreate reads the stored gap and image quality once into Compose
 * state. Each choice button writes the DataStore first and then the state, so the highlighted
 * button follows what was saved. The password change goes to the server through NetWorkUtils and
 * reports the outcome by toast, and the dividers and labels come from the top-level composable
 * values after the class.
 */
package com.melsaro.pokerCount

import android.os.Bundle
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import com.melsaro.pokerCount.network.NetWorkUtils
import com.melsaro.pokerCount.storage.DetectionConfigSerializer
import com.melsaro.pokerCount.ui.theme.PokerCountTheme
import java.io.IOException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/** Settings: change password, capture gap and image quality (stored in DetectionConfig). */
class OthersActivity : ComponentActivity() {
    /**
     * The password fields hold text only in memory, and changePassword reads whatever they contain
     * when the button's coroutine runs.
     */
    var oldPassword by mutableStateOf("")
    var newPassword by mutableStateOf("")
    /**
     * gap starts at 0f and imageQuality at 0, and neither value is offered below, so no choice is
     * highlighted until the stored config has loaded.
     */
    var gap by mutableStateOf(0f)
    var imageQuality by mutableStateOf(0)

    /**
     * This is a getter, so every use calls getDetectionConfigDataStore again rather than the
     * activity holding its own reference.
     */
    private val detectionConfig get() = DetectionConfigSerializer.getDetectionConfigDataStore(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The load runs in lifecycleScope, so it is cancelled if the activity is destroyed before
        // the first value arrives.
        lifecycleScope.launch {
            // first takes one snapshot and stops collecting, so a value written elsewhere after
            // this point is not shown until the activity is created again.
            val config = detectionConfig.data.first()
            gap = config.gap
            imageQuality = config.imageQuality
        }
        setContent {
            PokerCountTheme {
                Surface(color = MaterialTheme.colors.background) {
                    SettingsPage()
                }
            }
        }
    }

    /**
     * A button whose background shows selection: the primary colour when selected and light grey
     * otherwise, with the label content supplied by the caller.
     */
    @Composable
    fun Choice(selected: Boolean, onClick: () -> Unit, content: @Composable RowScope.() -> Unit) {
        Button(
            onClick = onClick,
            modifier = Modifier.padding(5.dp),
            colors = ButtonDefaults.buttonColors(backgroundColor = if (selected) MaterialTheme.colors.primary else Color.LightGray),
            content = content
        )
    }

    @Composable
    fun SettingsPage() {
        val coroutineScope = rememberCoroutineScope()
        // Each item is one row of a flat list, repeating divider, title, divider and controls for
        // the password, gap and quality sections.
        LazyColumn(Modifier.fillMaxWidth().padding(10.dp)) {
            item(content = changePasswordDivider)
            item { Text(stringResource(R.string.change_password), style = MaterialTheme.typography.h6) }
            item(content = changePasswordTitleDivider)
            item {
                // The text is masked and the keyboard is set for passwords, and each change
                // replaces oldPassword with the full new text.
                OutlinedTextField(
                    value = oldPassword,
                    onValueChange = { oldPassword = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = oldPasswordLabel,
                    visualTransformation = PasswordVisualTransformation(),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password)
                )
            }
            item {
                OutlinedTextField(
                    value = newPassword,
                    onValueChange = { newPassword = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text(stringResource(R.string.new_password)) },
                    visualTransformation = PasswordVisualTransformation(),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password)
                )
            }
            item {
                // changePassword suspends on the network call, so it runs in the composition's
                // scope, which is cancelled when SettingsPage leaves the composition.
                Button(onClick = { coroutineScope.launch { changePassword() } }, modifier = Modifier.padding(5.dp)) {
                    Text(stringResource(R.string.change_password))
                }
            }
            item(content = captureGapDivider)
            item { Text(stringResource(R.string.capture_gap), style = MaterialTheme.typography.h6) }
            item(content = captureGapTitleDivider)
            item {
                Row {
                    // Each pair ties a gap value to its label. The highlight test is an exact
                    // float comparison, so it matches a stored value that was written from these
                    // same literals.
                    listOf(0.4f to gap04Label, 0.5f to gap05Label,
                        0.6f to gap06Label, 0.8f to gap08Label).forEach { (value, label) ->
                        Choice(gap == value, { coroutineScope.launch { storeGap(value) } }, label)
                    }
                }
            }
            item(content = imageQualityDivider)
            item { Text(stringResource(R.string.image_quality), style = MaterialTheme.typography.h6) }
            item(content = imageQualityTitleDivider)
            item {
                Row {
                    // Same pattern for image quality, compared as Int: tapping 30 stores 30 and
                    // then highlights only the 30 button.
                    listOf(20 to quality20Label, 30 to quality30Label, 40 to quality40Label)
                        .forEach { (value, label) ->
                            Choice(imageQuality == value, { coroutineScope.launch { storeImageQuality(value) } }, label)
                        }
                }
            }
            item(content = imageQualityEndDivider)
            item(content = settingsEndDivider)
        }
    }

    /**
     * Only IOException is caught. A failing server status arrives as a GrpcException, which is an
     * IOException, so it also ends in the failure toast.
     */
    private suspend fun changePassword() {
        try {
            val response = NetWorkUtils.changePassword(oldPassword, newPassword)
            // The response's success flag picks one of the two strings, and additionalInfo is
            // passed as the format argument of whichever one is chosen.
            val text = if (response.success) R.string.password_changed else R.string.password_not_changed
            Toast.makeText(this, getString(text, response.additionalInfo), Toast.LENGTH_SHORT).show()
        } catch (e: IOException) {
            Toast.makeText(this, R.string.failed, Toast.LENGTH_SHORT).show()
        }
    }

    /** Seconds between two captures. */
    private suspend fun storeGap(value: Float) {
        // updateData applies the copy to the current stored config, so the other fields such as
        // imageQuality keep their values.
        detectionConfig.updateData { it.copy(gap = value) }
        // The state changes only after the write returns. If updateData throws, this line is
        // skipped and the old choice stays highlighted.
        gap = value
    }

    /** JPEG quality of the captured frames. */
    private suspend fun storeImageQuality(value: Int) {
        // As in storeGap, the write comes first and the highlight follows it.
        detectionConfig.updateData { it.copy(imageQuality = value) }
        imageQuality = value
    }
}

/** Divider above the change-password title. */
internal val changePasswordDivider: @Composable LazyItemScope.() -> Unit = {
    Divider(
        modifier = Modifier.height(3.dp)
    )
}

/** Label of the old-password field. */
internal val oldPasswordLabel: @Composable () -> Unit = {
    Text(text = stringResource(R.string.oldPass))
}

/** Capture-gap choice 0.4 s. */
internal val gap04Label: @Composable RowScope.() -> Unit = {
    Text(text = "0.4")
}

/** Capture-gap choice 0.5 s. */
internal val gap05Label: @Composable RowScope.() -> Unit = {
    Text(text = "0.5")
}

/** Capture-gap choice 0.6 s. */
internal val gap06Label: @Composable RowScope.() -> Unit = {
    Text(text = "0.6")
}

/** Capture-gap choice 0.8 s. */
internal val gap08Label: @Composable RowScope.() -> Unit = {
    Text(text = "0.8")
}

/** Image-quality choice 20. */
internal val quality20Label: @Composable RowScope.() -> Unit = {
    Text(text = "20")
}

/** Image-quality choice 30. */
internal val quality30Label: @Composable RowScope.() -> Unit = {
    Text(text = "30")
}

/** Image-quality choice 40. */
internal val quality40Label: @Composable RowScope.() -> Unit = {
    Text(text = "40")
}

/** Divider under the change-password title. */
internal val changePasswordTitleDivider: @Composable LazyItemScope.() -> Unit = {
    Divider(
        modifier = Modifier.height(3.dp)
    )
}

/** Divider above the capture-gap title. */
internal val captureGapDivider: @Composable LazyItemScope.() -> Unit = {
    Divider(
        modifier = Modifier.height(3.dp)
    )
}

/** Divider under the capture-gap title. */
internal val captureGapTitleDivider: @Composable LazyItemScope.() -> Unit = {
    Divider(
        modifier = Modifier.height(3.dp)
    )
}

/** Divider above the image-quality title. */
internal val imageQualityDivider: @Composable LazyItemScope.() -> Unit = {
    Divider(
        modifier = Modifier.height(3.dp)
    )
}

/** Divider under the image-quality title. */
internal val imageQualityTitleDivider: @Composable LazyItemScope.() -> Unit = {
    Divider(
        modifier = Modifier.height(3.dp)
    )
}

/** Divider under the image-quality choices. */
internal val imageQualityEndDivider: @Composable LazyItemScope.() -> Unit = {
    Divider(
        modifier = Modifier.height(3.dp)
    )
}

/** Divider that ends the settings list. */
internal val settingsEndDivider: @Composable LazyItemScope.() -> Unit = {
    Divider(
        modifier = Modifier.height(3.dp)
    )
}
