/*
 * Holds recharge options parsed by Gson: a unit, a balance, a deadline, and a list of MoneyInfo
 * amounts read from "recharge_money_list". Each MoneyInfo also carries two boolean flags with
 * setters, so callers can change them on the parsed objects.
 */
package com.syvirio.mmzx.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MoneyList {
    String unit;
    int balance;
    String deadline;
    @SerializedName(value = "recharge_money_list")
    List<MoneyInfo> moneyList;

    @Override
    public String toString() {
        return "MoneyListEntity{" +
                "unit='" + unit + '\'' +
                ", balance=" + balance +
                ", deadline='" + deadline + '\'' +
                ", moneyList=" + moneyList +
                '}';
    }

    public int getBalance() {
        return balance;
    }

    public String getDeadline() {
        return deadline;
    }

    /**
     * Returns the parsed list object itself. It is null when the key was absent, because no
     * empty-list fallback is applied here.
     */
    public List<MoneyInfo> getMoneyList() {
        return moneyList;
    }

    /**
     * money and privilege come only from JSON. clickStatus and itemEt start false unless the JSON
     * sets them, and their setters change the parsed object in place.
     */
    public static class MoneyInfo {
        int money;
        String privilege;
        boolean clickStatus;
        boolean itemEt;

        @Override
        public String toString() {
            return "MoneyInfo{" +
                    "money=" + money +
                    ", privilege='" + privilege + '\'' +
                    ", clickStatus=" + clickStatus +
                    ", itemEt=" + itemEt +
                    '}';
        }

        public boolean isItemEt() {
            return itemEt;
        }

        public void setItemEt(boolean itemEt) {
            this.itemEt = itemEt;
        }

        public int getMoney() {
            return money;
        }

        public String getPrivilege() {
            return privilege;
        }

        public boolean isClickStatus() {
            return clickStatus;
        }

        public void setClickStatus(boolean clickStatus) {
            this.clickStatus = clickStatus;
        }
    }
}
