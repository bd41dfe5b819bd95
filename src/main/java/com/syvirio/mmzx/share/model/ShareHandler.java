package com.syvirio.mmzx.share.model;

import android.app.Activity;
import android.content.Intent;

/**
 * Shares content to one platform. The scene picks where on that platform, e.g. WeChat friend or
 * moments.
 */
public interface ShareHandler {

    void share(Activity activity, ShareContent content, int scene);

    void handleActivityResult(int requestCode, int resultCode, Intent data);
}
