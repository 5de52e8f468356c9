/*
 * Click-handling base for publish-screen binders; it stores only the context, and subclasses use
 * the binding inside their own constructors.
 */
package app.publish;

import android.content.Context;
import android.view.View;

import net.xk.douya.databinding.ActivityPublishBinding;

public abstract class PublishBinder<T> implements View.OnClickListener {

    public Context context;

    public PublishBinder(Context context, ActivityPublishBinding binding) {
        this.context = context;
    }
}
