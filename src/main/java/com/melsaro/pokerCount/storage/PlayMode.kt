/*
 * Serializable record grouping name, config, clazzName and integer id fields.
 */
package com.melsaro.pokerCount.storage

import kotlinx.serialization.Serializable

@Serializable
data class PlayMode(
    val name: String,
    val config: String,
    val clazzName: String,
    val id: Int,
)
