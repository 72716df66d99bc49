/*
 * Calls every client method against standIn's server in one run, since later calls depend on
 * earlier ones: the sign-up, a login that stores a jwt, a password change and token refresh all
 * carry over. grpcStatus turns a call's failure into its GrpcStatus (and gives null on success, as
 * PanelActivityTest relies on).
 */
package com.melsaro.pokerCount

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.melsaro.pokerCount.network.NetWorkUtils
import com.melsaro.pokerCount.storage.LoginCredentialSerializer
import com.squareup.wire.GrpcStatus
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okio.ByteString.Companion.encodeUtf8
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class NetWorkUtilsTest {
    @get:Rule
    val standIn = StandInRule()

    /**
     * The jwt that NetWorkUtils.login last stored.
     */
    private suspend fun storedJwt() = LoginCredentialSerializer.getLoginCredentialDataStore(standIn.app).data.first().jwt

    @Test
    fun everyClientMethodReachesTheStandIn() = runBlocking {
        val user = NetWorkUtils.userClient
        val tickets = NetWorkUtils.ticketClient
        val detect = NetWorkUtils.detectClient
        standIn.signUp("bob", "pw1")
        assertEquals(GrpcStatus.ALREADY_EXISTS, grpcStatus { standIn.signUp("bob", "pw") })
        assertEquals(GrpcStatus.INVALID_ARGUMENT, grpcStatus {
            // The server refuses this sign-up request as an invalid argument.
            user.signUp().execute(SignUpRequest("carol", "pw", "139", "c@example.com", "000000"))
        })
        assertEquals(GrpcStatus.UNAUTHENTICATED, grpcStatus { NetWorkUtils.login("bob", "wrong") })
        NetWorkUtils.login("bob", "pw1")

        // Passwords change only with the right old one; the login's stored jwt is used.
        assertFalse(NetWorkUtils.changePassword("wrong", "pw2").success)
        assertTrue(NetWorkUtils.changePassword("pw1", "pw2").success)
        assertEquals(emptyList<Card>(), NetWorkUtils.searchTickets())
        // The raw client without a bearer token is refused, while searchTickets goes through with
        // the stored one.
        assertEquals(GrpcStatus.UNAUTHENTICATED, grpcStatus { tickets.search().execute(SearchTicketRequest()) })
        // An ordinary user may not make cards.
        assertEquals(GrpcStatus.PERMISSION_DENIED, grpcStatus { tickets.makeCard().bearer(storedJwt()).execute(MakeCardRequest("bob")) })
        assertFalse(tickets.makeBill().bearer(storedJwt()).execute(BillRequest(money = 10)).success)

        standIn.server.scene = MultiDetectResult(left = listOf(3, 3), myOut = listOf(14))
        val picture = DetectPictureRequest(DetectPictureRequest.FileObject(3, "f.jpg", "jpg".encodeUtf8()), 10, 10, "cfg")
        // Detection answers with exactly the scene that was set.
        assertEquals(standIn.server.scene, NetWorkUtils.detectSingleCards(DetectMultiPictureRequest(picture), "token"))
        assertEquals(GrpcStatus.INVALID_ARGUMENT, grpcStatus { NetWorkUtils.detectSingleCards(DetectMultiPictureRequest(), "token") })
        // detectPicture flattens the scene: left [3, 3] then myOut [14].
        assertEquals(listOf(3, 3, 14), detect.detectPicture().execute(picture).cards)
        assertTrue(detect.getModelVersion().execute(Unit).runningMode.isNotEmpty())

        val old = storedJwt()
        user.verifyToken().bearer(old).execute(Unit)
        // Refreshing gives a new jwt and makes the old one invalid.
        val fresh = user.refreshToken().bearer(old).execute(Unit).jwt
        assertEquals(GrpcStatus.UNAUTHENTICATED, grpcStatus { user.verifyToken().bearer(old).execute(Unit) })
        // Logout makes the current jwt invalid.
        user.logout().bearer(fresh).execute(Unit)
        assertEquals(GrpcStatus.UNAUTHENTICATED, grpcStatus { user.verifyToken().bearer(fresh).execute(Unit) })

        NetWorkUtils.login("bob", "pw2")
        // After denit, the account's login is refused.
        NetWorkUtils.denit()
        assertEquals(GrpcStatus.UNAUTHENTICATED, grpcStatus { NetWorkUtils.login("bob", "pw2") })
    }
}
