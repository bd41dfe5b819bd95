/*
 * Gson-filled contact card for one matched sale, holding phone, name, header, company and an id,
 * with read-only getters.
 */
package com.syvirio.mmzx.data.model2;

public class MatchSaleInfo {

  String phone;
  String name;
  String header;
  String company;
  /**
   * The id is a String here, unlike the int id in SupplyCaseInfo.
   */
  String id;

  @Override
  public String toString() {
    return "MatchSaleInfo{" +
        "phone='" + phone + '\'' +
        ", name='" + name + '\'' +
        ", header='" + header + '\'' +
        ", company='" + company + '\'' +
        ", id='" + id + '\'' +
        '}';
  }

  public String getPhone() {
    return phone;
  }

  public String getName() {
    return name;
  }

  public String getHeader() {
    return header;
  }

  public String getCompany() {
    return company;
  }

  public String getId() {
    return id;
  }


}
