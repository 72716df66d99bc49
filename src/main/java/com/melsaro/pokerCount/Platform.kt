/*
 * Defines a proto3 enum for the client platform, iOS or Android. ADAPTER converts it through
 * fromValue, and iOS is the default identity value.
 */
package com.melsaro.pokerCount

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmStatic

public enum class Platform(
  override val value: Int,
) : WireEnum {
  iOS(0),
  Android(1),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Platform> = object : EnumAdapter<Platform>(
      Platform::class, 
      Syntax.PROTO_3, 
      Platform.iOS
    ) {
      protected override fun fromValue(`value`: Int): Platform? = Platform.fromValue(value)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): Platform? = when (`value`) {
      0 -> iOS
      1 -> Android
      else -> null
    }
  }
}
