package com.rendanex.base2.model

import db.Model

import annotations.Table

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

@Table
data class DBVersion(
    var groupVer: Int = 0,
    var symbolVer: Int = 0,
    var stylingVer: Int = 0) : Model() {

    companion object {
        val TYPE_GROUP = 1
        val TYPE_SYMBOL = 2
        val TYPE_STYLING = 3

        /**
         * Always returns a row: when none exists, a zeroed one is saved and returned.
         */
        fun load(): DBVersion {
            return Model.first(DBVersion::class.java) ?: DBVersion().apply { save() }
        }
    }

    // Returns the locally stored version for the given type.
    fun dbVersion(type: Int): Int {
        val v = load()
        return when (type) {
            TYPE_GROUP -> v.groupVer
            TYPE_SYMBOL -> v.symbolVer
            else -> v.stylingVer
        }
    }

    // Returns true if local version is lower than remote version.
    fun isOLd(type: Int) = dbVersion(type) < remoteVersion(type)

    // Returns the remote version for the given type, at least 1.
    fun remoteVersion(type: Int) = when (type) {
        TYPE_GROUP -> Math.max(FirebaseRemoteConfig.getInstance().getLong("textrepeater_db_version_group").toInt(), 1)
        TYPE_SYMBOL -> Math.max(FirebaseRemoteConfig.getInstance().getLong("textrepeater_db_version_symbol").toInt(), 1)
        else -> Math.max(FirebaseRemoteConfig.getInstance().getLong("textrepeater_db_version_styling").toInt(), 1)
    }

    // Updates the local version for the given type and saves it.
    fun updateLastVersion(type: Int, version: Int) {
        when (type) {
            TYPE_GROUP -> groupVer = version
            TYPE_SYMBOL -> symbolVer = version
            else -> stylingVer = version
        }
        save()
    }
}
