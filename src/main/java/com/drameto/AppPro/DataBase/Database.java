/*
 * Wraps one SQLite database and one table behind static helpers. database(context) opens the
 * writable database on first use and caches it in the static field. insert, delete, update and
 * query all use that field, so database(context) must have been called before them. onCreate
 * builds the table with an autoincrement id and NAME and AGE columns. insert and update share one
 * static ContentValues and clear it at the start of each call.
 */
package com.drameto.AppPro.DataBase;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

public class Database extends SQLiteOpenHelper {

    /**
     * These static names are read when the helper is built and in onCreate, so any change must
     * come before the first database() call.
     */
    public static String DatabaseName="DatabaseName";
    public static String TableName="TableName";
    static String DatabaseTag="DatabaseTag";

    public static SQLiteDatabase database=null;

    static ContentValues values=new ContentValues();

    public Database(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String write_Table= "CREATE TABLE IF NOT EXISTS "+ TableName+
                "(id INTEGER PRIMARY KEY AUTOINCREMENT," +
                " NAME VARCHAR," +
                " AGE INT)";
        db.execSQL(write_Table);

        Log.e(DatabaseTag," ==> 这个方法程序只会执行一次，直到应用卸载重装。");
    }

    /**
     * Schema changes are not handled; database() always opens version 1.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

    }

    public static SQLiteDatabase database(Context context) {
        if (database==null) {
            // Later calls return the cached handle and ignore their context argument.
            database=new Database(context,DatabaseName,null,1).getWritableDatabase();
        }
        return database;
    }

    /**
     * Chooses the ContentValues put overload that matches the boxed type. A Byte[] (a boxed array,
     * not byte[]) is stored as a blob made by Java object serialization. Other types add no
     * column. Returns false when SQLiteDatabase.insert reports -1.
     */
    public static Boolean insert(String key,Object object) {

        values.clear();
        if (object instanceof String) {
            values.put(key,(String)object);
        } else if (object instanceof Byte) {
            values.put(key,(byte)object);
        } else if (object instanceof Short) {
            values.put(key,(short)object);
        } else if (object instanceof Integer) {
            values.put(key,(int)object);
        } else if (object instanceof Long) {
            values.put(key,(long)object);
        } else if (object instanceof Float) {
            values.put(key,(float)object);
        } else if (object instanceof Double) {
            values.put(key,(double)object);
        } else if (object instanceof Boolean) {
            values.put(key,(boolean)object);
        } else if (object instanceof Byte[]) {
            try {
                ByteArrayOutputStream byte_out = new ByteArrayOutputStream();
                ObjectOutputStream out = new ObjectOutputStream(byte_out);
                // If serialization throws, the stack trace is printed and the key is left out of
                // the insert.
                out.writeObject(object);

                out.flush();
                byte[] buf = byte_out.toByteArray();
                out.close();
                byte_out.close();
                values.put(key,buf);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        long res=database.insert(TableName,null,values);
        if (res==-1) {
            return false;
        }
        return true;
    }

    public static void delete(String col_key,String value) {
        // The column name is concatenated into the WHERE clause, while the value is bound as an
        // argument.
        database.delete(TableName,col_key+"=?",new String[] {value});
    }

    /**
     * Sets col_key to text in every row whose col_key equals value; for example,
     * update("NAME","a","b") renames every "a" to "b".
     */
    public  static void update(String col_key,String value,String text) {
        values.clear();
        values.put(col_key,text);
        database.update(TableName,values,col_key+"=?",new String[] {value});
    }

    public static void query(String col_key) {
        // Selects only col_key from every row, with no filter or ordering, and closes the cursor
        // after reading all rows.
        Cursor cursor=database.query(TableName,new String[]{col_key},null,null,null,null,null);
        while (cursor.moveToNext()) {
            String value=cursor.getString(cursor.getColumnIndex(col_key));
        }
        cursor.close();
    }
}
