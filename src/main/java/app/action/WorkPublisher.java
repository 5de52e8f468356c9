/*
 * Publishes a work's pictures through a fixed RxJava chain. On an IO thread it first resolves each
 * local picture to a file path and measures it, then switches to the main thread to change the
 * progress text, then goes back to IO to upload the top-level pictures and the step pictures.
 * Pictures that are not local are skipped at every stage. Any exception from a stage goes straight
 * to onError, so the later stages do not run. Both outcomes release MediaHandler and dismiss the
 * dialog before the callback runs, and success passes null as its data.
 */
package app.action;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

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
        Observable.just(work)//[传入作品对象]
                .observeOn(Schedulers.io())//[在分线程进行图片处理]
                .doOnNext(new Consumer<WorkDTO>() {
                    @Override
                    public void accept(WorkDTO work) throws Exception {
                        //1.本地图片转成待上传的文件（大图先压缩）
                        List<PicBean> pics = work.getPics();
                        if(!ListUtils.isEmpty(pics)) {
                            for (PicBean pic : pics ) {
                                if(!pic.isLocalPic()) {
                                    //如果为网络图片，则不需要重新上传
                                    continue;
                                }
                                // An empty resolved path aborts the whole publish with an
                                // Exception, which ends in callback.onFailure with that message.
                                String path = MediaHandler.create(pic).resolveUri(activity, pic.getUri());
                                if(TextUtils.isEmpty(path)) {
                                    throw new Exception("图片加载失败");
                                }
                                //计算图片尺寸
                                pic.calSize(activity);
                                //先记下本地文件，上传后换成网址
                                pic.setPicUrl(path);
                            }
                        }

                        //2.首张不是图片时，不保留步骤
                        if(!ListUtils.isEmpty(pics) && !pics.get(0).isImage()) {
                            // When the first picture is not an image, steps are dropped, so step
                            // handling here and in the later upload stage is skipped. A work with
                            // no pictures fails the check and keeps its steps.
                            work.setSteps(null);
                            return;
                        }
                        //3.步骤中的图片同样转成待上传的文件
                        List<StepBean> steps = work.getSteps();//图文步骤
                        // No steps means a text-only work, and there is nothing more to resolve.
                        if(ListUtils.isEmpty(steps)) return;
                        for(StepBean step : steps) {
                            // Every step must hold a non-null PicBean, since it is dereferenced
                            // without a check; its local image is resolved the same way as the
                            // top-level pictures.
                            PicBean pic = step.getPic();
                            if(!pic.isLocalPic()) continue;
                            String path = MediaHandler.create(pic).resolveUri(activity, pic.getUri());
                            if(TextUtils.isEmpty(path)) {
                                throw new Exception("图片加载失败");
                            }
                            pic.calSize(activity);
                            pic.setPicUrl(path);
                        }
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<WorkDTO>() {
                    @Override
                    public void accept(WorkDTO work) {
                        // Runs on the main thread because it touches the dialog, switching its
                        // text from the compression message to the upload message.
                        activity.showProgressDialogById(R.string.pic_uploading);
                    }
                })
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<WorkDTO>() {
                    @Override
                    public void accept(WorkDTO work) {
                        //上传图片，picUrl 换成网址
                        List<PicBean> pics = work.getPics();
                        // Uploads run one after another on the IO thread, and any exception thrown
                        // by upload stops the chain at that picture.
                        if(ListUtils.isEmpty(pics)) return;//作品没有图片
                        for (PicBean pic : pics ) {
                            if(!pic.isLocalPic()) {
                                //如果为网络图片，则不需要重新上传
                                continue;
                            }
                            MediaHandler.create(pic).upload(pic, activity);
                        }
                    }
                })
                .doOnNext(new Consumer<WorkDTO>() {
                    @Override
                    public void accept(WorkDTO work) {
                        List<StepBean> steps = work.getSteps();
                        if(ListUtils.isEmpty(steps)) return;//文字作品
                        for(StepBean step : steps) {
                            PicBean pic = step.getPic();
                            // Only local step pictures are uploaded. When steps were set to null
                            // earlier, this stage returns at once.
                            if(!pic.isLocalPic()) continue;
                            //上传步骤图片
                            MediaHandler.create(pic).upload(pic, activity);
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WorkDTO>() {
                    // Nothing is done per item; completion alone signals success.
                    @Override
                    public void onNext(WorkDTO work) {
                    }

                    // Called on the thread that calls publishWork, before any stage is scheduled,
                    // so the first dialog shows immediately.
                    @Override
                    public void onSubscribe(Disposable d) {
                        //显示进度对话框
                        activity.showProgressDialogById(R.string.pic_zipping);
                    }

                    @Override
                    public void onComplete() {
                        // MediaHandler.release runs on both the success and the error path, before
                        // the dialog is dismissed and the callback fires.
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
