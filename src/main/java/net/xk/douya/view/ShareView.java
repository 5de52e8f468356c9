/*
 * Builds a poster of a work for sharing: title, up to three material names, body text, cover, up
 * to three step images, a QR code for the work and the sharer's nick. The constructor fixes the
 * image sizes from the screen width. bindDetail fills the text and then starts the image loads.
 * Each load that finishes, whether it succeeds or fails, is counted, and when the count reaches
 * the total a ShareViewLoadEvent is posted, so a listener can call getSnapShot to render the view
 * into a bitmap.
 */
package net.xk.douya.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import app.config.AppGlobals;
import app.config.DownloadUrls;
import app.event.ShareViewLoadEvent;
import app.media.DateUtils;
import app.media.DensityUtil;
import app.media.ListUtils;
import app.media.QrCodeGenerator;
import app.route.ImageInfo;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import net.xk.douya.R;
import net.xk.douya.bean.work.StepBean;
import net.xk.douya.bean.work.TagBean;
import net.xk.douya.bean.work.WorkDetail;

/**
 * 分享出去的内容
 */
public class ShareView extends FrameLayout {

    public final int padding = DensityUtil.dpToPx(20F);
    /**
     * The cover spans the screen width minus padding on both sides; on a 1080 px screen at 3x
     * density, padding is 60 and the cover is 960 px.
     */
    public final int coverSize = AppGlobals.screenWidth - padding * 2;
    /**
     * The three step images share the cover width minus one padding; with a cover of 960 and
     * padding of 60, each step is (960 - 60) / 3 = 300 px, and integer division drops any
     * remainder.
     */
    public final int stepSize = (coverSize - padding) / 3;
    public final int barcodeSize = DensityUtil.dpToPx(80F);

    /**
     * Both counters are reset in loadStepImages and compared in onResourceReady.
     */
    public int totalImageCount;//总图片数量
    public int loadedImageCount;//完成加载图片的数量

    public TextView titleView;
    public TextView materialView;
    public TextView contentView;
    public ImageView coverView;
    public View stepContainer;
    public ImageView step1View;
    public ImageView step2View;
    public ImageView step3View;
    public ImageView barcodeView;
    public TextView nickView;


