/*
 * Holds cached app configuration in a single enum instance backed by SharedPrefs. saveDictionary
 * writes the flash-screen JSON and the gift table to prefs and sets the hot-search tag in
 * AppGlobals, and the getters read cached values back. The gift table is rebuilt in memory on save
 * and otherwise loaded lazily from prefs. The flash screen is only loaded by init, so
 * getFlashScreen returns null until init has run.
 */
package app.config;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.internal.LinkedTreeMap;

import android.text.TextUtils;

import app.media.ListUtils;
import app.media.SharedPrefs;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.xk.douya.bean.gift.GiftBean;
import net.xk.douya.bean.other.DictionaryBean;
import net.xk.douya.bean.other.FlashBean;
import net.xk.douya.bean.result.DictionaryResult;
import net.xk.douya.bean.result.GiftTable;

public enum  AppCache {

    INSTANCE;

    public GiftTable giftTable;
    public FlashBean flashScreen;


    /**
     * Loads only once: later calls return the cached table even if prefs change, unless
     * saveDictionary replaces it.
     */
    public GiftTable getGiftTable() {
        if(giftTable == null) {
            String giftJson = SharedPrefs.getString2("gift.items", "");
            if(!TextUtils.isEmpty(giftJson)) {
                Gson gson = new Gson();
                giftTable = gson.fromJson(giftJson, GiftTable.class);
            } else {
                giftTable = new GiftTable();
            }
        }
        return giftTable;
    }

    public FlashBean getFlashScreen() {
        return flashScreen;
    }

    public void init() {
        loadFlashScreen();
    }

    /**
     * Bad JSON and an empty string both leave a new empty FlashBean, so after init flashScreen is
     * never null.
     */
    private void loadFlashScreen() {
        Gson gson = new Gson();
        String screenJson = SharedPrefs.getString2("flash.screen", "");
        try {
            //防止报错
            if (!TextUtils.isEmpty(screenJson)) {
                flashScreen = gson.fromJson(screenJson, FlashBean.class);
            }
        } catch (JsonSyntaxException e) {
            flashScreen = new FlashBean();
            e.printStackTrace();
        }
        if(flashScreen == null) {
            flashScreen = new FlashBean();
        }
    }

    /**
     * Each entry is handled on its own: any exception, such as a failed cast, skips only that key
     * and the loop moves on.
     */
    public void saveDictionary(DictionaryResult result) {

        List<DictionaryBean> beans = result.getData();
        if(beans == null) return;
        //保存
        for(DictionaryBean bean : beans) {
            //存放配置
            String key = bean.getKey();
            try {
                Object obj = bean.getValues();

                // Only prefs are updated here, so the in-memory flashScreen changes on the next
                // init; a null value stores an empty string.
                if("flash.screen".equals(key)) {
                    //开屏广告
                    if(obj == null) {
                        SharedPrefs.putString2("flash.screen", "");
                        continue;
                    }
                    String json = (String) obj;
                    SharedPrefs.putString2("flash.screen", json);
                }
                else if ("gift.items".equals(key)) {
                    //礼物表
                    //缓存礼物列表
                    List<GiftBean> giftBeans = new ArrayList<>();
                    giftTable = new GiftTable();
                    giftTable.setGiftItems(giftBeans);
                    // The raw value is a list of string-keyed maps whose numbers arrive as Double,
                    // so id and price are cast to Double and truncated with intValue; for example,
                    // 12.0 becomes 12.
                    List<LinkedTreeMap> giftMaps = (List<LinkedTreeMap>) obj;
                    for(LinkedTreeMap giftMap : giftMaps) {
                        GiftBean giftBean = new GiftBean();
                        // Unknown keys are ignored, and a missing key leaves that GiftBean field
                        // at its default.
                        for(String k: (Set<String>) giftMap.keySet()) {
                            if("id".equals(k)) {
                                giftBean.setId(((Double) giftMap.get(k)).intValue());
                            }
                            else if("giftName".equals(k)) {
                                giftBean.setGiftName((String) giftMap.get(k));
                            }
                            else if("picUrl".equals(k)) {
                                giftBean.setPicUrl((String) giftMap.get(k));
                            }
                            else if("price".equals(k)) {
                                giftBean.setPrice(((Double) giftMap.get(k)).intValue());
                            }
                        }
                        giftBeans.add(giftBean);
                    }
                    // An empty gift list still replaces the in-memory table but leaves the stored
                    // JSON unchanged.
                    if(!ListUtils.isEmpty(giftTable.getGiftItems())) {
                        Gson gson = new Gson();
                        String json = gson.toJson(giftTable, GiftTable.class);
                        SharedPrefs.putString2("gift.items", json);
                    }
                }
                else if("hot.search".equals(key)) {
                    //热搜标签
                    AppGlobals.defaultTag = (String) obj;
                }
            } catch (Exception e) {

            }


        }
    }


}
