/*
 * Venue product record that Gson fills from JSON and that Android passes between components as a
 * Parcelable. The Parcel constructor and writeToParcel share one fixed order: ten strings, then
 * the int saleRange. A new field must be added to both at the same position. The public
 * no-argument constructor lets callers build an instance through the setters before parceling it.
 */
package com.syvirio.mmzx.data.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ProductInfo implements Parcelable {

  /**
   * Reads in exactly the order writeToParcel writes. If the two orders differ, values land in the
   * wrong fields, for example the city in the phone field, and no error is raised.
   */
  protected ProductInfo(Parcel in) {
    img = in.readString();
    range_unique = in.readString();
    province = in.readString();
    phone = in.readString();
    city = in.readString();
    location_x = in.readString();
    location_y = in.readString();
    adr = in.readString();
    description = in.readString();
    rangeName = in.readString();
    // The int is read last because writeToParcel writes it last.
    saleRange = in.readInt();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(img);
    dest.writeString(range_unique);
    dest.writeString(province);
    dest.writeString(phone);
    dest.writeString(city);
    dest.writeString(location_x);
    dest.writeString(location_y);
    dest.writeString(adr);
    dest.writeString(description);
    dest.writeString(rangeName);
    dest.writeInt(saleRange);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  String img;//	场地照片

  String range_unique;//	场地编号
  String province;//		省份

  public int getSaleRange() {
    return saleRange;
  }

  public void setSaleRange(int saleRange) {
    this.saleRange = saleRange;
  }

  String phone;//	联系方式
  String city;//	城市
  String location_x;//	经度
  String location_y;//	纬度
  String adr;//			地址
  String description;//		场地描述
  String rangeName;//		场地名称

  /**
   * This is the only field that names its JSON key, sale_range, explicitly. The other fields rely
   * on Gson's naming policy.
   */
  @SerializedName(value = "sale_range")
  int saleRange;//销售场地

  @Override
  public String toString() {
    return "ProductInfo{" +
        "img='" + img + '\'' +
        ", range_unique='" + range_unique + '\'' +
        ", province='" + province + '\'' +
        ", phone='" + phone + '\'' +
        ", city='" + city + '\'' +
        ", location_x='" + location_x + '\'' +
        ", location_y='" + location_y + '\'' +
        ", adr='" + adr + '\'' +
        ", description='" + description + '\'' +
        ", rangeName='" + rangeName + '\'' +
        ", saleRange=" + saleRange +
        '}';
  }

  public String getRangeName() {
    return rangeName;
  }

  public void setRangeName(String rangeName) {
    this.rangeName = rangeName;
  }

  /**
   * Callers fill the record through the setters. All strings start null and saleRange starts at 0.
   */
  public ProductInfo() {
  }

  public static final Creator<ProductInfo> CREATOR = new Creator<ProductInfo>() {
    @Override
    public ProductInfo createFromParcel(Parcel in) {
      return new ProductInfo(in);
    }

    @Override
    public ProductInfo[] newArray(int size) {
      return new ProductInfo[size];
    }
  };

  public String getImg() {
    return img;
  }

  public void setImg(String img) {
    this.img = img;
  }

  public String getRangeUnique() {
    return range_unique;
  }

  public void setRangeUnique(String range_unique) {
    this.range_unique = range_unique;
  }

  public void setProvince(String province) {
    this.province = province;
  }

  public String getPhone() {
    return phone;
  }

  public void setPhone(String phone) {
    this.phone = phone;
  }

  public void setCity(String city) {
    this.city = city;
  }

  /**
   * setLocationX and setLocationY fill location_x and location_y. These fields, like province,
   * city and adr, have no getters, so their values come back out only through toString or the
   * Parcel.
   */
  public void setLocationX(String location_x) {
    this.location_x = location_x;
  }

  public void setLocationY(String location_y) {
    this.location_y = location_y;
  }

  public void setAdr(String adr) {
    this.adr = adr;
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }
}
