/*
 * Turns a request parameter object into a string map by reflection, with one entry per instance
 * field that holds a value.
 */
package net.xk.douya.net.param;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

/**
 * 把请求参数对象转成query/field键值对
 */
public class ParamUtil {

    /**
     * The fields declared by the param's own class (not its superclasses, so a RequestBodyParam's
     * body stays out), static and null ones skipped, each value as String.valueOf.
     */
    public static Map<String, String> getMapParam(IParam param) {
        Map<String, String> map = new HashMap<>();
        for (Field field : param.getClass().getDeclaredFields()) {
            // Synthetic fields, such as an inner class's reference to its outer instance, are not
            // request data.
            if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) {
                continue;
            }
            try {
                // Lets private fields be read.
                field.setAccessible(true);
                Object value = field.get(param);
                if (value != null) {
                    // Keys are the Java field names; e.g. an int field page holding 2 becomes
                    // "page" -> "2".
                    map.put(field.getName(), String.valueOf(value));
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return map;
    }
}
