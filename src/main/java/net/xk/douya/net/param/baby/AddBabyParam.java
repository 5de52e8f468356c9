/*
 * Carries a baby's id, avatar, name, sex and birthday for the /baby/add path, with the number
 * 1501. Only the plain ResultBase is named as its result class, so no payload type beyond the base
 * is expected.
 */
package net.xk.douya.net.param.baby;

import net.xk.douya.bean.ResultBase;
import net.xk.douya.net.param.IParam;

/**
 * 添加宝宝
 */
public class AddBabyParam implements IParam {
    private int babyId;
    private String avatar;
    private String babyName;
    private int sex;
    private String birthday;

    public AddBabyParam(int babyId, String avatar, String babyName, int sex, String birthday) {
        this.babyId = babyId;
        this.avatar = avatar;
        this.babyName = babyName;
        this.sex = sex;
        this.birthday = birthday;
    }

    @Override
    public Class<? extends ResultBase> clazz() {
        return ResultBase.class;
    }

    @Override
    public int code() {
        return 1501;
    }

    @Override
    public String url() {
        return "/baby/add";
    }
}
