/*
 * Opens a WikiBean according to its type. Entries of TYPE_DOUYA go to WikiActivity, and any other
 * type opens WebViewActivity on the Baidu Baike page for the entry, with the title appended to the
 * address as is.
 */
package app.action;

import android.content.Context;

import net.xk.douya.activity.WebViewActivity;
import net.xk.douya.activity.WikiActivity;
import net.xk.douya.bean.work.WikiBean;

/**
 * 功能: 打开百科全书
 */
public class WikiLauncher {

    public static void openWiki(Context context, WikiBean wiki) {

        if(wiki.getType() == WikiBean.TYPE_DOUYA) {
            //系统词条
            WikiActivity.start(context, wiki);
        } else {
            //用户词条
            WebViewActivity.start(context, null, "https://baike.baidu.com/item/" + wiki.getTitle());
        }
    }
}
