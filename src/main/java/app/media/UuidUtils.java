/*
 * Supplies a device identifier. fetchUuid reads it on an IO thread, first from shared preferences
 * and otherwise from a hidden file under the app files path, and generates one through
 * loadOrCreateUuid when both are empty. Whatever value it finds is written back to both stores and
 * then passed to the callback. getUuid and loadOrCreateUuid never read the stores; they return the
 * Android ID or a new random value.
 */
package app.media;

import android.content.Context;
import android.text.TextUtils;

import com.tamsiree.rxkit.RxDeviceTool;
import com.tamsiree.rxkit.RxFileTool;

import java.io.File;
import java.util.UUID;

import net.xk.douya.App;

public class UuidUtils {

    /**
     * Computed once when the class loads.
     */
    public final static String DATA_PATH = StoragePaths.getFilesPath(true) + File.separator + ".data";

    public static String getDataPath() {
        return DATA_PATH;
    }

    public interface UuidCallback {
        void onUuid(String uuid);
    }

    public static String getUuid() {
        return loadOrCreateUuid();
    }

    /* 优先级：1、读取SP  2、读取uuid文件，为空则生成
        无论哪种方式成功，都要写入uuid文件和SP
    */
    public static void fetchUuid(UuidCallback cb) {
        final UuidCallback callback = cb;
        // concat subscribes to the file source only after the preference source completes.
        io.reactivex.Observable.concat(
                io.reactivex.Observable.create(
                        new io.reactivex.ObservableOnSubscribe<String>() {
                            @Override
                            public void subscribe(io.reactivex.ObservableEmitter<String> e) {
                                String uuid = SharedPrefs.getString2("UUID_SP_KEY", "");
                                if (uuid.isEmpty()) {
                                    // An empty stored value completes without emitting, which lets
                                    // concat move on to the file source.
                                    e.onComplete();
                                } else {
                                    // Emits without completing, so concat never subscribes to the
                                    // file source and exactly one value arrives.
                                    e.onNext(uuid);
                                }
                            }
                        }
                ),
                io.reactivex.Observable.create(
                        new io.reactivex.ObservableOnSubscribe<String>() {
                            @Override
                            public void subscribe(io.reactivex.ObservableEmitter<String> e) {
                                String uuid = RxFileTool.readFile2String(new File(DATA_PATH), "UTF-8");
                                if (TextUtils.isEmpty(uuid)) {
                                    // When the file is missing or empty, the Android ID or a
                                    // random id is used instead.
                                    uuid = getUuid();
                                }

                                // This source does not complete either; the subscriber gets one
                                // value from whichever source produced it.
                                e.onNext(uuid);
                            }
                        }
                )
        )
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(
                        new io.reactivex.functions.Consumer<String>() {
                            @Override
                            public void accept(String uuid) {
                                // Both stores are rewritten on every fetch, so a value found only
                                // in the file is copied back into preferences.
                                RxFileTool.writeFileFromString(new File(DATA_PATH), uuid, false);
                                SharedPrefs.putString2("UUID_SP_KEY", uuid);

                                if (callback != null) {
                                    callback.onUuid(uuid);
                                }
                            }
                        },
                        new io.reactivex.functions.Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable e) {
                            }
                        }
                );
    }

    public static String loadOrCreateUuid() {
        Context ctx = App.getInstance().getApplicationContext();
        String uuid = RxDeviceTool.getAndroidId(ctx);

        // An empty Android ID, or that one specific value, is replaced by a random UUID with its
        // hyphens removed, which gives 32 hex characters; it changes on every call.
        if (TextUtils.isEmpty(uuid) || "9774d56d682e549c".equals(uuid)) {
            return UUID.randomUUID().toString().replace("-", "");
        }
        return uuid;
    }

}
