/*
 * Room access to the cached machine categories. replaceAll deletes and refills the table inside
 * one transaction, so readers see either the old list or the new one and never an empty table
 * between the two steps.
 */
package com.norvovel.android.tuba40.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import com.norvovel.android.tuba40.db.entity.MachineCategory;

import java.util.List;

@Dao
public abstract class MachineCategoryDao {

    @Query("DELETE FROM machine_category")
    abstract void deleteAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract void insertAll(List<MachineCategory> categories);

    @Query("SELECT * FROM machine_category")
    public abstract List<MachineCategory> queryAll();

    @Transaction
    public void replaceAll(List<MachineCategory> categories) {
        // Deleting first drops categories that the new list no longer has; REPLACE alone would
        // keep them.
        deleteAll();
        insertAll(categories);
    }
}
