/*
 * Checks the Room database reached through App. Rows written by one App must be read back by a new
 * App on the same files, and a second row with an already used time must be refused.
 */
package com.qr.scanner.reader.custom.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.content.ContextWrapper;
import android.database.sqlite.SQLiteConstraintException;

import com.qr.scanner.reader.custom.App;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@RunWith(RobolectricTestRunner.class)
public class QrCodeDbTest {

    @Test
    public void rowsSurviveARestartOfApp() {
        // Under Robolectric this is the test application, already created.
        App first = App.getInstance();
        first.getDatabase().getQrCodeDao().insert(new QrCodeEntity("kept", 1000L));
        first.getDatabase().getQrCodeDao().insert(new QrCodeEntity("kept too", 2000L));
        // Closed so the second App's database opens the file itself instead of reusing this
        // connection.
        first.getDatabase().close();

        // A new App on the same files, as a new process would create it.
        App second = new App();
        // attachBaseContext is protected in ContextWrapper, so it is called by reflection to give
        // the new App the first one's files. Its onCreate then makes it the instance, with no
        // database built yet, and also counts one more launch.
        ReflectionHelpers.callInstanceMethod(ContextWrapper.class, second, "attachBaseContext",
                ClassParameter.from(Context.class, first.getBaseContext()));
        second.onCreate();

        List<QrCodeEntity> rows = App.getInstance().getDatabase().getQrCodeDao().getAllAscending();
        assertEquals(2, rows.size());
        assertEquals("kept", rows.get(0).getName());
        // Ascending order puts kept, at time 1000, first and kept too, at time 2000, second.
        assertEquals(2000L, rows.get(1).getTime());
    }

    @Test
    public void aSecondRowWithTheSameTimeIsRefused() {
        QrCodeDao dao = App.getInstance().getDatabase().getQrCodeDao();
        dao.insert(new QrCodeEntity("first", 5000L));

        // insert throws instead of replacing, so time acts as a unique key and the first row
        // stays.
        assertThrows(SQLiteConstraintException.class, () -> dao.insert(new QrCodeEntity("second", 5000L)));
        List<QrCodeEntity> rows = dao.getAllDescending();
        assertEquals(1, rows.size());
        assertEquals("first", rows.get(0).getName());
    }
}
