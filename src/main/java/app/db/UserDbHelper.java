/*
 * Opens the sunflower.db SQLite file at schema version 1. When the file is first created, it
 * builds the tb_user table, whose columns match the keys UserDao writes and reads.
 */
package app.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 用户数据库
 * 创建表
 */
public class UserDbHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "sunflower.db";
    private static final int DB_VERSION = 1;

    public UserDbHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    /**
     * Runs only when the database file is first created. If the statement throws, the error is
     * printed and swallowed, and tb_user is left uncreated.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            // Column defaults fill any value an insert leaves out; for example, token becomes an
            // empty string when toValues skips a null token. id is the integer primary key, so it
            // also serves as the row id.
            String sql = "create table if not exists tb_user ("
                    + "id integer primary key,"
                    + "nick text default '',"
                    + "token text default '',"
                    + "avatar text default '',"
                    + "sex integer default 0,"
                    + "phone text default '',"
                    + "zone text default '',"
                    + "status integer default 0,"
                    + "fansCount integer default 0,"
                    + "focusCount integer default 0,"
                    + "workCount integer default 0,"
                    + "giftCount integer default 0,"
                    + "favCount integer default 0,"
                    + "introduction text default '说点什么吧~',"
                    + "loginType integer default 0,"
                    + "vipId integer default 0,"
                    + "address text default '未知',"
                    + "birthday long default 0)";
            db.execSQL(sql);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

}
