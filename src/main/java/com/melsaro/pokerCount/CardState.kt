/*
 * Assigns the four card states their fixed wire numbers 0 to 3. The adapter decodes through
 * fromValue and treats InUse as the proto3 default.
 */
package com.melsaro.pokerCount

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmStatic

public enum class CardState(
  override val value: Int,
) : WireEnum {
  InUse(0),
  RunOut(1),
  OutOfDate(2),
  Locked(3),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CardState> = object : EnumAdapter<CardState>(
      CardState::class, 
      Syntax.PROTO_3, 
      CardState.InUse
    ) {
      protected override fun fromValue(`value`: Int): CardState? = CardState.fromValue(value)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): CardState? = when (`value`) {
      0 -> InUse
      1 -> RunOut
      2 -> OutOfDate
      3 -> Locked
      else -> null
    }
  }
}
