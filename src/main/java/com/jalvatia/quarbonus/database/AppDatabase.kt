/*
 * Room database over four entity tables at schema version 3, exposing one DAO per table; Room
 * generates the implementations. getInstance lazily builds a single instance named l12_db.
 * fallbackToDestructiveMigration means a version change with no migration drops the existing
 * tables and their data.
 */
package com.jalvatia.quarbonus.database

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import dao.StickerDao
import dao.ImageDao
import dao.AddonDao
import dao.TagDao

@Database(entities = [StickerEntity::class, AddonEntity::class, TagEntity::class, ImageEntity::class], version = 3, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    abstract val stickerDao: StickerDao

    abstract val addonDao: AddonDao

    abstract val tagDao: TagDao

    abstract val imageDao: ImageDao

    companion object {
        @Volatile
        private var instance: AppDatabase? = null

        /**
         * Uses the application context, so the database never holds on to an activity.
         */
        fun getInstance(context: Context): AppDatabase {
            if (instance == null) {
                instance = Room.databaseBuilder<AppDatabase>(context.applicationContext, AppDatabase::class.java, "l12_db")
                        .fallbackToDestructiveMigration()
                        .build()
            }
            return instance!!
        }
    }
}
