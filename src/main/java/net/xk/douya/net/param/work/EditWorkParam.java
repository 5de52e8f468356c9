/*
 * Has the same shape as AddWorkParam and also sends a WorkDTO through RequestBodyParam, but to
 * work/edit with code 1105; only the path and the code differ.
 */
package net.xk.douya.net.param.work;

import net.xk.douya.bean.ResultBase;
import net.xk.douya.bean.dto.WorkDTO;
import net.xk.douya.net.param.RequestBodyParam;

public class EditWorkParam extends RequestBodyParam {
    public EditWorkParam(WorkDTO workDTO) {
        super(workDTO);
    }

    @Override public Class<? extends ResultBase> clazz() { return ResultBase.class; }

    @Override public int code() { return 1105; }

    @Override public String url() { return "work/edit"; }
}
