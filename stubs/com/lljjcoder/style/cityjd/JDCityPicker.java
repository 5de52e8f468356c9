// Stand-in for CityPicker's JDCityPicker (com.lljjcoder.style.cityjd.JDCityPicker).
package com.lljjcoder.style.cityjd;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;

/**
 * Picks a place from a small built-in list with one list dialog per level: province, city, then
 * district. The last pick calls onSelected; cancelling a dialog calls onCancel.
 */
public class JDCityPicker {

    /** Each province: its name, then per city {city name, districts...}. */
    private static final String[][][] PLACES = {
            {{"北京市"}, {"北京市", "东城区", "西城区", "朝阳区", "海淀区"}},
            {{"上海市"}, {"上海市", "黄浦区", "徐汇区", "浦东新区"}},
            {{"广东省"}, {"广州市", "天河区", "越秀区", "海珠区"}, {"深圳市", "南山区", "福田区", "宝安区"}},
            {{"浙江省"}, {"杭州市", "西湖区", "上城区", "滨江区"}, {"宁波市", "海曙区", "鄞州区"}},
            {{"四川省"}, {"成都市", "锦江区", "武侯区", "青羊区"}}
    };

    private Context context;
    private OnCityItemClickListener listener;

    public void init(Context context) {
        this.context = context;
    }

    /**
     * The config is ignored here, while the library's picker keeps it to decide which levels it
     * shows.
     */
    public void setConfig(JDCityConfig config) {
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Offers only the five built-in provinces, one AlertDialog per level, unlike the library,
     * which loads its full bundled place list into one tabbed popup.
     */
    public void showCityPicker() {
        String[] provinces = new String[PLACES.length];
        for (int i = 0; i < PLACES.length; i++) {
            provinces[i] = PLACES[i][0][0];
        }
        show("选择省份", provinces, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                showCities(which);
            }
        });
    }

    private void showCities(final int province) {
        final String[][] cities = PLACES[province];
        String[] names = new String[cities.length - 1];
        for (int i = 1; i < cities.length; i++) {
            names[i - 1] = cities[i][0];
        }
        show("选择城市", names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                showDistricts(province, which + 1);
            }
        });
    }

    private void showDistricts(final int province, final int city) {
        String[] districts = new String[PLACES[province][city].length - 1];
        System.arraycopy(PLACES[province][city], 1, districts, 0, districts.length);
        show("选择区县", districts, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                selected(province, city, which + 1);
            }
        });
    }

    private void selected(int province, int city, int district) {
        if (listener != null) {
            listener.onSelected(new ProvinceBean(PLACES[province][0][0]),
                    new CityBean(PLACES[province][city][0]),
                    new DistrictBean(PLACES[province][city][district]));
        }
    }

    private void show(String title, String[] items, DialogInterface.OnClickListener onItem) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setItems(items, onItem)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        cancelled();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        cancelled();
                    }
                })
                .show();
    }

    private void cancelled() {
        if (listener != null) {
            listener.onCancel();
        }
    }
}
