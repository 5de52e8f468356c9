// Stand-in for CityPicker's CityBean (com.lljjcoder.bean.CityBean).
package com.lljjcoder.bean;

/**
 * A city picked in the city picker.
 */
public class CityBean {

    /**
     * Only a name, unlike CityPicker's CityBean, which also carries an id.
     */
    private final String name;

    public CityBean(String name) {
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
