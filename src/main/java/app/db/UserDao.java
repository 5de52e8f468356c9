/*
 * Stores the logged-in user in the local tb_user SQLite table. Callers take the shared instance
 * from getInstance and call init once with a Context before anything else, because getCachedUser
 * and saveUser both use the database field that init opens. saveUser turns a LoginUser into
 * columns through toValues, then updates the row with the same id or inserts a new one.
 * getCachedUser reads the first row with a positive id and status 0 back into a LoginUser.
 */
package app.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import net.xk.douya.bean.user.LoginUser;
import net.xk.douya.bean.user.TokenInfo;

/**
 * 用户表操作对象
 */
public class UserDao {

    public UserDbHelper dbHelper = null;
    public SQLiteDatabase database = null;
    public static UserDao instance;

    /**
     * Creates the shared instance lazily. The second null check inside the lock stops two threads
     * that both saw null from each creating one.
     */
    public static UserDao getInstance(){
        if (instance == null){
            synchronized (UserDao.class){
                if (instance == null){
                    instance = new UserDao();
                }
            }
        }
        return instance;
    }


    /**
     * Until this runs, database is null. In that state getCachedUser returns null and saveUser
     * returns -1, because the resulting exception is caught in each. Calling init again replaces
     * both the helper and the database.
     */
    public void init(Context context) {
        dbHelper = new UserDbHelper(context);
        database = dbHelper.getWritableDatabase();
        // Write-ahead logging lets queries from several threads run on this database in parallel.
        database.enableWriteAheadLogging();
    }

    /**
     * 用户bean转字段
     */
    public final ContentValues toValues(LoginUser user, int status) {
        ContentValues values = new ContentValues();
        values.put("id", user.getId());
        values.put("nick", user.getNick());
        // The token column is written only when a TokenInfo is present. Otherwise an update keeps
        // the stored token, and an insert gets the column's empty default.
        if (user.getToken() != null) {
            values.put("token", user.getToken().getToken());
        }
        values.put("avatar", user.getAvatar());
        values.put("sex", user.getSex());
        values.put("phone", user.getPhone());
        values.put("zone", user.getZone());
        values.put("status", status);  //状态由调用方传入
        values.put("fansCount",user.getFansCount());
        values.put("focusCount",user.getFocusCount());
        values.put("workCount",user.getWorkCount());
        values.put("giftCount",user.getGiftCount());
        values.put("favCount",user.getFavCount());
        values.put("introduction",user.getIntroduction());
        values.put("vipId",user.getVipId());
        values.put("address", user.getAddress());
        values.put("birthday",user.getBirthday());
        values.put("loginType",user.getLoginType());
        return values;
    }

    /**
     * 获取缓存用户
     */
    public LoginUser getCachedUser() {
        LoginUser user = new LoginUser();
        Cursor cursor = null;
        try {
            // Only rows with a positive id and status 0 qualify as the cached user. If several
            // rows match, the first row returned is used.
            cursor = database.rawQuery("select * from tb_user where id > 0 and status = 0", null);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                user.setId(cursor.getInt(cursor.getColumnIndex("id")));
                user.setNick(cursor.getString(cursor.getColumnIndex("nick")));
                user.setAvatar(cursor.getString(cursor.getColumnIndex("avatar")));
                user.setSex(cursor.getInt(cursor.getColumnIndex("sex")));
                user.setPhone(cursor.getString(cursor.getColumnIndex("phone")));
                user.setZone(cursor.getString(cursor.getColumnIndex("zone")));
                user.setStatus(cursor.getInt(cursor.getColumnIndex("status")));
                user.setFansCount(cursor.getInt(cursor.getColumnIndex("fansCount")));
                user.setFocusCount(cursor.getInt(cursor.getColumnIndex("focusCount")));
                user.setWorkCount(cursor.getInt(cursor.getColumnIndex("workCount")));
                user.setGiftCount(cursor.getInt(cursor.getColumnIndex("giftCount")));
                user.setFavCount(cursor.getInt(cursor.getColumnIndex("favCount")));
                user.setVipId(cursor.getInt(cursor.getColumnIndex("vipId")));
                user.setIntroduction(cursor.getString(cursor.getColumnIndex("introduction")));
                user.setAddress(cursor.getString(cursor.getColumnIndex("address")));
                user.setBirthday(cursor.getLong(cursor.getColumnIndex("birthday")));
                user.setLoginType(cursor.getInt(cursor.getColumnIndex("loginType")));
                if (cursor.getInt(cursor.getColumnIndex("status")) != 0) {  //在写入 token 前判断，避免都执行
                    user.setId(-1);
                } else {
                    // Only the token string is stored, so a fresh TokenInfo is built around it,
                    // matching what toValues writes.
                    TokenInfo tokenInfo = new TokenInfo();
                    tokenInfo.setToken(cursor.getString(cursor.getColumnIndex("token")));
                    user.setToken(tokenInfo);
                }
            } else {
                // When no row matches, the method returns null rather than an empty LoginUser, so
                // callers must check for null.
                user = null;
            }
        } catch (Exception exc) {
            exc.printStackTrace();
            // Any exception while reading, such as a column that is not in the table, also yields
            // null.
            user = null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return user;
    }

    /**
     * 保存用户信息
     */
    public long saveUser(LoginUser user, int status) {
        // Stays -1 if the lookup or the write throws. Otherwise it becomes the number of rows
        // updated, or the new row id from insert, which itself returns -1 on failure.
        long result = -1;
        Cursor cursor = null;
        try {
            // Looking up by id first means saving the same user twice changes one row instead of
            // hitting the primary key. For example, the first save of id 42 inserts the row, and
            // the second save updates row 42.
            cursor = database.rawQuery("select * from tb_user where id=?", new String[]{String.valueOf(user.getId())});
            ContentValues values = toValues(user, status);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                result = database.update("tb_user", values, "id=?", new String[]{String.valueOf(user.getId())});
            } else {
                result = database.insert("tb_user", null, values);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) cursor.close();
        }
        return result;
    }
}
