/*
 * Maps wire numbers 0 to 4 onto five user states and back, and supplies the adapter that reads and
 * writes the enum in protobuf messages.
 */
package com.melsaro.pokerCount

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

import kotlin.jvm.JvmStatic

enum class UserState(
  override val value: Int
) : WireEnum {
  Normal(0),

  Debt(1),

  Warning(2),

  Attack(3),

  Lock(4);

  companion object {
    /**
     * Normal is passed as the identity value, the proto3 default for an unset field.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<UserState> = object : EnumAdapter<UserState>(
      UserState::class,
      Syntax.PROTO_3,
      Normal
    ) {
      // Delegates to fromValue below, so numbers outside 0 to 4 yield null.
      override fun fromValue(value: Int): UserState? = UserState.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): UserState? = when (value) {
      0 -> Normal
      1 -> Debt
      2 -> Warning
      3 -> Attack
      4 -> Lock
      else -> null
    }
  }
}
