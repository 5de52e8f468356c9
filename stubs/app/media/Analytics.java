// Stand-in for the app's analytics start-up (app.media.Analytics), which starts TalkingData's TCAgent (plain: it only logs that it was asked).
package app.media;

import android.content.Context;
import android.util.Log;

public class Analytics {

    public static void init(Context context) {
        Log.d("Analytics", "init " + context.getPackageName());
    }
}
