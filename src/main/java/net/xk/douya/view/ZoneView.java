/*
 * Shows a dialling code with a leading plus and remembers the bare code, starting at 86.
 */
package net.xk.douya.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.xk.douya.R;
import net.xk.douya.bean.other.ZoneBean;

/**
 * 手机区号栏：显示 "+区号"，默认 86；PhoneInput 点击它打开 ZoneActivity
 */
public class ZoneView extends LinearLayout {

    public TextView zoneText;
    public String zoneCode = "86";

    public ZoneView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_zone, this, true);
        zoneText = findViewById(R.id.tv_zone);
        setZone(zoneCode);
    }

    public void setZone(ZoneBean zone) {
        // zone must not be null; its code goes through the String overload.
        setZone(zone.getCode());
    }

    public void setZone(String code) {
        zoneCode = code;
        // The plus is added only to the display, so getZoneCode returns "86", not "+86".
        zoneText.setText("+" + code);
    }

    public String getZoneCode() {
        return zoneCode;
    }
}
