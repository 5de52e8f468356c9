// Stand-in for CityPicker's JDCityConfig (com.lljjcoder.style.cityjd.JDCityConfig).
package com.lljjcoder.style.cityjd;

/**
 * Picker settings: which levels are picked.
 */
public class JDCityConfig {

    public enum ShowType {
        PRO_CITY_DIS
    }

    /** The picker always picks province, city and district, so the type is not kept. */
    public void setShowType(ShowType showType) {
    }

    public static class Builder {

        public JDCityConfig build() {
            return new JDCityConfig();
        }
    }
}
