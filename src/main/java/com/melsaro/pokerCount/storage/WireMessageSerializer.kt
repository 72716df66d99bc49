/*
 * Converts a message to and from the DataStore file with its Wire ProtoAdapter, and gives out the
 * file's store. A read that fails with IOException becomes a CorruptionException, which DataStore
 * reports as a damaged file rather than an I/O error; a missing file yields defaultValue.
 */
package com.melsaro.pokerCount.storage

import android.content.Context
import androidx.datastore.core.CorruptionException
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import com.squareup.wire.ProtoAdapter
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

/**
 * Keeps one Wire message in a file of the app's files folder through DataStore. DataStore allows
 * one instance per file, so each file's store is made once and handed out again.
 */
open class WireMessageSerializer<T : Any>(
    private val adapter: ProtoAdapter<T>,
    override val defaultValue: T,
    private val fileName: String,
) : Serializer<T> {
    /**
     * Keyed by the file's absolute path, so contexts that resolve to the same files folder share
     * one store.
     */
    private val stores = mutableMapOf<String, DataStore<T>>()

    override suspend fun readFrom(input: InputStream): T = try {
        adapter.decode(input)
    } catch (e: IOException) {
        throw CorruptionException("Cannot read $fileName", e)
    }

    override suspend fun writeTo(t: T, output: OutputStream) = adapter.encode(output, t)

    /**
     * Locked so two threads asking at once can't both create a store for one file.
     */
    protected fun dataStore(context: Context): DataStore<T> = synchronized(stores) {
        val file = File(context.applicationContext.filesDir, "datastore/$fileName")
        stores.getOrPut(file.absolutePath) { DataStoreFactory.create(this) { file } }
    }
}
