/*
 * Converts a shopping web link into an ACTION_VIEW Intent that opens the matching app through its
 * scheme. schemeOf picks the scheme from the host, and buildIntent swaps the URL's http(s) prefix
 * for it. For the three Taobao-family schemes, resolveScheme first checks which of those apps are
 * installed and falls back between them.
 */
package app.route;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.tamsiree.rxkit.RxAppTool;

/**
 * 淘宝，天猫，闲鱼，京东，拼多多的跳转路由
 */
public class SchemeRouter {
    public static String taobaoScheme = "taobao://";
    public static String tmallScheme = "tmall://";
    public static String fleamarketScheme = "fleamarket://"; // 闲鱼
    public static String jdScheme = "jd://";
    public static String pinduoduoScheme = "pinduoduo://";

    /**
     * 目标App未安装时改用已安装的天猫或淘宝，都未安装时淘宝/天猫返回null
     */
    public static String resolveScheme(Context context, String scheme) {
        boolean hasTaobao = RxAppTool.isInstallApp(context, "com.taobao.taobao");
        boolean hasTmall = RxAppTool.isInstallApp(context, "com.tmall.wireless");
        boolean hasXianyu = RxAppTool.isInstallApp(context, "com.taobao.idlefish");

        if (taobaoScheme.equals(scheme) && !hasTaobao) {
            return hasTmall ? tmallScheme : null;
        } else if (tmallScheme.equals(scheme) && !hasTmall) {
            return hasTaobao ? taobaoScheme : null;
        } else if (fleamarketScheme.equals(scheme) && !hasXianyu) {
            if(hasTmall){
                return tmallScheme;
            }
            if(hasTaobao){
                return taobaoScheme;
            }
        }

        return scheme;
    }

    /*
    taobao://item.taobao.com/item.htm?id=21807222793
    taobao://item.taobao.com/item.htm?ft=t&id=21807222793
    https://item.taobao.com/item.htm?id=21807222793
    https://item.taobao.com/item.htm?ft=t&id=21807222793
    */
    public static Intent buildIntent(Context context, String url) {
        String scheme = schemeOf(url);
        if (scheme == null) {
            return null;
        }
        // jd and pinduoduo schemes skip the install check and are used as they are.
        if (scheme.equals(taobaoScheme) || scheme.equals(tmallScheme) || scheme.equals(fleamarketScheme)) {
            scheme = resolveScheme(context, scheme);
            if (scheme == null) {
                return null;
            }
        }

        String newUrl = url.replace("http://", scheme).replace("https://", scheme);

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(newUrl));
        return intent;
    }

    public static String schemeOf(String url) {
        // A string with no scheme or authority parses without a host, so it yields null and
        // buildIntent returns null.
        String host = Uri.parse(url).getHost();
        if (host == null) {
            return null;
        }
        // market.m.taobao.com is tested before taobao.com because it also contains taobao.com;
        // containment matching also accepts any subdomain.
        if (host.contains("market.m.taobao.com")) {  // 闲鱼
            return fleamarketScheme;
        }
        if (host.contains("taobao.com")) {
            return taobaoScheme;
        }
        if (host.contains("tmall.com")) {
            return tmallScheme;
        }
        if (host.contains("jd.com")) {
            return jdScheme;
        }
        if (host.contains("yangkeduo.com")) {
            return pinduoduoScheme;
        }
        return null;
    }
}
