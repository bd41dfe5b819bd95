package com.syvirio.mmzx.data.remote.api;

import com.syvirio.mmzx.data.model.ApiResponse;
import com.syvirio.mmzx.data.model.UserEntity;
import com.syvirio.mmzx.data.model.UserInfoByPwdEntity;

import io.a.c_2;

/**
 * Every call takes its date range as startDate/endDate strings, except getTrend, which takes only
 * a start date and a statusSynced string.
 */
public interface OrderApi {

    c_2<UserEntity> getPage(String startDate,
                                            String endDate, String status, int page);
    /**
     * Same filters as getPage, plus order and field strings; page stays an int.
     */
    c_2<UserEntity> getReport(String startDate,
                                                  String endDate,
                                                  String status,
                                                  String order,
                                                  String field, int page);
    c_2<ApiResponse> getTrend(String startDate, String statusSynced);

    c_2<UserInfoByPwdEntity> getSummary(String startDate,
                                     String endDate,
                                     String status,
                                     String order,
                                     String field);

    c_2<UserInfoByPwdEntity> getStatistic(String startDate,
                                                String endDate,
                                                String field);

    /**
     * limit is passed as an int, unlike the string filters elsewhere.
     */
    c_2<UserInfoByPwdEntity> getRanking(String startDate,
                                        String endDate,
                                        int limit);
}
