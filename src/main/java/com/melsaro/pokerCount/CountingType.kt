/*
 * Defines a proto3 enum for two counting choices, ByNumber and ByTime. Its ADAPTER reads and
 * writes them through fromValue, and ByNumber is the identity value that proto3 encodes by
 * default.
 */
package com.melsaro.pokerCount

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmStatic

public enum class CountingType(
  override val value: Int,
) : WireEnum {
  ByNumber(0),
  ByTime(1),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CountingType> = object : EnumAdapter<CountingType>(
      CountingType::class, 
      Syntax.PROTO_3, 
      CountingType.ByNumber
    ) {
      protected override fun fromValue(`value`: Int): CountingType? = CountingType.fromValue(value)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): CountingType? = when (`value`) {
      0 -> ByNumber
      1 -> ByTime
      else -> null
    }
  }
}
