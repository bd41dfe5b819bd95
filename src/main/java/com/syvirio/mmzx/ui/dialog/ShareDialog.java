/*
 * Bottom-aligned share sheet that sends one webpage share through WeChat or QQ. The constructor
 * inflates the layout, lets ButterKnife wire clicks through ShareDialog_ViewBinding, and sizes the
 * window. showShare builds the content and shows the dialog. A click dismisses the dialog and
 * picks a handler and an int argument by view id. The handler is kept so handleActivityResult can
 * forward results to it.
 */
package com.syvirio.mmzx.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syvirio.mmzx.R;
import com.syvirio.mmzx.share.model.ShareContentWebpage;
import com.syvirio.mmzx.share.model.ShareContent;
import com.syvirio.mmzx.share.model.ShareHandler;
import com.syvirio.mmzx.share.qq.QqShareHelper;
import com.syvirio.mmzx.wechat.WeChatShareHandler;
import com.syvirio.mmzx.util.DensityUtils;

public class ShareDialog extends Dialog {

    /**
     * Last handler chosen by onClick. It is null until a share target is clicked.
     */
    private ShareHandler shareHandler = null;
    ShareContent shareContent;
    Activity       activity;

    public ShareDialog(Activity context) {
        super(context, R.style.float_dialog);
        this.activity = context;
        setContentView(R.layout.dialog_share);
        ButterKnife.bind(this);
        setWindowLayout();
        setCanceledOnTouchOutside(false);
        init();
    }

    private void init() {

    }

    public void setWindowLayout() {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Width is the screen width less 30dp. For example, a 1080px screen at 3x density gives
        // 1080 - 90 = 990px.
        int screenWidth = window.getWindowManager().getDefaultDisplay().getWidth();
        lp.width = screenWidth - DensityUtils.dp2px(getContext(), 30.0F);
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
    }

    @OnClick
    public void onClick(View view) {
        dismiss();
        // Dismiss comes first, so the dialog closes for every bound view. That includes the cancel
        // view, which matches no case.
        switch (view.getId()) {
            case R.id.tv_share_wx_friend:
                shareHandler = new WeChatShareHandler(activity);
                shareHandler.share(activity, shareContent, 0);
                break;
            case R.id.tv_share_qq_friend:
                shareHandler = new QqShareHelper(activity);
                shareHandler.share(activity, shareContent,1);
                break;
            case R.id.tv_share_wx_cycle:
                shareHandler = new WeChatShareHandler(activity);
                shareHandler.share(activity, shareContent, 1);
                break;
            case R.id.tv_share_qq_zong:
                shareHandler = new QqShareHelper(activity);
                shareHandler.share(activity, shareContent,0);
                break;
        }
    }

    public void showShare(String title, String description, String url, String imageUrl) {
        // Content is built only on the first call. Later calls reuse it and ignore their new
        // arguments.
        if(shareContent == null)
            shareContent = new ShareContentWebpage(title, description, url, imageUrl);
        show();
    }
    public void handleActivityResult(int requestCode, int resultCode, Intent data){
        // Does nothing until a share target has been clicked.
        if(shareHandler!= null)
        shareHandler.handleActivityResult(requestCode, resultCode, data);
    }

}
