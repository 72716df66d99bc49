/*
 * Declares a Wire gRPC client whose methods each return a GrpcCall for one user-account RPC, typed
 * by request and response message.
 */
package com.melsaro.pokerCount

import com.squareup.wire.GrpcCall
import com.squareup.wire.Service

interface UserServiceClient : Service {
  fun login(): GrpcCall<LoginRequest, LoginResponse>

  fun signUp(): GrpcCall<SignUpRequest, SignUpResponse>

  /**
   * Sends no request body (Unit) yet returns a LoginResponse.
   */
  fun refreshToken(): GrpcCall<Unit, LoginResponse>

  fun getVeriCode(): GrpcCall<GetVeriCodeRequest, Unit>

  fun changePassword(): GrpcCall<ChangePasswordRequest, ChangePasswordResponse>

  fun logout(): GrpcCall<Unit, Unit>

  fun verifyToken(): GrpcCall<Unit, Unit>

  fun denit(): GrpcCall<Unit, Unit>
}
