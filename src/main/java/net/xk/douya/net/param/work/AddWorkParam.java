/*
 * Creates a work by handing the WorkDTO to RequestBodyParam's constructor. The request uses path
 * work/add, code 1104 and plain ResultBase as the result type.
 */
package net.xk.douya.net.param.work;

import net.xk.douya.bean.ResultBase;
import net.xk.douya.bean.dto.WorkDTO;
import net.xk.douya.net.param.RequestBodyParam;

/**
 * @描述 新增作品
 */
public class AddWorkParam extends RequestBodyParam {
    public AddWorkParam(WorkDTO workDTO) {
        super(workDTO);
    }

    @Override public Class<? extends ResultBase> clazz() { return ResultBase.class; }

    @Override public int code() { return 1104; }

    @Override public String url() { return "work/add"; }
}
