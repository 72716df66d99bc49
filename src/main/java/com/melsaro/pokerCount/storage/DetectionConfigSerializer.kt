/*
 * Provides the counting settings' DataStore, kept in detection_config.pb with an empty
 * DetectionConfig as default; every caller gets the same store for that file.
 */
package com.melsaro.pokerCount.storage

import android.content.Context
import androidx.datastore.core.DataStore
import com.melsaro.pokerCount.DetectionConfig

/** The stored counting settings: capture gap, image quality, last mode and card. */
object DetectionConfigSerializer :
    WireMessageSerializer<DetectionConfig>(DetectionConfig.ADAPTER, DetectionConfig(), "detection_config.pb") {
    fun getDetectionConfigDataStore(context: Context): DataStore<DetectionConfig> = dataStore(context)
}
