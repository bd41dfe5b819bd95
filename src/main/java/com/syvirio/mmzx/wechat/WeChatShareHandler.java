/*
 * Builds a WeChat web-page message from ShareContent and sends it through the WeChat SDK client
 * created for the app id from ShareConfig. The thumbnail is loaded and the request sent on the
 * shared background pool, and a send that fails is reported on the UI thread. The outcome comes
 * back through WeChat's own callback activity, not through handleActivityResult.
 */
package com.syvirio.mmzx.wechat;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.syvirio.mmzx.R;
import com.syvirio.mmzx.image.BitmapUtils;
import com.syvirio.mmzx.image.ImageUtils;
import com.syvirio.mmzx.share.ShareConfig;
import com.syvirio.mmzx.share.model.ShareContent;
import com.syvirio.mmzx.share.model.ShareHandler;
import com.syvirio.mmzx.util.ThreadUtils;
import com.syvirio.mmzx.util.ToastUtil;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * Shares a web page to WeChat. Scene 1 shares to moments, any other to a friend. The page's
 * picture, read off the main thread, goes along as the thumbnail. WeChat answers through
 * WechatHandlerActivity, which posts ShareSuccessEvent when the share went through.
 */
public class WeChatShareHandler implements ShareHandler {

    /** Side of the square thumbnail in pixels; WeChat takes a thumbnail of at most 32 KB. */
    private static final int THUMB_SIZE = 100;

    /**
     * Created and registered once for each handler.
     */
    private IWXAPI api;

    public WeChatShareHandler(Activity activity) {
        String appId = ShareConfig.getInstance().getWxAppId();
        // The application context keeps the SDK client from holding on to the Activity; true asks
        // the SDK to check WeChat's signature.
        api = WXAPIFactory.createWXAPI(activity.getApplicationContext(), appId, true);
        // The app id must be registered before WeChat accepts the request.
        api.registerApp(appId);
    }

    @Override
    public void share(Activity activity, ShareContent content, int scene) {
        // Nothing can be shared without the WeChat app.
        if (!api.isWXAppInstalled()) {
            ToastUtil.showShortToast(activity.getString(R.string.share_install_wechat_tips), activity);
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = content.getUrl();
        WXMediaMessage message = new WXMediaMessage(webpage);
        message.title = content.getTitle();
        message.description = content.getDescription();
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction text comes back in WeChat's response, which lets a response be matched
        // to its request.
        req.transaction = ImageUtils.appendTimestamp("webpage");
        req.message = message;
        // For example, scene 1 shares to moments, while 0 or any other value shares to a friend.
        req.scene = scene == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        // Loading the picture needs I/O, so it runs off the main thread, and the request is sent
        // from the same pool thread once the picture is ready.
        ThreadUtils.execute(() -> {
            Bitmap picture = BitmapUtils.loadBitmap(content.getImageUrl());
            // When the picture fails to load, the page is still shared, without a thumbnail.
            if (picture != null) {
                // Cropping to 100×100 and encoding as PNG keeps the data small; thumbnail data
                // over WeChat's limit makes sendReq return false.
                message.thumbData = ImageUtils.toPngBytes(BitmapUtils.centerCrop(picture, THUMB_SIZE, THUMB_SIZE));
            }
            // False means the request never reached WeChat; a successful share is only known
            // later, from WeChat's answer.
            if (!api.sendReq(req)) {
                // A toast has to be shown from the main thread.
                activity.runOnUiThread(() ->
                        ToastUtil.showShortToast(activity.getString(R.string.share_failed), activity));
            }
        });
    }

    /**
     * Nothing to do here, since WeChat does not reply through onActivityResult.
     */
    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
