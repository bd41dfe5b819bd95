/*
 * Converts three server response entities into UserInfo objects. Each static method creates a new
 * UserInfo and copies fields into it one by one. The detail and password-login converters fill the
 * same identity fields, while the company-registration converter fills only the display fields.
 * None of them keeps state, so they can be called in any order.
 */
package com.syvirio.mmzx.data.entity;

import com.syvirio.mmzx.data.model.CompanyRegEntity;
import com.syvirio.mmzx.data.model.UserEntity;
import com.syvirio.mmzx.data.model.UserInfo;
import com.syvirio.mmzx.data.model.UserInfoByPwdEntity;
import com.syvirio.mmzx.util.ErrorUtils;

/**
 * Holds only static methods, so callers never need an instance.
 */
public final class UserInfoMapper {

  /**
   * Builds a UserInfo from the detail response. Integer.parseInt throws NumberFormatException if
   * the user id is null or not a plain decimal integer, for example "12a".
   */
  public static UserInfo fromUserEntity(UserEntity entity) {
    UserInfo user = new UserInfo();
    user.setUid(Integer.parseInt(entity.getUserId()));
    user.setAvatar(entity.getHeader());
    user.setPhone(entity.getPhone());
    user.setRole(entity.getRole());
    user.setName(entity.getName());
    user.setToken(entity.getToken());
    user.setStatus(entity.getStatus());
    user.setCredits(entity.getBeans());
    user.setAuthStatus(entity.getIsCheck());
    user.setBanlance(entity.getBalance());
    user.setCompletionRate(entity.getPerfection());
    return user;
  }

  /**
   * Same as fromUserEntity but for the password-login response. Beans and isCheck go through
   * ErrorUtils.toInt here, and balance and perfection are not copied.
   */
  public static UserInfo fromPasswordLogin(UserInfoByPwdEntity entity) {
    UserInfo user = new UserInfo();
    // Throws NumberFormatException on a null or non-numeric id, just as fromUserEntity does.
    user.setUid(Integer.parseInt(entity.getUserId()));
    user.setAvatar(entity.getHeader());
    user.setPhone(entity.getPhone());
    user.setRole(entity.getRole());
    user.setName(entity.getName());
    user.setToken(entity.getToken());
    user.setStatus(entity.getStatus());
    user.setCredits(ErrorUtils.toInt(entity.getBeans()));
    user.setAuthStatus(ErrorUtils.toInt(entity.getIsCheck()));
    return user;
  }

  /**
   * 将完成的网络请求商家数据转换成userInfo
   */
  public static UserInfo fromCompanyReg(CompanyRegEntity entity) {
    // Only avatar, name and auth status are filled. Uid, phone, role and token keep the defaults
    // of a new UserInfo.
    UserInfo user = new UserInfo();
    user.setAvatar(entity.getHeader());
    user.setName(entity.getName());
    // check goes through ErrorUtils.toInt, the same conversion that fromPasswordLogin applies to
    // isCheck.
    user.setAuthStatus(ErrorUtils.toInt(entity.getCheck()));
    return user;
  }
}
