/*
 * Wraps the generated gRPC user, ticket and detect clients in suspend functions that share one
 * lazily built GrpcClient and the login-credential DataStore. login writes the credential that the
 * authorized helper reads on every later call, so login must succeed before the authorized calls
 * carry a token. changePassword, logout and denit then rewrite that same stored credential.
 */
package com.melsaro.pokerCount.network

import android.app.Application
import com.blankj.utilcode.util.Utils
import com.melsaro.pokerCount.Card
import com.melsaro.pokerCount.ChangePasswordRequest
import com.melsaro.pokerCount.ChangePasswordResponse
import com.melsaro.pokerCount.DetectMultiPictureRequest
import com.melsaro.pokerCount.GetVeriCodeRequest
import com.melsaro.pokerCount.GrpcDetectServiceClient
import com.melsaro.pokerCount.GrpcTicketServiceClient
import com.melsaro.pokerCount.GrpcUserServiceClient
import com.melsaro.pokerCount.LoginCredential
import com.melsaro.pokerCount.LoginRequest
import com.melsaro.pokerCount.MultiDetectResult
import com.melsaro.pokerCount.Platform
import com.melsaro.pokerCount.R
import com.melsaro.pokerCount.SearchTicketRequest
import com.melsaro.pokerCount.SignUpRequest
import com.melsaro.pokerCount.SignUpResponse
import com.melsaro.pokerCount.storage.LoginCredentialSerializer
import com.squareup.wire.GrpcCall
import com.squareup.wire.GrpcClient
import kotlinx.coroutines.flow.first
import okhttp3.OkHttpClient
import okhttp3.Protocol

/**
 * The app's calls to its gRPC server, at the address in the server_url resource. Each call throws
 * the client's IOException (a GrpcException for a failing status). After login every call sends
 * the stored jwt as `authorization: Bearer <jwt>`.
 */
object NetWorkUtils {
    /**
     * The Application comes from Utils.getApp, so no caller passes a Context.
     */
    private val app: Application get() = Utils.getApp()

    /**
     * Built on first use and then shared by all three clients. H2_PRIOR_KNOWLEDGE makes OkHttp
     * speak HTTP/2 directly without negotiation, and OkHttp accepts it only as the sole protocol
     * in the list.
     */
    private val grpcClient: GrpcClient by lazy {
        GrpcClient.Builder()
            .client(OkHttpClient.Builder().protocols(listOf(Protocol.H2_PRIOR_KNOWLEDGE)).build())
            .baseUrl(app.getString(R.string.server_url))
            .build()
    }

    /**
     * Each service client is created lazily on top of the shared GrpcClient.
     */
    val userClient by lazy { GrpcUserServiceClient(grpcClient) }
    val ticketClient by lazy { GrpcTicketServiceClient(grpcClient) }
    val detectClient by lazy { GrpcDetectServiceClient(grpcClient) }

    private val credentials get() = LoginCredentialSerializer.getLoginCredentialDataStore(app)

    private suspend fun <S : Any, R : Any> GrpcCall<S, R>.authorized(
        request: S,
        metadata: Map<String, String> = emptyMap(),
    ): R {
        // The jwt is read from the DataStore on each call, so a new login takes effect at once.
        // The authorization pair is added last, so it replaces any authorization key in the
        // caller's metadata.
        requestMetadata = metadata + ("authorization" to "Bearer ${credentials.data.first().jwt}")
        return execute(request)
    }

    /** Logs in and stores the credential that the later calls use. */
    suspend fun login(userName: String, password: String) {
        // login uses plain execute rather than authorized because it is the call that obtains the
        // jwt. The stored credential is then replaced whole.
        val response = userClient.login().execute(LoginRequest(userName = userName, password = password))
        credentials.updateData {
            LoginCredential(
                jwt = response.jwt,
                expireDate = response.jwtFailTime,
                userName = userName,
                password = password,
                phone = response.phone,
            )
        }
    }

    suspend fun getVeriCode(phoneNumber: String, validMinutes: Int) {
        userClient.getVeriCode().execute(GetVeriCodeRequest(phoneNumber = phoneNumber, validMinutes = validMinutes))
    }

    suspend fun signUp(request: SignUpRequest): SignUpResponse = userClient.signUp().execute(request)

    /** On success the stored password follows the new one. */
    suspend fun changePassword(oldPassword: String, newPassword: String): ChangePasswordResponse {
        val response = userClient.changePassword()
            .authorized(ChangePasswordRequest(oldPassword = oldPassword, newPassword = newPassword))
        // Only a successful response rewrites the stored password. A failed response is still
        // returned for the caller to report.
        if (response.success) credentials.updateData { it.copy(password = newPassword) }
        return response
    }

    /** Ends the session; the stored jwt is cleared, user name and password stay for the next login. */
    suspend fun logout() {
        userClient.logout().authorized(Unit)
        // This runs only after the server call returns, so a throwing call leaves the stored jwt
        // in place.
        credentials.updateData { it.copy(jwt = "", expireDate = "") }
    }

    /** Deregisters the user and forgets the stored credential. */
    suspend fun denit() {
        userClient.denit().authorized(Unit)
        // Replacing the credential with a default LoginCredential clears every field, including
        // the saved user name.
        credentials.updateData { LoginCredential() }
    }

    /** The user's cards. */
    suspend fun searchTickets(): List<Card> =
        ticketClient.search().authorized(SearchTicketRequest(platform = Platform.Android)).cards

    /** Detects the cards in a captured frame; the card token goes along as request metadata. */
    suspend fun detectSingleCards(request: DetectMultiPictureRequest, token: String): MultiDetectResult =
        detectClient.detectSingleCards().authorized(request, mapOf("token" to token))
}
