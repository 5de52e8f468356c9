/*
 * Declares no members of its own, so it has the same members as BannerBean under a distinct type.
 */
package net.xk.douya.bean.other;

public class FlashBean extends BannerBean{
}