    public ShareView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayoutSizes(context, attrs);
    }

    //重新设定图片的尺寸
    public final void initLayoutSizes(Context context, AttributeSet attrs) {
        // Inflation comes first because the params changed below belong to the inflated views.
        inflateViews(context, attrs);
        // The cast needs the cover and step views to sit in LinearLayouts; otherwise it throws
        // ClassCastException.
        LinearLayout.LayoutParams coverParams = (LinearLayout.LayoutParams) coverView.getLayoutParams();
        // The params are changed in place during construction, before the view is ever laid out,
        // so the new sizes apply on its first layout.
        coverParams.height = coverParams.width = coverSize;

        LinearLayout.LayoutParams step1Params = (LinearLayout.LayoutParams) step1View.getLayoutParams();
        step1Params.height = step1Params.width = stepSize;

        LinearLayout.LayoutParams step2Params = (LinearLayout.LayoutParams) step2View.getLayoutParams();
        step2Params.height = step2Params.width = stepSize;

        LinearLayout.LayoutParams step3Params = (LinearLayout.LayoutParams) step3View.getLayoutParams();
        step3Params.height = step3Params.width = stepSize;
    }

    public final void inflateViews(Context context, AttributeSet attrs) {
        // With this view as root, inflate attaches the layout's content as children of this
        // FrameLayout.
        inflate(context, R.layout.view_share, this);
        titleView = findViewById(R.id.tv_share_title);
        materialView = findViewById(R.id.tv_share_material);
        contentView = findViewById(R.id.tv_share_content);
        coverView = findViewById(R.id.iv_share_cover);
        stepContainer = findViewById(R.id.container_step);
        step1View = findViewById(R.id.iv_step1);
        step2View = findViewById(R.id.iv_step2);
        step3View = findViewById(R.id.iv_step3);
        barcodeView = findViewById(R.id.iv_barcode);
        nickView = findViewById(R.id.tv_share_nick);
    }

    public void bindDetail(WorkDetail detail) {
        // With empty content, the title is a fixed label plus the formatted creation date and the
        // body is a fixed text; otherwise the content serves as both title and body.
        if (TextUtils.isEmpty(detail.getContent())) {
            titleView.setText("逗芽日记 " + DateUtils.formatDate(detail.getCreateTime()));
        } else {
            titleView.setText(detail.getContent());
        }
        String detailContent = TextUtils.isEmpty(detail.getContent()) ?
                "很久很久以前，当你父母还是孩子的时候，当人们没有智能手机，平板电脑，任何应用程序及电视频道的时候...\n生活依然充满乐趣！ 因为..." :
                detail.getContent();
        // A fixed download prompt always follows the body after a blank line.
        detailContent += "\n\n下载\"逗芽陪伴\"APP，发现更多好玩";
        contentView.setText(detailContent);

        List<TagBean> materials = detail.getMaterials();
        if (!ListUtils.isEmpty(materials)) {
            StringBuilder stringBuilder = new StringBuilder();
            int index = 0;
            for (TagBean bean : materials) {
                stringBuilder.append(bean.getName()).append("   ");
                // The pre-increment stops the loop after the third name, so five materials give "a
                // b   c   ", each name followed by three spaces.
                if (++index > 2) {
                    break;
                }
            }
            materialView.setText(stringBuilder.toString());
        } else {
            materialView.setVisibility(GONE);
        }

        // The QR code holds the download URL with the work id as its data parameter, drawn
        // barcodeSize pixels square.
        String barcodeUrl = DownloadUrls.DOWNLOAD_APP_URL + "type=work&data=" + detail.getId();
        Bitmap bitmap = QrCodeGenerator.createQrCode(barcodeUrl, barcodeSize, barcodeSize);
        barcodeView.setImageBitmap(bitmap);

        // A space follows each character of the logged-in user's nick plus the two-character
        // suffix; a three-character nick gives five characters and ten chars in all.
        StringBuilder nickBuilder = new StringBuilder(AppGlobals.loginUser.getNick() + "推荐");
        StringBuilder nickBuilderBlank = new StringBuilder();
        for (int index = 0; index < nickBuilder.length(); index += 1) {
            nickBuilderBlank.append(nickBuilder.charAt(index));
            nickBuilderBlank.append(" ");
        }
        nickView.setText(nickBuilderBlank.toString());

        // Image loading starts last, after all text is set.
        loadStepImages(detail);
    }

    public Bitmap getSnapShot() {
        // RGB_565 has no alpha channel. The view must already be laid out, because createBitmap
        // throws when its width or height is zero.
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        draw(canvas);
        return bitmap;
    }

    public final void loadImageTask(ImageInfo imageInfo) {
        Glide.with(getContext()).load(imageInfo.url).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // A failed image counts as done, so sharing goes on without it.
                return onResourceReady(null, model, target, null, isFirstResource);
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // Every finished load is counted, and the event is posted once the count reaches
                // the total.
                loadedImageCount++;
                if (loadedImageCount >= totalImageCount) {
                    EventBus.getDefault().post(new ShareViewLoadEvent());
                }
                // Returning false on both paths keeps Glide's normal handling, so the drawable is
                // set on success and error handling runs on failure.
                return false;
            }
        }).into(imageInfo.imageView);
    }

    public final void loadStepImages(WorkDetail detail) {
        List<ImageInfo> imageList = new ArrayList<>();

        // The cover always uses the first picture, so getPics() must not be empty.
        imageList.add(new ImageInfo(detail.getPics().get(0).getMediumUrl(), coverView));

        List<StepBean> stepBeans = detail.getSteps();
        // Without steps, the whole step row is hidden and only the cover counts; two steps give a
        // total of 3, and step3View gets no image.
        if (ListUtils.isEmpty(stepBeans)) {
            stepContainer.setVisibility(GONE);
        } else {
            imageList.add(new ImageInfo(stepBeans.get(0).getPic().getMediumUrl(), step1View));

            if (stepBeans.size() > 1) {
                imageList.add(new ImageInfo(stepBeans.get(1).getPic().getMediumUrl(), step2View));
            }

            if (stepBeans.size() > 2) {
                imageList.add(new ImageInfo(stepBeans.get(2).getPic().getMediumUrl(), step3View));
            }
        }

        // The counters are set before any load starts, so a load that finishes at once compares
        // against the right total.
        totalImageCount = imageList.size();
        loadedImageCount = 0;
        // With no scheduler given, subscribe runs doOnNext for each entry at once on the calling
        // thread, starting one Glide request per image.
        Observable.fromIterable(imageList).doOnNext(new Consumer<ImageInfo>() {
            @Override
            public void accept(ImageInfo imageInfo) {
                loadImageTask(imageInfo);
            }
        }).subscribe();
    }

}
