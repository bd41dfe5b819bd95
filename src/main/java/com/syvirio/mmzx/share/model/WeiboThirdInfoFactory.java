package com.syvirio.mmzx.share.model;

import com.syvirio.mmzx.wechat.WechatTokenInfo;
import com.syvirio.mmzx.wechat.WechatUserInfo;

/**
 * Makes the sign-in result from WeChat's token and user info: the open id is the account's id.
 */
public class WeiboThirdInfoFactory {

    public ThirdInfo createThirdInfo(WechatTokenInfo tokenInfo, WechatUserInfo userInfo) {
        return new ThirdInfo(tokenInfo.getOpenid(), userInfo.getNickname(),
                userInfo.getHeadImgUrl(), tokenInfo.getUnionid());
    }
}
