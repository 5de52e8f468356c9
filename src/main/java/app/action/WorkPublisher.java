package app.action;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import b.a.k;

import app.config.ResultCallback;
import app.media.ListUtils;
import app.media.MediaHandler;

import java.util.List;

import net.xk.douya.R;
import net.xk.douya.activity.BaseActivity;
import net.xk.douya.activity.PublishShuoShuoActivity;
import net.xk.douya.bean.dto.WorkDTO;
import net.xk.douya.bean.work.PicBean;
import net.xk.douya.bean.work.StepBean;

public class WorkPublisher {

    public static void openPublishShuoShuo(Context context) {
        Intent intent = new Intent(context, PublishShuoShuoActivity.class);
        context.startActivity(intent);
    }


    /**
     * 发布作品
     * @param activity
     * @param work  将要发布的作品
     * @param callback  结果回调
     */
    public static void publishWork(final BaseActivity activity, WorkDTO work, @NonNull final ResultCallback callback) {
        b.a.f_2.C(work)//[传入作品对象]
                .F(b.a.u.a_2.b())//[在分线程进行图片处理]
                .p(new b.a.q.c_2<WorkDTO>() {
                    @Override
                    public void accept(WorkDTO work) throws Exception {
                        //1.设置文件永久性链接
                        List<PicBean> pics = work.getPics();
                        if(!ListUtils.isEmpty(pics)) {
                            for (PicBean pic : pics ) {
                                if(!pic.isLocalPic()) {
                                    //如果为网络图片，则不需要重新上传
                                    continue;
                                }
                                String path = MediaHandler.create(pic).upload(activity, pic.getUri());
                                if(TextUtils.isEmpty(path)) {
                                    throw new Exception("图片加载失败");
                                }
                                //计算图片尺寸
                                pic.calSize(activity);
                                //设置永久性链接
                                pic.setPicUrl(path);
                            }
                        }

                        //2.首张不是图片时，不保留步骤
                        if(!work.getPics().get(0).isImage()) {
                            work.setSteps(null);
                            return;
                        }
                        //3.设置步骤中的图片永久性链接
                        List<StepBean> steps = work.getSteps();//图文步骤
                        if(ListUtils.isEmpty(steps)) return;
                        for(StepBean step : steps) {
                            PicBean pic = step.getPic();
                            if(!pic.isLocalPic()) continue;
                            String path = MediaHandler.create(pic).upload(activity, pic.getUri());
                            pic.calSize(activity);
                            pic.setPicUrl(path);
                        }
                    }
                }).F(b.a.n.b.a_2.a())
                .p(new b.a.q.c_2<WorkDTO>() {
                    @Override
                    public void accept(WorkDTO work) {
                        activity.showProgressDialogById(R.string.pic_uploading);
                    }
                })
                .F(b.a.u.a_2.b())
                .p(new b.a.q.c_2<WorkDTO>() {
                    @Override
                    public void accept(WorkDTO work) {
                        //图片压缩
                        List<PicBean> pics = work.getPics();
                        if(ListUtils.isEmpty(pics)) return;//作品没有图片
                        for (PicBean pic : pics ) {
                            if(!pic.isLocalPic()) {
                                //如果为网络图片，则不需要重新上传
                                continue;
                            }
                            MediaHandler.create(pic).prepare(pic, activity);
                        }
                    }
                })
                .p(new b.a.q.c_2<WorkDTO>() {
                    @Override
                    public void accept(WorkDTO work) {
                        List<StepBean> steps = work.getSteps();
                        if(ListUtils.isEmpty(steps)) return;//文字作品
                        for(StepBean step : steps) {
                            PicBean pic = step.getPic();
                            if(!pic.isLocalPic()) continue;
                            //压缩图片
                            MediaHandler.create(pic).prepare(pic, activity);
                        }
                    }
                })
                .P(b.a.u.a_2.b())
                .F(b.a.n.b.a_2.a())
                .b(new k<WorkDTO>() {
                    @Override
                    public void c(WorkDTO work) {
                    }

                    @Override
                    public void f(b.a.o.b_2 d) {
                        //显示进度对话框
                        activity.showProgressDialogById(R.string.pic_zipping);
                    }

                    @Override
                    public void a() {
                        MediaHandler.release();//释放图片
                        activity.dismissProgressDialog();
                        callback.onSuccess(null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        MediaHandler.release();
                        activity.dismissProgressDialog();
                        callback.onFailure(e.getMessage());
                    }
                });

    }
}
