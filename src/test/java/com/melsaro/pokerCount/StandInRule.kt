package com.melsaro.pokerCount

import android.app.Application
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.blankj.utilcode.util.Utils
import com.melsaro.pokerCount.network.NetWorkUtils
import com.squareup.wire.GrpcCall
import com.squareup.wire.GrpcException
import com.squareup.wire.GrpcStatus
import kotlinx.coroutines.runBlocking
import org.junit.rules.ExternalResource
import standin.StandInServer

/** Runs the stand-in server for one test at the port of the app's server_url setting. */
class StandInRule : ExternalResource() {
    lateinit var server: StandInServer
    val app: Application get() = ApplicationProvider.getApplicationContext()

    override fun before() {
        // Robolectric makes a new application for each test; the app's one process has one
        Utils.init(app)
        server = StandInServer(Uri.parse(app.getString(R.string.server_url)).port).start()
    }

    override fun after() {
        Screen.settle()
        server.stop()
    }

    /** Signs a user up through the app's own calls, with the code the stand-in "sent". */
    fun signUp(userName: String, password: String, phone: String = "13800000000") = runBlocking {
        NetWorkUtils.getVeriCode(phone, 5)
        // The code is there because getVeriCode has just stored one for this phone. Signing up the
        // same name twice is refused with ALREADY_EXISTS.
        NetWorkUtils.signUp(SignUpRequest(userName, password, phone, "$userName@example.com", server.sentCode(phone)!!))
    }
}

/** The status that the server refused the calls with; null when they all went through. */
fun grpcStatus(block: suspend () -> Unit): GrpcStatus? = runBlocking {
    try {
        block()
        null
    } catch (e: GrpcException) {
        e.grpcStatus
    }
}

/** Sends this jwt, as the app sends its stored one. */
fun <S : Any, R : Any> GrpcCall<S, R>.bearer(jwt: String) =
    apply { requestMetadata = mapOf("authorization" to "Bearer $jwt") }
