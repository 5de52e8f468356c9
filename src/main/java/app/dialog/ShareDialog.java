/*
 * Bottom-anchored dialog with three share targets backed by ShareSDK. onCreate sets the layout and
 * then calls initViews, which stretches the window across the bottom and wires the three targets
 * to onClick. The first target shares only the bitmap set through setShareImage, as an image. The
 * other two share a web-page post built from the work's title, content, that bitmap and a fixed
 * page under the API base URL.
 */
package app.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import app.config.ApiConfig;
import app.media.ListUtils;

import net.xk.douya.R;
import net.xk.douya.bean.work.WorkDetail;

public class ShareDialog extends AlertDialog implements View.OnClickListener {
	public WorkDetail workDetail;
	public Bitmap shareImage;

	public ShareDialog(Context context, WorkDetail detail) {
		super(context, R.style.ShareDialog);
		this.workDetail = detail;
	}

	/**
	 * Must run after setContentView, because the target views are looked up in the inflated
	 * layout.
	 */
	public final void initViews() {
		Window window = getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		params.width = WindowManager.LayoutParams.MATCH_PARENT;
		params.height = WindowManager.LayoutParams.WRAP_CONTENT;
		params.gravity = Gravity.BOTTOM;
		window.setAttributes(params);
		View wechatView = findViewById(R.id.wechat);
		View momentsView = findViewById(R.id.moments);
		View qqView = findViewById(R.id.qq);
		wechatView.setOnClickListener(this);
		momentsView.setOnClickListener(this);
		qqView.setOnClickListener(this);
	}


	/**
	 * Both share methods read this field at click time, so it must be set before a target is
	 * tapped for the share to carry an image.
	 */
	public void setShareImage(Bitmap bitmap) {
		this.shareImage = bitmap;
	}

	public final void shareToPlatform(String platformName) {
		// Nothing is shared when the work has no pictures, even though the post uses shareImage
		// rather than those pictures.
		if (ListUtils.isEmpty(workDetail.getPics())) return;
		Platform.ShareParams params = new Platform.ShareParams();
		params.setTitle(workDetail.getTitle());
		params.setText(workDetail.getContent());
		params.setImageData(shareImage);
		params.setUrl(ApiConfig.BASE_URL + "about");
		// web page share type
		params.setShareType(4);
		Platform platform = ShareSDK.getPlatform(platformName);
		platform.share(params);
	}

	public final void shareToWechat() {
		Platform.ShareParams params = new Platform.ShareParams();
		params.setImageData(shareImage);
		params.setShareType(Platform.SHARE_IMAGE);
		Platform platform = ShareSDK.getPlatform(Wechat.NAME);
		platform.share(params);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_share);
		initViews();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.wechat:
				shareToWechat();
				break;
			case R.id.moments:
				shareToPlatform(WechatMoments.NAME);
				break;
			case R.id.qq:
				shareToPlatform(QQ.NAME);
				break;
			default:
				break;
		}
	}

}
