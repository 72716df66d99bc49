/*
 * Provides the login's DataStore, kept in login_credential.pb with an empty LoginCredential as
 * default; every caller gets the same store for that file.
 */
package com.melsaro.pokerCount.storage

import android.content.Context
import androidx.datastore.core.DataStore
import com.melsaro.pokerCount.LoginCredential

/** The stored login: jwt, its expiry, user name, password and phone. */
object LoginCredentialSerializer :
    WireMessageSerializer<LoginCredential>(LoginCredential.ADAPTER, LoginCredential(), "login_credential.pb") {
    fun getLoginCredentialDataStore(context: Context): DataStore<LoginCredential> = dataStore(context)
}
