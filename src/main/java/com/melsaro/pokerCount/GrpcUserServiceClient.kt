/*
 * Exposes the UserService RPCs as calls on the shared GrpcClient, one GrpcMethod per method with a
 * fixed path and a pair of adapters. Every method returns a new GrpcCall that the caller executes.
 * Where a side has no message, ProtoAdapter.EMPTY sits in place of an adapter and Unit in place of
 * a type. A path must match the server's method name exactly.
 */
package com.melsaro.pokerCount

import com.squareup.wire.GrpcCall
import com.squareup.wire.GrpcClient
import com.squareup.wire.GrpcMethod
import com.squareup.wire.ProtoAdapter
import kotlin.Unit

/**
 * Creates gRPC calls for the methods of `UserService` on the given [GrpcClient].
 */
public class GrpcUserServiceClient (
  private val client: GrpcClient
) : UserServiceClient {
  /**
   * The response has no body, so a finished call returns only Unit.
   */
  override fun getVeriCode(): GrpcCall<GetVeriCodeRequest, Unit> =
      client.newCall(GrpcMethod(
        path = "/service.user.UserService/getVeriCode",
        requestAdapter = GetVeriCodeRequest.ADAPTER,
        responseAdapter = ProtoAdapter.EMPTY
      ))

  /**
   * The request and response adapters must match SignUpRequest and SignUpResponse, or encoding and
   * decoding will use the wrong layout.
   */
  override fun signUp(): GrpcCall<SignUpRequest, SignUpResponse>
    = client.newCall(GrpcMethod(
      path = "/service.user.UserService/signUp",
      requestAdapter = SignUpRequest.ADAPTER,
      responseAdapter = SignUpResponse.ADAPTER
      ))

  override fun login(): GrpcCall<LoginRequest, LoginResponse> =
      client.newCall(GrpcMethod(
        path = "/service.user.UserService/login",
        requestAdapter = LoginRequest.ADAPTER,
        responseAdapter = LoginResponse.ADAPTER
      ))

  /**
   * This sends an empty request yet decodes the same LoginResponse that login returns.
   */
  override fun refreshToken(): GrpcCall<Unit, LoginResponse> =
      client.newCall(GrpcMethod(
        path = "/service.user.UserService/refreshToken",
        requestAdapter = ProtoAdapter.EMPTY,
        responseAdapter = LoginResponse.ADAPTER
      ))

  override fun changePassword(): GrpcCall<ChangePasswordRequest, ChangePasswordResponse> =
      client.newCall(GrpcMethod(
        path = "/service.user.UserService/changePassword",
        requestAdapter = ChangePasswordRequest.ADAPTER,
        responseAdapter = ChangePasswordResponse.ADAPTER
      ))

  /**
   * Both sides use ProtoAdapter.EMPTY, so the caller learns only whether the call completed.
   */
  override fun logout(): GrpcCall<Unit, Unit> =
      client.newCall(GrpcMethod(
        path = "/service.user.UserService/logout",
        requestAdapter = ProtoAdapter.EMPTY,
        responseAdapter = ProtoAdapter.EMPTY
      ))

  /**
   * Like logout, this call carries no message in either direction.
   */
  override fun denit(): GrpcCall<Unit, Unit> =
      client.newCall(GrpcMethod(
        path = "/service.user.UserService/denit",
        requestAdapter = ProtoAdapter.EMPTY,
        responseAdapter = ProtoAdapter.EMPTY
      ))

  /**
   * No request or response body is sent, so only the outcome of the call itself matters to the
   * caller.
   */
  override fun verifyToken(): GrpcCall<Unit, Unit> =
      client.newCall(GrpcMethod(
        path = "/service.user.UserService/verifyToken",
        requestAdapter = ProtoAdapter.EMPTY,
        responseAdapter = ProtoAdapter.EMPTY
      ))
}
