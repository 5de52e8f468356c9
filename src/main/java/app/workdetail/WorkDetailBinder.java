/*
 * Shared base for work-detail binders. It keeps the context, view binding and presenter from
 * construction, plus workDetail, which subclasses set in bindDetail and read in their click
 * handlers.
 */
package app.workdetail;

import android.content.Context;
import android.view.View;

import net.xk.douya.bean.work.WorkDetail;
import net.xk.douya.databinding.ActivityWorkDetailBinding;
import net.xk.douya.net.NetContract;

public abstract class WorkDetailBinder implements View.OnClickListener {

    public Context context;
    public ActivityWorkDetailBinding binding;
    public NetContract.Presenter presenter;
    public WorkDetail workDetail;

    public WorkDetailBinder(Context context, ActivityWorkDetailBinding binding,
        NetContract.Presenter presenter) {
        this.context = context;
        this.binding = binding;
        this.presenter = presenter;
    }

    /**
     * Implementations store the detail in workDetail, which their click handlers need before any
     * tap.
     */
    public abstract void bindDetail(WorkDetail detail);

}
