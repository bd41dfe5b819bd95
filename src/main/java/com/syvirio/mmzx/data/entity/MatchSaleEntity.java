/*
 * Gson target for one page of matched sale contacts: total_count, matches_num and push_data map
 * onto the annotated fields, and token and page use their own names.
 */
package com.syvirio.mmzx.data.entity;

import com.google.gson.annotations.SerializedName;
import com.syvirio.mmzx.data.model2.MatchSaleInfo;

import java.util.List;

public class MatchSaleEntity {

  @SerializedName(value = "total_count")
  int totalCount;
  @SerializedName(value = "matches_num")
  int matchesNum;
  String token;
  int page;
  @SerializedName(value = "push_data")
  List<MatchSaleInfo> pushData;

  @Override
  public String toString() {
    // The printed labels payTotal and latentTotal show totalCount and matchesNum.
    return "MatchSaleEntity{" +
        "payTotal=" + totalCount +
        ", latentTotal=" + matchesNum +
        ", token='" + token + '\'' +
        ", page=" + page +
        ", pushData=" + pushData +
        '}';
  }

  public int getMatchesNum() {
    return matchesNum;
  }

  public List<MatchSaleInfo> getPushData() {
    return pushData;
  }
}
