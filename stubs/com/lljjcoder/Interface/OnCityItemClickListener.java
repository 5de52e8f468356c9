// Stand-in for CityPicker's OnCityItemClickListener (com.lljjcoder.Interface.OnCityItemClickListener).
package com.lljjcoder.Interface;

import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;

/**
 * Told of the picked place, or that the picker was cancelled.
 */
public abstract class OnCityItemClickListener {

    /** district is null when the picker shows provinces and cities only. */
    public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
    }

    public void onCancel() {
    }
}
