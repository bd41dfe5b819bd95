package com.syvirio.mmzx;

import android.content.Context;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import cn.jpush.android.api.JPushInterface;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;
import com.syvirio.mmzx.data.chat.ChatMessageDispatcher;
import com.syvirio.mmzx.injection.AppComponent;
import com.syvirio.mmzx.injection.DaggerAppComponent;
import com.syvirio.mmzx.listener.ConnectionListener;
import com.syvirio.mmzx.message.MessageReceiver;
import com.syvirio.mmzx.ui.GlideHelper;
import com.syvirio.mmzx.util.AppUtils;
import com.umeng.commonsdk.UMConfigure;

/**
 * Application entry point. It sets up injection, the event bus index, and the chat, push and
 * analytics SDKs.
 */
public class MmzxAppliction extends dagger.android.support.DaggerApplication {
    public static boolean enabled = true;
    dagger.Lazy<ChatMessageDispatcher> dataCallback;
    dagger.Lazy<ConnectionListener> cacheCallback;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        android.support.multidex.MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // When this check returns true, the rest of onCreate is skipped, including push init.
        if (!com.squareup.leakcanary.LeakCanary.isInAnalyzerProcess(this)) {
            // Chat, event bus, the local receiver and analytics start only in the main process.
            // Push init below runs in every process that passes the first check.
            if (AppUtils.isMainProcess(this)) {
                timber.log.Timber.e("tag process %s in main", AppUtils.getProcessName(this));
                org.greenrobot.eventbus.EventBus.builder().addIndex(new MmzxEventBusIndex()).installDefaultEventBus();
                initChatSdk();

                IntentFilter filter = new IntentFilter();
                filter.addAction("message_received");
                filter.addAction("message_cmd_received");
                // Senders must broadcast these exact action strings through LocalBroadcastManager,
                // or MessageReceiver never sees them.
                LocalBroadcastManager.getInstance(this).registerReceiver(new MessageReceiver(), filter);

                UMConfigure.init(this, "", com.meituan.android.walle.WalleChannelReader.getChannel(this), 1, null);
                UMConfigure.setLogEnabled(false);
            }
            JPushInterface.init(this);
        }
    }


    @Override
    protected dagger.android.AndroidInjector<? extends dagger.android.support.DaggerApplication> applicationInjector() {
        AppComponent appComponent = DaggerAppComponent.builder().application(this).build();
        appComponent.inject(this);
        return appComponent;
    }

    private void initChatSdk() {
        EMOptions options = new EMOptions();

        options.setAutoLogin(true);

        EMClient.getInstance().init(this, options);
        EMClient.getInstance().setDebugMode(false);

        // dataCallback and cacheCallback must already be assigned through AppCallbackSetter, or
        // get() throws NullPointerException here.
        EMClient.getInstance().chatManager().addMessageListener(dataCallback.get());
        EMClient.getInstance().chatManager().addConversationListener(dataCallback.get());
        EMClient.getInstance().addConnectionListener(cacheCallback.get());

    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        GlideHelper.getGlideManager(this).onTrimMemory(level);
    }
}
