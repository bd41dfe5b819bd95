package com.syvirio.mmzx.listener;

/**
 * The pay menu's choices: WeChat, Alipay or balance.
 */
public interface PayMenuListener {
    void payWithWechat();

    void payWithAlipay();

    void payWithBalance();
}
