// Stand-in for CityPicker's ProvinceBean (com.lljjcoder.bean.ProvinceBean).
package com.lljjcoder.bean;

/**
 * A province picked in the city picker.
 */
public class ProvinceBean {

    /**
     * Only a name, unlike CityPicker's ProvinceBean, which also carries an id and its cities.
     */
    private final String name;

    public ProvinceBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
