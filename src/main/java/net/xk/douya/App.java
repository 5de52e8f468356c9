/*
 * Application subclass that sets up process-wide services before any screen runs. A static block
 * gives every SmartRefreshLayout a default pull-down header and load-more footer, so individual
 * layouts need no setup of their own. attachBaseContext publishes the singleton and loads
 * secondary dex files. onCreate then starts the shared services and registers the updater. The
 * updater's strategy always shows its dialogs and auto-installs, and its parser turns the server's
 * JSON into the library's Update model.
 */
package net.xk.douya;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreater;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreater;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.tamsiree.rxkit.RxTool;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.multidex.MultiDex;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import app.db.UserDao;
import app.media.Analytics;
import app.net.RetrofitClient;

import org.lzh.framework.updatepluginlib.UpdateConfig;
import org.lzh.framework.updatepluginlib.base.UpdateParser;
import org.lzh.framework.updatepluginlib.base.UpdateStrategy;
import org.lzh.framework.updatepluginlib.model.Update;

import net.xk.douya.bean.other.AppUpdateBean;

public class App extends Application {

    /**
     * Assigned in attachBaseContext, so getInstance returns null only before the framework
     * attaches the base context.
     */
    public static App instance;

    public boolean initialized = false;

    public static App getInstance() {
        return instance;
    }

    /**
     * 设置默认全局刷新头
     */
    static {
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreater(new DefaultRefreshHeaderCreater() {
            @Override
            @NonNull
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                //全局设置主题颜色
                layout.setPrimaryColorsId(R.color.colorAccent);
                // Keeps the list content from sliding down with the header, so the material
                // spinner is drawn over the content instead.
                layout.setEnableHeaderTranslationContent(false);
                return new MaterialHeader(context);
            }
        });
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreater(new DefaultRefreshFooterCreater() {
            @Override
            @NonNull
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                //指定为经典Footer
                ClassicsFooter footer = new ClassicsFooter(context);
                // Translate style makes the footer move up together with the content while
                // loading, rather than sit fixed behind it.
                footer.setSpinnerStyle(SpinnerStyle.Translate);
                return footer;
            }
        });
    }

    /**
     * 初始化版本更新
     */
    public final void initUpdater() {
        UpdateConfig updater = UpdateConfig.getConfig();
        // All three answers are constant true, so for any Update the update dialog and the
        // download dialog both appear, and installation starts automatically after the download.
        updater.setUpdateStrategy(new UpdateStrategy() {
            @Override
            public boolean isAutoInstall() {
                return true;
            }

            @Override
            public boolean isShowDownloadDialog() {
                return true;
            }

            @Override
            public boolean isShowUpdateDialog(Update update) {
                return true;
            }
        });
        updater.setUpdateParser(new UpdateParser() {

            /**
             * 解析检查更新接口返回的json，解析失败时返回null
             *
             * @param json the json
             * @return 更新信息
             */
            @Override
            public Update parse(String json) {
                //解析json获取update对象
                Update update = null;
                com.google.gson.Gson gson = new com.google.gson.Gson();
                // Gson returns null for a null or empty json string, which leads to a null Update
                // below.
                AppUpdateBean appUpdateBean = gson.fromJson(json, AppUpdateBean.class);

                if (appUpdateBean != null) {
                    update = new Update();
                    //是否强制更新
                    update.setForced(appUpdateBean.isForce());
                    //APK下载地址
                    update.setUpdateUrl(appUpdateBean.getUrl());
                    //版本简介
                    update.setUpdateContent(appUpdateBean.getContent());
                    //版本号
                    update.setVersionCode(appUpdateBean.getVerCode());
                    //版本显示名称，用于对外显示
                    update.setVersionName(appUpdateBean.getVerName());
                    // Copies the server's flag for whether the user may skip this version.
                    update.setIgnore(appUpdateBean.isShowIgnore());
                }
                return update;
            }
        });
    }


    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Set here rather than in onCreate so getInstance already works for anything that runs
        // between attach and onCreate.
        instance = this;
        // MultiDex must be installed in attachBaseContext, before classes from secondary dex files
        // are loaded.
        MultiDex.install(this);
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // Setup order is analytics, then the user DAO, RxTool, the Retrofit client and the updater.
        // initUpdater runs last, after the network client is set up.
        Analytics.init(this);

        UserDao.getInstance().init(this);
        RxTool.init(this);
        RetrofitClient.getInstance().init();

        initUpdater();
    }

}
